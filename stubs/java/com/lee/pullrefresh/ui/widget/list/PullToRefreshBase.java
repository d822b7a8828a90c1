// Stand-in for the pull-to-refresh widget library com.lee.pullrefresh (no registry serves it): a
// vertical layout with a header above a refreshable view. Pulling the view down from its top past
// the trigger distance, or doPullRefreshing, shows the header and calls onPullDownToRefresh until
// onPullDownRefreshComplete; subclasses start loading more through startLoading.
package com.lee.pullrefresh.ui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * In this stub the header is a single TextView with a text hint. The library's header layout
     * also shows an arrow and a progress indicator.
     */
    private final TextView mHeader;
    private final T mRefreshableView;
    private OnRefreshListener<T> mRefreshListener;
    private boolean mPullRefreshEnabled = true;
    private final int mTouchSlop;
    private final int mTrigger;
    private float mDownY;
    private boolean mPulling;
    boolean mRefreshing;
    boolean mLoading;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its very top, so a pull down means refresh. */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mRefreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** The pull-up gesture is not offered (the app turns it off); loading more comes from scrolling. */
    public void setPullLoadEnabled(boolean enabled) {
    }

    /** Starts a refresh after delayMillis, as if the view had been pulled down. */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        // smoothScroll is ignored in this stub, so the header just appears at the trigger height.
        // The library scrolls the header into view instead, animated when smoothScroll is true.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing) {
                    startRefreshing();
                }
            }
        }, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    public void onPullUpRefreshComplete() {
        mLoading = false;
    }

    private void startRefreshing() {
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        mHeader.setHeight(mTrigger);
        mHeader.setVisibility(VISIBLE);
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    void startLoading() {
        mLoading = true;
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mPulling) {
            mPulling = mPullRefreshEnabled && !mRefreshing && !mLoading
                    && ev.getY() - mDownY > mTouchSlop && isReadyForPullDown();
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
        }
        int pulled = (int) ((ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mHeader.setText(pulled >= mTrigger ? "松开刷新" : "下拉刷新");
                mHeader.setHeight(Math.max(pulled, 0));
                mHeader.setVisibility(pulled > 0 ? VISIBLE : GONE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                if (pulled >= mTrigger && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefreshing();
                } else {
                    mHeader.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
