/*
 * Binds MarketSelfProcessActivity's three view fields and sends clicks on market_back,
 * self_online_change and self_offline to the activity's onClick, which switches on the view id.
 * Each clickable view is kept in a field so unbind can remove its listener. unbind also nulls the
 * activity's fields and may run only once.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketSelfProcessActivity_ViewBinding implements Unbinder {
  private MarketSelfProcessActivity target;

  /**
   * Held only so unbind can detach the listener; the two fields below are held the same way.
   */
  private View marketBackView;

  private View selfOnlineChangeView;

  private View selfOfflineView;

  @UiThread
  public MarketSelfProcessActivity_ViewBinding(MarketSelfProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSelfProcessActivity_ViewBinding(final MarketSelfProcessActivity target,
      View source) {
    this.target = target;

    View view;
    // market_back is both a bound field and a click source, so it is found once and then cast,
    // with one description naming both uses.
    view = Utils.findRequiredView(source, R.id.market_back, "field 'market_back' and method 'onClick'");
    target.market_back = Utils.castView(view, R.id.market_back, "field 'market_back'", ImageView.class);
    marketBackView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_iv_kefu = Utils.findRequiredViewAsType(source, R.id.market_iv_kefu, "field 'market_iv_kefu'", ImageView.class);
    // No field is bound here, only the click handler, so the description names the method alone.
    view = Utils.findRequiredView(source, R.id.self_online_change, "method 'onClick'");
    selfOnlineChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_offline, "method 'onClick'");
    selfOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSelfProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_iv_kefu = null;

    // Removing the listeners means the views no longer reference the activity after unbinding.
    marketBackView.setOnClickListener(null);
    marketBackView = null;
    selfOnlineChangeView.setOnClickListener(null);
    selfOnlineChangeView = null;
    selfOfflineView.setOnClickListener(null);
    selfOfflineView = null;
  }
}
