/*
 * Connects OrderListFragment's three view fields to views in its layout and clears them again. The
 * constructor looks up each view by id in the given root and fails if one is missing or has
 * another type. unbind sets the fields to null and can run only once.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_order_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcOrderList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_order_rc, "field 'rcOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_no_data = null;
    target.smartRefreshLayout = null;
    target.rcOrderList = null;
  }
}
