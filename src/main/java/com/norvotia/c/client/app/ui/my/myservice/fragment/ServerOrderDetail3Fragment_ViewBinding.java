/*
 * Binds ServerOrderDetail3Fragment's description text view and picture container for ButterKnife.
 * Each view is looked up by id in the inflated layout, and binding fails if a view is missing or
 * of another type. unbind clears both fields and the stored target, and a second unbind throws
 * because the target is already null.
 */
package com.norvotia.c.client.app.ui.my.myservice.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ServerOrderDetail3Fragment_ViewBinding implements Unbinder {
  private ServerOrderDetail3Fragment target;

  @UiThread
  public ServerOrderDetail3Fragment_ViewBinding(ServerOrderDetail3Fragment target, View source) {
    this.target = target;

    target.tvDre = Utils.findRequiredViewAsType(source, R.id.server_project_dre, "field 'tvDre'", TextView.class);
    target.imgLayoutContainer = Utils.findRequiredViewAsType(source, R.id.server_project_dt_pic_container, "field 'imgLayoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderDetail3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDre = null;
    target.imgLayoutContainer = null;
  }
}
