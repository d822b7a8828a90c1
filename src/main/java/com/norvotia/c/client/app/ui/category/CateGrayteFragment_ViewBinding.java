/*
 * Binds CateGrayteFragment's title bar, tab layout and view pager to views found by id under the
 * given root view, and unbind sets the three fields back to null. Only the constructor that takes
 * a root exists, so the caller must supply the fragment's inflated view. A missing id or a wrong
 * view type fails the lookup.
 */
package com.norvotia.c.client.app.ui.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.TitleBar;

public class CateGrayteFragment_ViewBinding implements Unbinder {
  private CateGrayteFragment target;

  @UiThread
  public CateGrayteFragment_ViewBinding(CateGrayteFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_id, "field 'titlebar'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateGrayteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tab = null;
    target.viewPager = null;
  }
}
