/*
 * Binds ServeringOrderFragment's refresh layout and order RecyclerView for ButterKnife. The
 * constructor finds each view by id in the inflated layout and casts it to the field's type, and
 * it fails if a view is absent. unbind clears both fields and drops the stored target.
 */
package com.norvotia.c.client.app.ui.my.myservice.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServeringOrderFragment_ViewBinding implements Unbinder {
  private ServeringOrderFragment target;

  @UiThread
  public ServeringOrderFragment_ViewBinding(ServeringOrderFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_servering_order_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcOrderList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_servering_order_rc, "field 'rcOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeringOrderFragment target = this.target;
    // Because the target is set to null on the first unbind, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcOrderList = null;
  }
}
