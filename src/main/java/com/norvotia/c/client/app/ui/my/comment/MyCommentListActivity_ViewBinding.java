/*
 * Connects the comment list activity's recycler view, empty-state layout and refresh layout fields
 * to views found by id, and nulls them again on unbind. The one-argument constructor hands off to
 * the two-argument one, and unbind works once per instance.
 */
package com.norvotia.c.client.app.ui.my.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommentListActivity_ViewBinding implements Unbinder {
    private MyCommentListActivity target;

    @UiThread
    public MyCommentListActivity_ViewBinding(MyCommentListActivity target) {
        // Searches from the window's decor view, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommentListActivity_ViewBinding(MyCommentListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_layout_empty, "field 'llLayoutEmpty'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommentListActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llLayoutEmpty = null;
        target.smartRefreshLayout = null;
    }
}
