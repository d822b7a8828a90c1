// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves: a
// layout holding one content view with a header above it and a footer below. Pulling the content
// down past the header (or autoRefresh) starts a refresh; pulling it up at its end, or scrolling it
// to its end, loads more. The listeners run then, and finishRefresh / finishLoadmore close the
// header or footer again. Headers and footers are the app's own RefreshHeader/RefreshFooter views,
// from the layout, setRefreshHeader or the default creators.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int mHeaderHeight = -1;
    private int mFooterHeight = -1;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore;
    private boolean mManualLoadmore;
    private boolean mEnableOverScrollDrag = true;
    private boolean mLoadmoreFinished;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    /**
     * Only header callbacks reach this listener here, while the library also passes it the
     * footer's pulling, releasing, start and finish calls, state changes, and the refresh and
     * load-more events.
     */
    private SimpleMultiPurposeListener mMultiListener;
    /**
     * This kernel has no members here, so a header or footer given it in onInitialized cannot
     * drive the layout, whereas the library's kernel lets them move the spinner and request
     * redraws.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
    };
    private final int mTouchSlop;
    private final int mMinTrigger;
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;
    private boolean mDragDown;
    private ValueAnimator mAnimator;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = content();
            if (content == null || mDragging || mState != RefreshState.None || !loadmoreOn()) {
                return;
            }
            float x = content.getLeft() + content.getWidth() / 2f;
            float y = content.getTop() + content.getHeight() / 2f;
            if (canContentScroll(-1, x, y) && !canContentScroll(1, x, y)) {
                startLoadmore();
            }
        }
    };

    private final Runnable mClose = new Runnable() {
        @Override
        public void run() {
            if (mState == RefreshState.RefreshFinish || mState == RefreshState.LoadFinish) {
                setState(RefreshState.None);
                animateSpinner(0);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreater(@NonNull DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(@NonNull DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader == null && sHeaderCreater != null) {
            setRefreshHeader(sHeaderCreater.createRefreshHeader(getContext(), this));
        }
        if (mFooter == null && sFooterCreater != null) {
            mFooter = sFooterCreater.createRefreshFooter(getContext(), this);
            mFooterHeight = -1;
            addEdge(mFooter.getView());
            mFooter.setLoadmoreFinished(mLoadmoreFinished);
        }
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        mHeaderHeight = -1;
        addEdge(header.getView());
    }

    private void addEdge(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        addView(view, lp != null ? generateLayoutParams(lp) : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private boolean isEdge(View view) {
        return (mHeader != null && view == mHeader.getView()) || (mFooter != null && view == mFooter.getView());
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!isEdge(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** Turns load-more on too, unless setEnableLoadmore has decided it. */
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        if (!mManualLoadmore) {
            mEnableLoadmore = listener != null;
        }
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadmoreListener(listener);
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        mManualLoadmore = true;
        mEnableLoadmore = enable;
    }

    /** Lets the content be dragged and spring back even where refresh or load-more is off. */
    public void setEnableOverScrollDrag(boolean enable) {
        mEnableOverScrollDrag = enable;
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mFooter != null) {
            mFooter.setLoadmoreFinished(finished);
        }
    }

    public void resetNoMoreData() {
        setLoadmoreFinished(false);
    }

    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    private boolean loadmoreOn() {
        return mEnableLoadmore && !mLoadmoreFinished;
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after {@code delayed} ms, as if the header had been pulled and let go. */
    public boolean autoRefresh(int delayed) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && mEnableRefresh) {
                    startRefresh();
                }
            }
        }, delayed);
        return true;
    }

    @Override
    public void finishRefresh() {
        // This closes as soon as the header's onFinish delay runs out, and finishLoadmore does the
        // same for the footer, whereas the library's no-argument finish calls also keep the header
        // or footer shown until about a second has passed since refreshing or loading began.
        if (mState != RefreshState.Refreshing) {
            return;
        }
        setState(RefreshState.RefreshFinish);
        int delay = mHeader != null ? mHeader.onFinish(this, true) : 0;
        if (mMultiListener != null) {
            mMultiListener.onHeaderFinish(mHeader, true);
        }
        postDelayed(mClose, Math.max(delay, 0));
    }

    @Override
    public void finishLoadmore() {
        finishLoadmore(true);
    }

    public void finishLoadmore(boolean success) {
        if (mState != RefreshState.Loading) {
            return;
        }
        setState(RefreshState.LoadFinish);
        int delay = mFooter != null ? mFooter.onFinish(this, success) : 0;
        postDelayed(mClose, Math.max(delay, 0));
    }

    @Override
    public void finishLoadmoreWithNoMoreData() {
        finishLoadmore(true);
        setLoadmoreFinished(true);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        int h = Math.max(mHeaderHeight, 0);
        animateSpinner(h);
        if (mHeader != null) {
            if (mMultiListener != null) {
                mMultiListener.onHeaderReleased(mHeader, h, h);
            }
            mHeader.onRefreshReleased(this, h, h);
            mHeader.onStartAnimator(this, h, h);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        int h = Math.max(mFooterHeight, 0);
        animateSpinner(-h);
        if (mFooter != null) {
            mFooter.onRefreshReleased(this, h, h);
            mFooter.onStartAnimator(this, h, h);
        }
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private int trigger(int height) {
        return height > 0 ? height : mMinTrigger;
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        // Every child, header and footer included, is shifted by the same amount, whereas the
        // library consults each edge's SpinnerStyle, so a header meant to stay fixed behind the
        // content or to scale is drawn here as one that slides.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        RefreshInternal edge = spinner > 0 || mDragDown ? mHeader : mFooter;
        int h = spinner > 0 || mDragDown ? mHeaderHeight : mFooterHeight;
        if (edge == null || h < 0) {
            return;
        }
        int offset = Math.abs(spinner);
        float percent = offset * 1f / trigger(h);
        if (dragging) {
            edge.onPullingDown(percent, offset, h, h);
        } else {
            edge.onReleasing(percent, offset, h, h);
        }
        if (edge == mHeader && mMultiListener != null) {
            if (dragging) {
                mMultiListener.onHeaderPulling(mHeader, percent, offset, h, h);
            } else {
                mMultiListener.onHeaderReleasing(mHeader, percent, offset, h, h);
            }
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target) {
            return;
        }
        mDragDown = target > 0 || mSpinner > 0;
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.start();
    }

    private boolean canContentScroll(int direction, float x, float y) {
        View content = content();
        return content != null && canScroll(content, direction,
                x - content.getLeft() - content.getTranslationX(), y - content.getTop() - content.getTranslationY());
    }

    /** Whether the view, or the descendant under (x, y), can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    return canScroll(child, direction, cx, cy);
                }
            }
        }
        return false;
    }

    private boolean startDrag(boolean down, float x, float y) {
        if (mState != RefreshState.None || content() == null) {
            return false;
        }
        boolean allowed = down ? mEnableRefresh : loadmoreOn();
        if (!(allowed || mEnableOverScrollDrag) || canContentScroll(down ? -1 : 1, x, y)) {
            return false;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragDown = down;
        mDragging = true;
        return true;
    }

    private void drag(float dy) {
        int max = (int) (trigger(mDragDown ? mHeaderHeight : mFooterHeight) * 2.5f);
        // The pull follows the finger linearly at half its distance up to the cap, whereas the
        // library damps the pull more and more the further it goes past the header height.
        int spinner = (int) (dy * 0.5f);
        spinner = mDragDown ? Math.max(0, Math.min(spinner, max)) : Math.min(0, Math.max(spinner, -max));
        moveSpinner(spinner, true);
        if (mDragDown && mEnableRefresh) {
            setState(spinner >= trigger(mHeaderHeight) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (!mDragDown && loadmoreOn()) {
            setState(-spinner >= trigger(mFooterHeight) ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
        }
    }

    private void release() {
        mDragging = false;
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadmore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    /**
     * Drags are caught only through touch interception here, while the library also takes part in
     * nested scrolling, so over-scroll handed up by a nested-scrolling child does not move the
     * spinner in this stub.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop && startDrag(dy > 0, ev.getX(), ev.getY())) {
                    mDownY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop && startDrag(dy > 0, ev.getX(), ev.getY())) {
                    mDownY = ev.getY();
                    dy = 0;
                }
                if (mDragging) {
                    drag(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isEdge(child)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, unbounded, 0);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                if (child == content) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                }
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            }
            child.setTranslationY(mSpinner);
        }
        if (mHeader != null && mHeader.getView().getMeasuredHeight() != mHeaderHeight) {
            mHeaderHeight = mHeader.getView().getMeasuredHeight();
            mHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight);
        }
        if (mFooter != null && mFooter.getView().getMeasuredHeight() != mFooterHeight) {
            mFooterHeight = mFooter.getView().getMeasuredHeight();
            mFooter.onInitialized(mKernel, mFooterHeight, mFooterHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
