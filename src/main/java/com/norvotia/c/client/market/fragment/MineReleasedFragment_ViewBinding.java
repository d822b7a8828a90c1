/*
 * Binds the seven annotated view fields of MineReleasedFragment to views looked up by id in a
 * given root view; unbind sets them back to null so the fragment no longer holds those views.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineReleasedFragment_ViewBinding implements Unbinder {
  private MineReleasedFragment target;

  @UiThread
  public MineReleasedFragment_ViewBinding(MineReleasedFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type, so the layout must contain all seven ids.
    target.market_refresh = Utils.findRequiredViewAsType(source, R.id.market_refresh, "field 'market_refresh'", SmartRefreshLayout.class);
    target.market_rv_msg = Utils.findRequiredViewAsType(source, R.id.market_rv_msg, "field 'market_rv_msg'", RecyclerView.class);
    target.go_index = Utils.findRequiredViewAsType(source, R.id.go_index, "field 'go_index'", TextView.class);
    target.go_public = Utils.findRequiredViewAsType(source, R.id.go_public, "field 'go_public'", TextView.class);
    target.tv_mine_released = Utils.findRequiredViewAsType(source, R.id.tv_mine_released, "field 'tv_mine_released'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivAdvertisingSpace = Utils.findRequiredViewAsType(source, R.id.iv_advertising_space, "field 'ivAdvertisingSpace'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReleasedFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_refresh = null;
    target.market_rv_msg = null;
    target.go_index = null;
    target.go_public = null;
    target.tv_mine_released = null;
    target.llEmpty = null;
    target.ivAdvertisingSpace = null;
  }
}
