/*
 * Binds the activity's tab layout and view pager fields to their views and releases them on
 * unbind. Each lookup fails at construction if the view is missing or has another type.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MyServiceActivity_ViewBinding implements Unbinder {
  private MyServiceActivity target;

  @UiThread
  public MyServiceActivity_ViewBinding(MyServiceActivity target) {
    // Defaults the root to the window's decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceActivity_ViewBinding(MyServiceActivity target, View source) {
    this.target = target;

    target.tbMyService = Utils.findRequiredViewAsType(source, R.id.my_service_tab, "field 'tbMyService'", TabLayout.class);
    target.vpMyService = Utils.findRequiredViewAsType(source, R.id.my_service_vp, "field 'vpMyService'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyService = null;
    target.vpMyService = null;
  }
}
