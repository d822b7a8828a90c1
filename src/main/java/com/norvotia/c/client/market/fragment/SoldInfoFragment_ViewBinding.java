/*
 * Binds SoldInfoFragment's refresh layout and grid to views found by ID under the given root, and
 * nulls them again on unbind. A missing view or a view of the wrong type fails during binding, and
 * calling unbind a second time throws because the target has already been cleared.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SoldInfoFragment_ViewBinding implements Unbinder {
  private SoldInfoFragment target;

  @UiThread
  public SoldInfoFragment_ViewBinding(SoldInfoFragment target, View source) {
    this.target = target;

    target.sold_info_smart = Utils.findRequiredViewAsType(source, R.id.sold_info_smart, "field 'sold_info_smart'", SmartRefreshLayout.class);
    target.sold_info_rv = Utils.findRequiredViewAsType(source, R.id.sold_info_rv, "field 'sold_info_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sold_info_smart = null;
    target.sold_info_rv = null;
  }
}
