/*
 * Wires the widgets of a market trade screen's layout into fields of MarketTradeFragment, then
 * releases them again. The constructor looks up each view by resource id under the given root
 * view, casts it to the field's type and stores it on the fragment. unbind() reverses this by
 * setting the same twelve fields back to null. The constructor must run before the fragment uses
 * those fields, and unbind() may run only once per binding.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.MyHistoryViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketTradeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); null means the bindings were already cleared.
   */
  private MarketTradeFragment target;

  @UiThread
  public MarketTradeFragment_ViewBinding(MarketTradeFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails when the id is absent from source or the view is
    // not of the given class, and the quoted field name goes into that error message.
    target.marketPlatformNewest = Utils.findRequiredViewAsType(source, R.id.market_platform_newest, "field 'marketPlatformNewest'", ImageView.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    target.srlMarketHome = Utils.findRequiredViewAsType(source, R.id.srl_market_home, "field 'srlMarketHome'", SmartRefreshLayout.class);
    target.marketPlatformDijia = Utils.findRequiredViewAsType(source, R.id.market_platform_dijia, "field 'marketPlatformDijia'", ImageView.class);
    target.marketPlatformAuth = Utils.findRequiredViewAsType(source, R.id.market_platform_auth, "field 'marketPlatformAuth'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.marketIvTransactionCase = Utils.findRequiredViewAsType(source, R.id.market_iv_transaction_case, "field 'marketIvTransactionCase'", ImageView.class);
    target.vpTypeGoods = Utils.findRequiredViewAsType(source, R.id.vp_type_goods, "field 'vpTypeGoods'", MyHistoryViewPager.class);
    target.tlNavigationTwo = Utils.findRequiredViewAsType(source, R.id.tl_navigation_two, "field 'tlNavigationTwo'", RecyclerView.class);
    target.scTrade = Utils.findRequiredViewAsType(source, R.id.sc_trade, "field 'scTrade'", NestedScrollView.class);
    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_navigation, "field 'rvNavigation'", RecyclerView.class);
    target.msg_number = Utils.findRequiredViewAsType(source, R.id.msg_number, "field 'msg_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTradeFragment target = this.target;
    // A second unbind() call on the same binding throws here instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    // Nulling each field leaves the fragment holding no references to views of the released
    // layout.
    target.marketPlatformNewest = null;
    target.ivSms = null;
    target.srlMarketHome = null;
    target.marketPlatformDijia = null;
    target.marketPlatformAuth = null;
    target.tvSearch = null;
    target.marketIvTransactionCase = null;
    target.vpTypeGoods = null;
    target.tlNavigationTwo = null;
    target.scTrade = null;
    target.rvNavigation = null;
    target.msg_number = null;
  }
}
