/*
 * Connects the refresh layout and RecyclerView fields of MarketOrdersFragment to views found by id
 * under a root view, and nulls both on unbind.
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

public class MarketOrdersFragment_ViewBinding implements Unbinder {
  private MarketOrdersFragment target;

  @UiThread
  public MarketOrdersFragment_ViewBinding(MarketOrdersFragment target, View source) {
    this.target = target;

    // Both ids must exist in source with matching types, or the lookup throws.
    target.market_refresh = Utils.findRequiredViewAsType(source, R.id.market_refresh, "field 'market_refresh'", SmartRefreshLayout.class);
    target.market_rv_msg = Utils.findRequiredViewAsType(source, R.id.market_rv_msg, "field 'market_rv_msg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketOrdersFragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_refresh = null;
    target.market_rv_msg = null;
  }
}
