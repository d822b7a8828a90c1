/*
 * Copies four views of MarketShouCangActivity's layout into that activity's fields, found by id
 * under a given root view, and clears those fields again on unbind. The one-argument constructor
 * uses the activity window's decor view as that root, so the layout must already be set when it
 * runs; unbind may run only once per binding.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.CustomViewPager;

public class MarketShouCangActivity_ViewBinding implements Unbinder {
  private MarketShouCangActivity target;

  @UiThread
  public MarketShouCangActivity_ViewBinding(MarketShouCangActivity target) {
    // The decor view is the top of the window's view tree, so every id in the content layout lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketShouCangActivity_ViewBinding(MarketShouCangActivity target, View source) {
    this.target = target;

    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.sc_tabLayout = Utils.findRequiredViewAsType(source, R.id.sc_tabLayout, "field 'sc_tabLayout'", SegmentTabLayout.class);
    target.sc_viewpager = Utils.findRequiredViewAsType(source, R.id.sc_viewpager, "field 'sc_viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketShouCangActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.sc_tabLayout = null;
    target.sc_viewpager = null;
  }
}
