/*
 * A Handler on the main looper reruns the next Runnable; each run moves index on modulo the
 * adapter count and rebuilds the single child through show. setDataAdapter jumps back to the first
 * item without animation, and startScroll arms the timer. Detaching removes the pending run, and
 * reattaching restarts it once startScroll has been called. With fewer than two items the timer
 * keeps ticking but the shown item stays.
 */
package com.norvotia.c.client.view.bobao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Vertical ticker: shows one item of its LimitScrollAdapter at a time and every INTERVAL moves on
 * to the next one, sliding it in from below, round and round. A tap on the shown item reports the
 * tag of that item's view.
 */
public class LimitScrollerView extends FrameLayout {
    /**
     * Milliseconds between items.
     */
    private static final long INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LimitScrollAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private int index;
    private boolean scrolling;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 item there is nothing to cycle; the run still reposts, so cycling begins
            // once the adapter reports more items.
            if (adapter != null && adapter.getCount() > 1) {
                // With 3 items index goes 0, 1, 2, 0.
                index = (index + 1) % adapter.getCount();
                show(true);
            }
            // Reposting keeps the loop going from one startScroll until removeCallbacks stops it.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public LimitScrollerView(Context context) {
        super(context);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataAdapter(LimitScrollAdapter adapter) {
        this.adapter = adapter;
        index = 0;
        show(false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void startScroll() {
        // Removing first keeps a single pending run, so repeated calls do not make the ticker
        // faster.
        handler.removeCallbacks(next);
        scrolling = true;
        handler.postDelayed(next, INTERVAL);
    }

    private void show(boolean animate) {
        // Only the current item's view is kept; the adapter is asked for a view on every change.
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        final View item = adapter.getView(index);
        // The tag is read at tap time from the adapter's view, so an untagged view reports null.
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item.getTag());
                }
            }
        });
        addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (animate) {
            // Starts one own height below, a relative Y of 1, and slides up to its place over 300
            // ms.
            TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0);
            in.setDuration(300);
            item.startAnimation(in);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // scrolling is never cleared, so once startScroll has run, each new attach resumes the
        // ticker.
        if (scrolling) {
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending run so the Handler holds no reference to this view after it leaves the
        // window.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public interface LimitScrollAdapter {
        int getCount();

        View getView(int index);
    }

    public interface OnItemClickListener {
        void onItemClick(Object obj);
    }
}
