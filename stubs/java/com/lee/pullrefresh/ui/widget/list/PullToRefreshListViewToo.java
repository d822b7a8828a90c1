// Stand-in for the pull-to-refresh widget library com.lee.pullrefresh (no registry serves it): a
// PullToRefreshBase around a PullListView. With scroll loading on, scrolling to the last row calls
// onPullUpToRefresh while there is more data; a footer row tells loading / no more data.
package com.lee.pullrefresh.ui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

public class PullToRefreshListViewToo extends PullToRefreshBase<PullListView> implements AbsListView.OnScrollListener {
    private TextView mFooter;
    private boolean mScrollLoadEnabled;
    private boolean mHasMoreData = true;

    public PullToRefreshListViewToo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PullListView createRefreshableView(Context context, AttributeSet attrs) {
        PullListView listView = new PullListView(context);
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        PullListView list = getRefreshableView();
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    public void setScrollLoadEnabled(boolean enabled) {
        mScrollLoadEnabled = enabled;
        if (enabled && mFooter == null) {
            mFooter = new TextView(getContext());
            mFooter.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            mFooter.setPadding(0, pad, 0, pad);
            getRefreshableView().addFooterView(mFooter, null, false);
            updateFooter();
        }
    }

    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
        updateFooter();
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        updateFooter();
    }

    private void updateFooter() {
        if (mFooter != null) {
            mFooter.setText(mLoading ? "正在加载..." : mHasMoreData ? "上拉加载更多" : "没有更多数据了");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollLoadEnabled && mHasMoreData && !mLoading && !mRefreshing
                && scrollState != SCROLL_STATE_TOUCH_SCROLL && view.getCount() > 0
                && view.getLastVisiblePosition() >= view.getCount() - 1) {
            startLoading();
            updateFooter();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
