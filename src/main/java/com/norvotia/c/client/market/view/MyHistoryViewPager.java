/*
 * Measures a ViewPager whose height the parent leaves open. Each attached page is measured at the
 * pager's width with no height limit, and the tallest result becomes an exact height for the
 * pager's own measure pass. With an exact height from the parent, it behaves as a plain ViewPager.
 * With no children, the height is 0.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for use inside a scroll view: without an exact height it takes the height of its
 * tallest page.
 */
public class MyHistoryViewPager extends ViewPager {

    public MyHistoryViewPager(Context context) {
        super(context);
    }

    public MyHistoryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Size 0 with UNSPECIFIED lets each page report its natural height, whatever the
                // parent allows.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
