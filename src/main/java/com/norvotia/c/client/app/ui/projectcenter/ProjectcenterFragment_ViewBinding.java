/*
 * Fills ProjectcenterFragment's four view fields from its root view by id and nulls them again on
 * unbind. Each lookup throws if the view is missing or has the wrong type, naming the field in the
 * message. unbind works only once; a second call throws IllegalStateException.
 */
package com.norvotia.c.client.app.ui.projectcenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.TitleBar;

public class ProjectcenterFragment_ViewBinding implements Unbinder {
  private ProjectcenterFragment target;

  @UiThread
  public ProjectcenterFragment_ViewBinding(ProjectcenterFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_id, "field 'titlebar'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.product_center_frame_layout_id, "field 'frame_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectcenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes any later unbind call fail.
    this.target = null;

    target.titlebar = null;
    target.tab = null;
    target.viewPager = null;
    target.frame_layout = null;
  }
}
