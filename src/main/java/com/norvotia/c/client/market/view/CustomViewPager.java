/*
 * noScroll starts false, so the pager swipes normally until setNoScroll(true).
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose finger swiping is turned off with setNoScroll(true); pages then change only
 * through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {
    private boolean noScroll;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll set, super is not called, so the pager doesn't track the gesture, and
        // false sends the event back up unhandled.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False here never takes the gesture from child views, so taps and scrolling inside pages
        // keep working.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
