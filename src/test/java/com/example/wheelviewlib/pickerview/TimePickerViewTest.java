/*
 * Shows a year-only TimePickerView inside a RelativeLayout used as its decor view, with a custom
 * layout. It then drags the visible wheel downward by two item heights with slow touch events. The
 * main looper runs until the wheel rests on an item boundary. Finally, returnData hands the
 * selected date to the listener, which should hold a year two before the current one.
 */
package com.example.wheelviewlib.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.wheelviewlib.pickerview.builder.TimePickerBuilder;
import com.example.wheelviewlib.pickerview.view.TimePickerView;
import com.example.wheelviewlib.wheelview.view.WheelView;
import com.norvotia.c.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/**
 * The year picker of ServiceAuthStepTwoActivity: drag the year wheel two items down, confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerViewTest {

    /**
     * Depth-first search for the first visible WheelView; the visibility check skips the wheels
     * that setType leaves off.
     */
    private static WheelView visibleWheel(View view) {
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) return (WheelView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = visibleWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void draggingTheYearWheelChoosesAnEarlierYear() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout root = new RelativeLayout(activity);
        activity.setContentView(root);
        Calendar startDate = Calendar.getInstance();
        // The range runs from 1 January 1970 to now, and setDate(endDate) starts the wheel on the
        // current year, its last item, so a downward drag can only reach earlier years.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Date[] chosen = new Date[1];
        View[] custom = new View[1];
        // The listener writes into a one-element array because a lambda may only capture
        // effectively final locals.
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> chosen[0] = date)
                .setSubmitText("完成")
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, v -> custom[0] = v)
                .setContentTextSize(20)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .isCenterLabel(false)
                .setDividerColor(0xffd4d4d4)
                .setDecorView(root)
                .build();
        picker.show();
        assertTrue(picker.isShowing());
        assertNotNull(custom[0]);

        WheelView year = visibleWheel(root);
        float step = year.getItemHeight();
        long t = 0;
        // Touch trace with item height s: down at y=100, four moves 300 ms apart to 100+0.5s,
        // 100+s, 100+1.5s and 100+2s, then up at 100+2s after 600 ms; the long intervals keep the
        // gesture slow, so the wheel moves by the dragged distance.
        year.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        for (int i = 1; i <= 4; i++) {
            year.dispatchTouchEvent(MotionEvent.obtain(0, t += 300, MotionEvent.ACTION_MOVE, 10, 100 + step * i / 2, 0));
        }
        year.dispatchTouchEvent(MotionEvent.obtain(0, t += 600, MotionEvent.ACTION_UP, 10, 100 + step * 2, 0));
        // Up to 100 rounds wait for the offset to land within 1 px of a multiple of step; for
        // example, with step 60 an offset of -118 gives a remainder of 58 and the wait goes on,
        // while -120 gives 0 and it stops.
        for (int i = 0; i < 100 && Math.abs(year.getTotalScrollY() % step) > 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // returnData passes the selected date to the listener, filling chosen[0] without a tap on
        // the submit button.
        picker.returnData();
        picker.dismiss();
        assertFalse(picker.isShowing());
        Calendar result = Calendar.getInstance();
        result.setTime(chosen[0]);
        // Two items down from the current year gives that year minus 2.
        assertEquals(endDate.get(Calendar.YEAR) - 2, result.get(Calendar.YEAR));
    }
}
