package com.norvotia.c.client.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.dialog.ResleaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bottom bar of the main screen switches the main pager: a tab shows its page and is marked,
 * while the middle tab opens the publish sheet and leaves the page as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBottomNavTest {

    @Test
    public void tabsSwitchThePagerAndTheMiddleTabOpensPublish() {
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.vp_home);
        ViewGroup bar = activity.findViewById(R.id.main_bottom_navigation_bar);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(bar.getChildAt(0).isSelected());

        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(bar.getChildAt(3).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());

        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ResleaseDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        bar.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        assertTrue(bar.getChildAt(4).isSelected());
    }
}
