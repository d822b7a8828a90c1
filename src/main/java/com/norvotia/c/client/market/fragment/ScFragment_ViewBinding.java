/*
 * Binds ScFragment's seven annotated view fields to views found by ID under the given root, and
 * clears them again on unbind. Each lookup is a required lookup, so a missing view or a view of
 * the wrong type fails when binding rather than later.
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

public class ScFragment_ViewBinding implements Unbinder {
  private ScFragment target;

  /**
   * Assigns each field of the target directly, which is why those fields in ScFragment are
   * package-visible and not private.
   */
  @UiThread
  public ScFragment_ViewBinding(ScFragment target, View source) {
    this.target = target;

    target.market_rv_sc = Utils.findRequiredViewAsType(source, R.id.market_rv_sc, "field 'market_rv_sc'", RecyclerView.class);
    target.goToHome = Utils.findRequiredViewAsType(source, R.id.market_tv_order_check_detail, "field 'goToHome'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recyclerViewTiJian = Utils.findRequiredViewAsType(source, R.id.market_rv_recommend, "field 'recyclerViewTiJian'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // running the cleanup again.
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
