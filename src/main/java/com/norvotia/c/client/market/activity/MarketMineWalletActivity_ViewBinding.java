/*
 * Binds MarketMineWalletActivity's three views by id and clears them again. Each lookup throws,
 * naming the quoted field, when the id is absent or the view has a different type. The layout must
 * therefore contain a TextView tv_title_market_center, an ImageView market_back and a TextView
 * market_tv_szmx.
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

public class MarketMineWalletActivity_ViewBinding implements Unbinder {
  private MarketMineWalletActivity target;

  @UiThread
  public MarketMineWalletActivity_ViewBinding(MarketMineWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketMineWalletActivity_ViewBinding(MarketMineWalletActivity target, View source) {
    this.target = target;

    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.market_tv_szmx = Utils.findRequiredViewAsType(source, R.id.market_tv_szmx, "field 'market_tv_szmx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMineWalletActivity target = this.target;
    // Guards against a second unbind: the first call sets target to null, so the activity fields
    // are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_market_center = null;
    target.market_back = null;
    target.market_tv_szmx = null;
  }
}
