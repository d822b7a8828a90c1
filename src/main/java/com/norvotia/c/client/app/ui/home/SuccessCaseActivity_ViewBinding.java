/*
 * Binds SuccessCaseActivity's recycler view and refresh layout by id, searching the window's decor
 * view when no root is given, and unbind sets both fields back to null. Both views are required,
 * so a missing id or a view of another type makes the constructor fail, and the activity's layout
 * has to be in place first.
 */
package com.norvotia.c.client.app.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuccessCaseActivity_ViewBinding implements Unbinder {
  private SuccessCaseActivity target;

  @UiThread
  public SuccessCaseActivity_ViewBinding(SuccessCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessCaseActivity_ViewBinding(SuccessCaseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessCaseActivity target = this.target;
    // Repeating unbind throws, as target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
