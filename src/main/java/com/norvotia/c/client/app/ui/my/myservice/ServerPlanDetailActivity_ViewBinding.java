/*
 * Binds ServerPlanDetailActivity's title bar and three text views to its fields by id, and clears
 * them again on unbind. Each lookup throws if its id is missing or of another type, and a second
 * unbind throws.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.TitleBar;

public class ServerPlanDetailActivity_ViewBinding implements Unbinder {
  private ServerPlanDetailActivity target;

  @UiThread
  public ServerPlanDetailActivity_ViewBinding(ServerPlanDetailActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerPlanDetailActivity_ViewBinding(ServerPlanDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.server_plan_detail_title, "field 'tvTitle'", TitleBar.class);
    target.tvDre = Utils.findRequiredViewAsType(source, R.id.server_plan_dre, "field 'tvDre'", TextView.class);
    target.tvYjkssj = Utils.findRequiredViewAsType(source, R.id.server_plan_yjkssj, "field 'tvYjkssj'", TextView.class);
    target.tvYjwcsj = Utils.findRequiredViewAsType(source, R.id.server_plan_gzwcsj, "field 'tvYjwcsj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerPlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared for any later unbind.
    this.target = null;

    target.tvTitle = null;
    target.tvDre = null;
    target.tvYjkssj = null;
    target.tvYjwcsj = null;
  }
}
