/*
 * Binds MarketMineBoughtActivity's five view fields to the inflated layout and clears them in
 * unbind. Every view here only gets a field, with no listener attached, because the activity
 * registers its own click handling in initView. unbind is one-shot: it nulls target first and
 * throws if called again.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.CustomViewPager;

public class MarketMineBoughtActivity_ViewBinding implements Unbinder {
  private MarketMineBoughtActivity target;

  @UiThread
  public MarketMineBoughtActivity_ViewBinding(MarketMineBoughtActivity target) {
    // Searches from the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketMineBoughtActivity_ViewBinding(MarketMineBoughtActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, when the id is absent or the view has an unexpected
    // type, so the layout must contain all five ids.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_goto_mine_bought = Utils.findRequiredViewAsType(source, R.id.market_goto_mine_bought, "field 'market_goto_mine_bought'", TextView.class);
    target.sales_tabLayout = Utils.findRequiredViewAsType(source, R.id.sales_tabLayout, "field 'sales_tabLayout'", SlidingTabLayout.class);
    target.sales_viewpager = Utils.findRequiredViewAsType(source, R.id.sales_viewpager, "field 'sales_viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMineBoughtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_goto_mine_bought = null;
    target.sales_tabLayout = null;
    target.sales_viewpager = null;
  }
}
