/*
 * Binds StayOrderFragment's refresh layout and RecyclerView fields to views in the inflated
 * layout, and releases them again in unbind.
 */
package com.norvotia.c.client.app.ui.my.myservice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StayOrderFragment_ViewBinding implements Unbinder {
  private StayOrderFragment target;

  @UiThread
  public StayOrderFragment_ViewBinding(StayOrderFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType requires each id to be present in the source view with the
    // stated type, so a layout without these ids fails while binding.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_saty_order_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcOrderList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_stay_order_rc, "field 'rcOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayOrderFragment target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind stops at the check
    // above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcOrderList = null;
  }
}
