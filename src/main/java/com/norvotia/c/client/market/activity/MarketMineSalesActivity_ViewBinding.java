/*
 * Connects a MarketMineSalesActivity to five views of its layout and later releases them. The
 * constructor looks up each id under a root view and writes the match into the activity's field of
 * the same name. It fails at once when a view is missing or has another type, and unbind nulls the
 * same five fields and can run only once per binding.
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

public class MarketMineSalesActivity_ViewBinding implements Unbinder {
  private MarketMineSalesActivity target;

  @UiThread
  public MarketMineSalesActivity_ViewBinding(MarketMineSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketMineSalesActivity_ViewBinding(MarketMineSalesActivity target, View source) {
    this.target = target;

    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_goto_mine_bought = Utils.findRequiredViewAsType(source, R.id.market_goto_mine_bought, "field 'market_goto_mine_bought'", TextView.class);
    target.sales_tabLayout = Utils.findRequiredViewAsType(source, R.id.sales_tabLayout, "field 'sales_tabLayout'", SlidingTabLayout.class);
    target.sales_viewpager = Utils.findRequiredViewAsType(source, R.id.sales_viewpager, "field 'sales_viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMineSalesActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_goto_mine_bought = null;
    target.sales_tabLayout = null;
    target.sales_viewpager = null;
  }
}
