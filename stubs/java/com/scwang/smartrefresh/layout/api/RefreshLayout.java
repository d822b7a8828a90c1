// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves:
// the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();

    /** Ends loading and turns load-more off until resetNoMoreData. */
    void finishLoadmoreWithNoMoreData();

    void setLoadmoreFinished(boolean finished);

    void setEnableLoadmore(boolean enable);
}
