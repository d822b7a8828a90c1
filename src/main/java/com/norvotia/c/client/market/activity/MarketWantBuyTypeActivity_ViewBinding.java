/*
 * Binds four views of MarketWantBuyTypeActivity into the activity's fields by looking each one up
 * by id under a root view: a back image, a title text and two RecyclerViews. Later it sets those
 * same fields back to null. The one-argument constructor uses the window's decor view as that
 * root. Each binding may be unbound once.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketWantBuyTypeActivity_ViewBinding implements Unbinder {
  private MarketWantBuyTypeActivity target;

  @UiThread
  public MarketWantBuyTypeActivity_ViewBinding(MarketWantBuyTypeActivity target) {
    // Delegates with the decor view as root, so the activity's layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketWantBuyTypeActivity_ViewBinding(MarketWantBuyTypeActivity target, View source) {
    this.target = target;

    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketWantBuyTypeActivity target = this.target;
    // The target is nulled on the first call, so a second unbind on the same binding throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.rv_left = null;
    target.rv_right = null;
  }
}
