/*
 * Binds ServerDetailActivity's refresh layout and recycler view to views found by id under a root
 * view, and unbind sets both fields back to null. The one-argument constructor takes the window's
 * decor view as the root, and the refresh layout comes from the smartRefreshLayout_home id. A
 * missing or mistyped view fails the lookup.
 */
package com.norvotia.c.client.app.ui.category.detail.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServerDetailActivity_ViewBinding implements Unbinder {
  private ServerDetailActivity target;

  @UiThread
  public ServerDetailActivity_ViewBinding(ServerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerDetailActivity_ViewBinding(ServerDetailActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerDetailActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
