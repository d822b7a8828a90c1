// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves: a week-day bar over a month grid
// in multi-select mode (the mode the app uses). Tapping a day of the shown month selects or
// unselects it, unless the intercept listener blocks it; scrollToPre/Next change the month;
// setSchemeDate marks days with a label and colour.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final MultiMonthView mMonthView;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final List<Calendar> mSelected = new ArrayList<>();
    private int mShownYear;
    private int mShownMonth;
    private OnCalendarMultiSelectListener mMultiSelectListener;
    private OnCalendarInterceptListener mInterceptListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = today();
        mShownYear = today.getYear();
        mShownMonth = today.getMonth();
        LinearLayout weekBar = new LinearLayout(context);
        // The week bar always starts on Sunday here, whereas the library can start the week on
        // Monday or Saturday through its week_start attribute or setWeekStarWithMon and
        // setWeekStarWithSat.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 16, 0, 16);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The month view is always this built-in class and attrs is never read for calendar
        // settings, whereas the library instantiates the class named by its month_view attribute.
        mMonthView = new DefaultMonthView(context);
        mMonthView.mCalendarView = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    static Calendar today() {
        return BaseView.day(java.util.Calendar.getInstance());
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    /** The selected days, earliest first. */
    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> days = new ArrayList<>(mSelected);
        Collections.sort(days, new Comparator<Calendar>() {
            @Override
            public int compare(Calendar a, Calendar b) {
                return Integer.compare(a.toKey(), b.toKey());
            }
        });
        return days;
    }

    /** Replaces the marked days; each Calendar carries its scheme label and colour. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        for (Calendar day : schemes.values()) {
            mSchemes.put(day.toString(), day);
        }
        mMonthView.invalidate();
    }

    public void scrollToPre() {
        // Here the month can move past the range that isInRange checks, whereas the library's
        // month pager holds only the months of the configured range, so it stops at either end.
        showMonth(-1);
    }

    public void scrollToNext() {
        showMonth(1);
    }

    private void showMonth(int delta) {
        int oldYear = mShownYear;
        int index = mShownYear * 12 + mShownMonth - 1 + delta;
        mShownYear = index / 12;
        mShownMonth = index % 12 + 1;
        mMonthView.requestLayout();
        mMonthView.invalidate();
        if (mYearChangeListener != null && oldYear != mShownYear) {
            mYearChangeListener.onYearChange(mShownYear);
        }
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShownYear, mShownMonth);
        }
    }

    /** selectedLunarTextColor is not used: no lunar dates are shown. */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        mMonthView.mSelectedPaint.setColor(selectedThemeColor);
        mMonthView.mSelectTextPaint.setColor(selectedTextColor);
        mMonthView.invalidate();
    }

    /** In multi-select mode single selections are never reported. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        mMultiSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        mMonthView.invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    int shownYear() {
        return mShownYear;
    }

    int shownMonth() {
        return mShownMonth;
    }

    Calendar schemeOf(Calendar day) {
        return mSchemes.get(day.toString());
    }

    boolean isSelected(Calendar day) {
        return mSelected.contains(day);
    }

    boolean isIntercepted(Calendar day) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(day);
    }

    /** The day whose week a week view shows. */
    Calendar weekAnchor() {
        for (Calendar day : getMultiSelectCalendars()) {
            if (day.getYear() == mShownYear && day.getMonth() == mShownMonth) {
                return day;
            }
        }
        Calendar today = today();
        if (today.getYear() == mShownYear && today.getMonth() == mShownMonth) {
            return today;
        }
        Calendar first = new Calendar();
        first.setYear(mShownYear);
        first.setMonth(mShownMonth);
        first.setDay(1);
        return first;
    }

    void onDayClick(Calendar day) {
        if (day.getYear() != mShownYear || day.getMonth() != mShownMonth) {
            return;
        }
        mMonthView.dress(day, mShownMonth);
        if (!mMonthView.isInRange(day)) {
            if (mMultiSelectListener != null) {
                mMultiSelectListener.onCalendarMultiSelectOutOfRange(day);
            }
            return;
        }
        if (isIntercepted(day)) {
            mInterceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        if (!mSelected.remove(day)) {
            mSelected.add(day);
        }
        mMonthView.invalidate();
        if (mMultiSelectListener != null) {
            mMultiSelectListener.onCalendarMultiSelect(day, mSelected.size(), Integer.MAX_VALUE);
        }
    }

    /** Circles selected days, writes each day's number and, under it, its scheme label in the scheme colour. */
    private static class DefaultMonthView extends MultiMonthView {
        private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DefaultMonthView(Context context) {
            super(context);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.45f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            labelPaint.setColor(isSelected ? mSelectTextPaint.getColor()
                    : calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mSchemePaint.getColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth / 2f, y + mItemHeight * 0.85f, labelPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() && isInRange(calendar) && !onCalendarIntercept(calendar)
                    ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}
