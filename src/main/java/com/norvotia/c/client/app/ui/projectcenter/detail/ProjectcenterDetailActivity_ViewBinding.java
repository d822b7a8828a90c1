/*
 * Binds ProjectcenterDetailActivity's title bar, content frame and two bottom button layouts by
 * id, and clears them again in unbind.
 */
package com.norvotia.c.client.app.ui.projectcenter.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.TitleBar;

public class ProjectcenterDetailActivity_ViewBinding implements Unbinder {
  private ProjectcenterDetailActivity target;

  @UiThread
  public ProjectcenterDetailActivity_ViewBinding(ProjectcenterDetailActivity target) {
    // This form searches the window's decor view, so it only works once setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectcenterDetailActivity_ViewBinding(ProjectcenterDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_id, "field 'titlebar'", TitleBar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_id, "field 'frameLayout'", FrameLayout.class);
    target.bottom_btn_layout_left = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout_left_id, "field 'bottom_btn_layout_left'", LinearLayout.class);
    target.bottom_btn_layout_right = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout_right_id, "field 'bottom_btn_layout_right'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectcenterDetailActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.frameLayout = null;
    target.bottom_btn_layout_left = null;
    target.bottom_btn_layout_right = null;
  }
}
