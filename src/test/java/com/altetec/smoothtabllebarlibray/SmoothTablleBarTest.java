/*
 * Builds a SmoothTablleBar with two tabs inside a Robolectric activity, taps the second tab and
 * checks three things: the listener gets tag 1, only the second indicator is visible, and the
 * selected tab has the highlight colour while the other keeps the default.
 */
package com.altetec.smoothtabllebarlibray;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tab bar set up as the app's filter pop-up sets it up: tapping the second tab selects it.
 */
@RunWith(RobolectricTestRunner.class)
public class SmoothTablleBarTest {

    @Test
    public void tappingATabSelectsItAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmoothTablleBar bar = new SmoothTablleBar(activity);
        activity.setContentView(bar);
        // These settings are applied before initNavFromDataToUI builds the tab views from the two
        // labels.
        bar.setTextDefalteColor(Color.BLACK);
        bar.setScreenWidth(activity.getResources().getDisplayMetrics().widthPixels);
        bar.isTextViewMaxAndSmall(false);
        bar.setCurrentTextSize(18);
        bar.initNavFromDataToUI(Arrays.asList("按业务类型", "按政府部门"));
        List<Object> clicked = new ArrayList<>();
        // The listener records each clicked view's tag; the assertion below shows a tab's tag is
        // its index, so tapping the second tab records 1.
        bar.setOnSmoothTablleBarOnClickListener(v -> clicked.add(v.getTag()));

        // hsv_content holds one container per tab, each wrapping its TextView; img1_parent_id
        // holds a matching row of containers, each with an indicator as its first child.
        LinearLayout tabs = bar.findViewById(R.id.hsv_content);
        LinearLayout indicators = bar.findViewById(R.id.img1_parent_id);
        tabs.getChildAt(1).performClick();

        assertEquals(Arrays.asList((Object) 1), clicked);
        // The deselected indicator is INVISIBLE rather than GONE, so it keeps its space in the
        // row.
        assertEquals(View.INVISIBLE, ((ViewGroup) indicators.getChildAt(0)).getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, ((ViewGroup) indicators.getChildAt(1)).getChildAt(0).getVisibility());
        TextView first = (TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        TextView second = (TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0);
        // The unselected tab keeps the default colour set above, and the selected one takes the
        // smooth_text_cololr resource.
        assertEquals(Color.BLACK, first.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.smooth_text_cololr), second.getCurrentTextColor());
    }
}
