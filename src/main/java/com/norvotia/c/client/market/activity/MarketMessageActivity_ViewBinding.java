/*
 * Connects MarketMessageActivity's three view fields to views in an inflated layout, and later
 * disconnects them. The constructor looks up and casts each required id. unbind nulls the fields
 * and can run only once per instance.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketMessageActivity_ViewBinding implements Unbinder {
  private MarketMessageActivity target;

  @UiThread
  public MarketMessageActivity_ViewBinding(MarketMessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketMessageActivity_ViewBinding(MarketMessageActivity target, View source) {
    this.target = target;

    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.market_mine_settings = Utils.findRequiredViewAsType(source, R.id.market_mine_settings, "field 'market_mine_settings'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMessageActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_market_center = null;
    target.market_back = null;
    target.market_mine_settings = null;
  }
}
