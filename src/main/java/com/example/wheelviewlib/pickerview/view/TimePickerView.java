/*
 * Builds a full-size overlay frame whose bottom panel holds the optional custom layout and a row
 * of six equal-width numeric wheels, one for each Calendar field in FIELDS; type only hides
 * wheels. show adds the frame to the decor view and dismiss removes it. Each wheel's index maps to
 * its value as an offset from the start of its range. When the year or month wheel settles,
 * updateDays rebuilds the day wheel for that month, and getTime reads all six wheels back into a
 * Calendar.
 */
package com.example.wheelviewlib.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.wheelviewlib.pickerview.configure.PickerOptions;
import com.example.wheelviewlib.wheelview.adapter.WheelAdapter;
import com.example.wheelviewlib.wheelview.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker shown at the bottom of the decor view over a dimmed background: the custom
 * layout, then one wheel per field the type shows. returnData hands the chosen date, kept inside
 * the range, to the OnTimeSelectListener.
 */
public class TimePickerView {
    /**
     * Same order as type and labels, so index i means the same field in all three.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout wheelsLayout;
    private final WheelView[] wheels = new WheelView[6];
    private final int startYear;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        // Without a decorView the context must be an Activity, and the picker goes into its
        // content frame.
        decorView = options.decorView != null ? options.decorView
                : (ViewGroup) ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) dismiss();
        });
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // Clickable, so taps on the panel stop there and never reach the root's dismiss listener.
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.layoutRes != 0) {
            // Inflated against content to get its layout params but added by hand, so the listener
            // receives a view that is already in place.
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        }
        wheelsLayout = new LinearLayout(options.context);
        content.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Only the years of the range bound the year wheel; the exact start and end dates are kept
        // in getTime.
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(options.context);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLabel(options.labels[i]);
            wheel.isCenterLabel(options.isCenterLabel);
            // Only the year wheel stops at its ends; the other wheels wrap.
            wheel.setCyclic(i != 0);
            wheel.setAdapter(new NumericAdapter(ranges[i][0], ranges[i][1]));
            // Calendar.MONTH counts from 0, so one is added to match the 1..12 range.
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            // Clamps the value to its range and turns it into an index: year 2030 with range
            // 2020..2025 gives index 5; values below the start give 0.
            wheel.setCurrentItem(Math.max(0, Math.min(ranges[i][1], value) - ranges[i][0]));
            // Hidden wheels still hold their starting value, and getTime uses it.
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The day wheel follows a year or month change once that wheel settles.
        wheels[0].setOnItemSelectedListener(index -> updateDays());
        wheels[1].setOnItemSelectedListener(index -> updateDays());
        updateDays();
    }

    /** The day wheel holds as many days as the chosen month has. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // The month wheel's index is the zero-based Calendar month; clear leaves the time fields
        // at zero.
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheels[2].getCurrentItem();
        wheels[2].setAdapter(new NumericAdapter(1, days));
        // Keeps the chosen day if the month has it: index 30 (the 31st) becomes 27 when February
        // has 28 days.
        wheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day index plus one gives the day; the other indexes are used as values, the year after
        // adding startYear.
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        // A date before the start or after the end is replaced by that bound.
        if (options.startDate != null && c.before(options.startDate)) return options.startDate.getTime();
        if (options.endDate != null && c.after(options.endDate)) return options.endDate.getTime();
        return c.getTime();
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getTime(), wheelsLayout);
        }
    }

    public boolean isShowing() {
        // The picker counts as showing while the root view is attached, so a repeated show or
        // dismiss does nothing.
        return rootView.getParent() != null;
    }

    public void show() {
        if (!isShowing()) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (isShowing()) {
            decorView.removeView(rootView);
        }
    }

    private static class NumericAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumericAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            // Indexes out of range give 0.
            return index >= 0 && index < getItemsCount() ? min + index : 0;
        }

        @Override
        public int indexOf(Integer o) {
            // Inverse of getItem for values in range: 2022 with min 2020 gives 2.
            return o - min;
        }
    }
}
