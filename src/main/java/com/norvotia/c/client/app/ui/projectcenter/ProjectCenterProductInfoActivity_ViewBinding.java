/*
 * Links the five view fields of ProjectCenterProductInfoActivity to views found by id, and clears
 * them on unbind. The one-argument constructor searches the activity's window decor view, so it
 * finds the views only after the layout has been set. Each lookup fails if its view is missing.
 * popup_goods_noview is fetched as a plain View without a type check, while the other four are
 * checked against their field types.
 */
package com.norvotia.c.client.app.ui.projectcenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

public class ProjectCenterProductInfoActivity_ViewBinding implements Unbinder {
  private ProjectCenterProductInfoActivity target;

  @UiThread
  public ProjectCenterProductInfoActivity_ViewBinding(ProjectCenterProductInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCenterProductInfoActivity_ViewBinding(ProjectCenterProductInfoActivity target, View source) {
    this.target = target;

    target.frame_layout_product_list_parent = Utils.findRequiredViewAsType(source, R.id.frame_layout_product_list_parent_id, "field 'frame_layout_product_list_parent'", LinearLayout.class);
    target.popup_goods_noview = Utils.findRequiredView(source, R.id.popup_goods_noview, "field 'popup_goods_noview'");
    target.filter_reset = Utils.findRequiredViewAsType(source, R.id.filter_reset, "field 'filter_reset'", TextView.class);
    target.filter_sure = Utils.findRequiredViewAsType(source, R.id.filter_sure, "field 'filter_sure'", TextView.class);
    target.smoothTablleBar = Utils.findRequiredViewAsType(source, R.id.smoothTablleBar_id, "field 'smoothTablleBar'", SmoothTablleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCenterProductInfoActivity target = this.target;
    // unbind clears target before nulling the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_layout_product_list_parent = null;
    target.popup_goods_noview = null;
    target.filter_reset = null;
    target.filter_sure = null;
    target.smoothTablleBar = null;
  }
}
