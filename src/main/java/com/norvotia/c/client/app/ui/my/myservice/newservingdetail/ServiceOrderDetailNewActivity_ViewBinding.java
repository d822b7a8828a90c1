/*
 * Binds ServiceOrderDetailNewActivity's tab views and pager from the activity's view tree. It
 * routes taps on the two tab areas to the activity's onClick and passes the tapped view so the
 * handler can switch on its id. unbind clears those fields and listeners once, and a second call
 * throws.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ServiceOrderDetailNewActivity_ViewBinding implements Unbinder {
  private ServiceOrderDetailNewActivity target;

  private View llLeftView;

  private View llRightView;

  @UiThread
  public ServiceOrderDetailNewActivity_ViewBinding(ServiceOrderDetailNewActivity target) {
    // The one-argument form looks views up from the window's decor view, so it must run after
    // setContentView has filled it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailNewActivity_ViewBinding(final ServiceOrderDetailNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.view_line_left = Utils.findRequiredView(source, R.id.view_line_left, "field 'view_line_left'");
    target.view_line_right = Utils.findRequiredView(source, R.id.view_line_right, "field 'view_line_right'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.service_order_detail_new_vp, "field 'viewPager'", ViewPager.class);
    // Both tab areas share one handler, and the clicked view is passed so onClick can tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailNewActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.view_line_left = null;
    target.view_line_right = null;
    target.viewPager = null;

    // Detaching the listeners drops their references to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
