/*
 * Works from onScrollChanged alone. On each scroll it compares the visible bottom edge with the
 * first child's measured height, and it keeps in atBottom whether it was already at the end.
 */
package com.norvotia.c.client.appserv.ui.home.detail.newdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener each time it is scrolled to the very bottom.
 */
public class ScrollViewEndView extends ScrollView {
    private OnScrollBottomListener onScrollBottomListener;
    /**
     * Remembers the last result, so the listener fires on arriving at the bottom and not on every
     * scroll event while there.
     */
    private boolean atBottom;

    public ScrollViewEndView(Context context) {
        super(context);
    }

    public ScrollViewEndView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener listener) {
        this.onScrollBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example: a child 2000px tall in an 800px view counts as at the bottom once t reaches
        // 1200. With no child, the view never counts as at the bottom.
        boolean bottom = getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight();
        if (bottom && !atBottom && onScrollBottomListener != null) {
            onScrollBottomListener.srollToBottom();
        }
        atBottom = bottom;
    }

    public interface OnScrollBottomListener {
        void srollToBottom();
    }
}
