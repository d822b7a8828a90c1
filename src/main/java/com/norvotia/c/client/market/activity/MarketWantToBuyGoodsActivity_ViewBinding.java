/*
 * Wires the views of MarketWantToBuyGoodsActivity's layout into its fields and later releases
 * them. The constructor looks up each id under the source view and assigns the typed result to the
 * matching field on the target. unbind then nulls those same fields, so the activity stops holding
 * its views. A binding is built once, after the layout is set, and may be unbound at most once,
 * because a second call throws.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketWantToBuyGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MarketWantToBuyGoodsActivity target;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run on
   * the activity.
   */
  @UiThread
  public MarketWantToBuyGoodsActivity_ViewBinding(MarketWantToBuyGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketWantToBuyGoodsActivity_ViewBinding(MarketWantToBuyGoodsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent under source or the view is not
    // of the given class. A layout change that drops or retypes any of these fourteen views
    // therefore fails at construction, not at first use.
    target.want_to_buy_rv = Utils.findRequiredViewAsType(source, R.id.want_to_buy_rv, "field 'want_to_buy_rv'", RecyclerView.class);
    target.want_to_buy_smart = Utils.findRequiredViewAsType(source, R.id.want_to_buy_smart, "field 'want_to_buy_smart'", SmartRefreshLayout.class);
    target.ll_screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.select_zhpx_ll = Utils.findRequiredViewAsType(source, R.id.select_zhpx_ll, "field 'select_zhpx_ll'", LinearLayout.class);
    target.select_zhpx_tv = Utils.findRequiredViewAsType(source, R.id.select_zhpx_tv, "field 'select_zhpx_tv'", TextView.class);
    target.select_address_ll = Utils.findRequiredViewAsType(source, R.id.select_address_ll, "field 'select_address_ll'", LinearLayout.class);
    target.select_address_tv = Utils.findRequiredViewAsType(source, R.id.select_address_tv, "field 'select_address_tv'", TextView.class);
    target.want_to_buy_back = Utils.findRequiredViewAsType(source, R.id.want_to_buy_back, "field 'want_to_buy_back'", ImageView.class);
    target.want_to_buy_search_ll = Utils.findRequiredViewAsType(source, R.id.want_to_buy_search_ll, "field 'want_to_buy_search_ll'", LinearLayout.class);
    target.select_lxsx_ll = Utils.findRequiredViewAsType(source, R.id.select_lxsx_ll, "field 'select_lxsx_ll'", LinearLayout.class);
    target.want_to_buy_change_manager = Utils.findRequiredViewAsType(source, R.id.want_to_buy_change_manager, "field 'want_to_buy_change_manager'", ImageView.class);
    target.want_to_buy_iv = Utils.findRequiredViewAsType(source, R.id.want_to_buy_iv, "field 'want_to_buy_iv'", ImageView.class);
    target.market_bannerViewPager = Utils.findRequiredViewAsType(source, R.id.market_bannerViewPager, "field 'market_bannerViewPager'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketWantToBuyGoodsActivity target = this.target;
    // A second unbind fails fast here instead of nulling the fields of an already released target
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call trips the guard above.
    this.target = null;

    // This list must mirror the constructor. A field bound above but not nulled here would keep
    // its view reachable after unbind.
    target.want_to_buy_rv = null;
    target.want_to_buy_smart = null;
    target.ll_screen = null;
    target.ll_empty = null;
    target.select_zhpx_ll = null;
    target.select_zhpx_tv = null;
    target.select_address_ll = null;
    target.select_address_tv = null;
    target.want_to_buy_back = null;
    target.want_to_buy_search_ll = null;
    target.select_lxsx_ll = null;
    target.want_to_buy_change_manager = null;
    target.want_to_buy_iv = null;
    target.market_bannerViewPager = null;
  }
}
