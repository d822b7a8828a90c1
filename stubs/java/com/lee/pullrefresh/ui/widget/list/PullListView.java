// Stand-in for the pull-to-refresh widget library com.lee.pullrefresh (no registry serves it): the
// ListView inside a PullToRefreshListViewToo.
package com.lee.pullrefresh.ui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullListView extends ListView {

    public PullListView(Context context) {
        super(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
