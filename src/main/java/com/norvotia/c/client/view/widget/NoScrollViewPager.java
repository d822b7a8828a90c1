/*
 * Wraps ViewPager so that swiping between pages can be switched off while the app runs. While
 * isScroll is true, both touch hooks return false, so the pager neither intercepts nor consumes
 * gestures. While it is false, which both constructors set, every touch goes to the stock
 * ViewPager handling.
 */
package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean isScroll;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
        this.isScroll = false;
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.isScroll = false;
    }


    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
