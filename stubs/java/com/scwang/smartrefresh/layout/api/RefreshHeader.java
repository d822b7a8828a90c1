// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves:
// a view shown above the content while it is pulled down and refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
