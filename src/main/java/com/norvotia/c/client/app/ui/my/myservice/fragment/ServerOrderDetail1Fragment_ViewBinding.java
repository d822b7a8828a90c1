/*
 * Binds the two view fields of ServerOrderDetail1Fragment for ButterKnife. The constructor finds
 * each view by id in the inflated layout and casts it to the field's type, and it fails if a view
 * is missing. unbind clears both fields and the stored target.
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

public class ServerOrderDetail1Fragment_ViewBinding implements Unbinder {
  private ServerOrderDetail1Fragment target;

  @UiThread
  public ServerOrderDetail1Fragment_ViewBinding(ServerOrderDetail1Fragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_plan_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcOrderList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_rc_rc, "field 'rcOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderDetail1Fragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcOrderList = null;
  }
}
