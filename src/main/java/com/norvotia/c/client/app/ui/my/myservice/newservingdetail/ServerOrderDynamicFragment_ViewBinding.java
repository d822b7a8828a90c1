/*
 * Connects a ServerOrderDynamicFragment to its views. The constructor looks up two RecyclerViews
 * and the empty-data LinearLayout under the given root view and stores them in the fragment's
 * fields, and unbind later clears them. Each lookup throws IllegalStateException if its id is
 * absent or holds another view type, so the fragment's layout must contain all three.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ServerOrderDynamicFragment_ViewBinding implements Unbinder {
  private ServerOrderDynamicFragment target;

  @UiThread
  public ServerOrderDynamicFragment_ViewBinding(ServerOrderDynamicFragment target, View source) {
    this.target = target;

    target.rcDynamic = Utils.findRequiredViewAsType(source, R.id.service_order_dynamic_rc, "field 'rcDynamic'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty_data = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'll_empty_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderDynamicFragment target = this.target;
    // Clearing target before the fields makes a second unbind find null and throw, rather than
    // clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcDynamic = null;
    target.recyclerView = null;
    target.ll_empty_data = null;
  }
}
