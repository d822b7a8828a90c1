/*
 * Connects the seven view fields of MarketHomeMessageFragment to views found by id under a given
 * root view, and clears them again on unbind. The constructor assigns every field at once, and
 * unbind nulls them in the same set.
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

public class MarketHomeMessageFragment_ViewBinding implements Unbinder {
  private MarketHomeMessageFragment target;

  @UiThread
  public MarketHomeMessageFragment_ViewBinding(MarketHomeMessageFragment target, View source) {
    // The target is kept so that unbind can later clear its fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, so the layout must contain every one of these ids.
    target.market_refresh = Utils.findRequiredViewAsType(source, R.id.market_refresh, "field 'market_refresh'", SmartRefreshLayout.class);
    target.market_rv_msg = Utils.findRequiredViewAsType(source, R.id.market_rv_msg, "field 'market_rv_msg'", RecyclerView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
    target.layout_not_login_container = Utils.findRequiredViewAsType(source, R.id.layout_not_login_container, "field 'layout_not_login_container'", LinearLayout.class);
    target.layout_login_container = Utils.findRequiredViewAsType(source, R.id.layout_login_container, "field 'layout_login_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketHomeMessageFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later unbind call hits the check above.
    this.target = null;

    target.market_refresh = null;
    target.market_rv_msg = null;
    target.tv_title_market_center = null;
    target.market_back = null;
    target.layout_login = null;
    target.layout_not_login_container = null;
    target.layout_login_container = null;
  }
}
