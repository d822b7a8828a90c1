/*
 * Connects PjFragment's annotated view fields to views in the inflated layout by their resource
 * ids, and clears those fields on unbind. The constructor looks each view up in the given source
 * view and casts it to the field's type. unbind drops the stored target, so a second call throws.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PjFragment_ViewBinding implements Unbinder {
  private PjFragment target;

  @UiThread
  public PjFragment_ViewBinding(PjFragment target, View source) {
    this.target = target;

    // The description strings name the field, so a lookup failure reports which binding could not
    // be made.
    target.market_rv_sc = Utils.findRequiredViewAsType(source, R.id.market_rv_sc, "field 'market_rv_sc'", RecyclerView.class);
    target.goToHome = Utils.findRequiredViewAsType(source, R.id.market_tv_order_check_detail, "field 'goToHome'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recyclerViewTiJian = Utils.findRequiredViewAsType(source, R.id.market_rv_recommend, "field 'recyclerViewTiJian'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    // This field is bound as a plain View, so no type cast is applied.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PjFragment target = this.target;
    // target is set to null below, so any later call reaches this check and fails instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_rv_sc = null;
    target.goToHome = null;
    target.llEmpty = null;
    target.recyclerViewTiJian = null;
    target.smartRefreshLayout = null;
    target.tvTishi = null;
    target.view = null;
  }
}
