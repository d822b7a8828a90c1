// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves:
// a view shown below the content while it is pulled up and loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Told when there is no more data (true) or again some (false); returns whether it shows that. */
    boolean setLoadmoreFinished(boolean finished);
}
