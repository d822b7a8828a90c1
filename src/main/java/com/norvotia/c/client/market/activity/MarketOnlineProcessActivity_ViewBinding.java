/*
 * Binds three views of MarketOnlineProcessActivity and routes their clicks to its onClick.
 * market_back and market_iv_kefu are stored in activity fields and also get listeners.
 * market_online_goNext only gets a listener, so the activity holds no field for it. All three
 * views are also kept here, because unbind must detach each listener as well as null the fields.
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

public class MarketOnlineProcessActivity_ViewBinding implements Unbinder {
  private MarketOnlineProcessActivity target;

  private View marketBackView;

  private View marketIvKefuView;

  private View marketOnlineGoNextView;

  @UiThread
  public MarketOnlineProcessActivity_ViewBinding(MarketOnlineProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketOnlineProcessActivity_ViewBinding(final MarketOnlineProcessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.market_back, "field 'market_back' and method 'onClick'");
    target.market_back = Utils.castView(view, R.id.market_back, "field 'market_back'", ImageView.class);
    marketBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and passes the clicked view to the
    // activity's onClick, whose switch on the view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.market_iv_kefu, "field 'market_iv_kefu' and method 'onClick'");
    target.market_iv_kefu = Utils.castView(view, R.id.market_iv_kefu, "field 'market_iv_kefu'", ImageView.class);
    marketIvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The message names only the method, since no field is bound here; a missing view still
    // throws.
    view = Utils.findRequiredView(source, R.id.market_online_goNext, "method 'onClick'");
    marketOnlineGoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketOnlineProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_iv_kefu = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    marketBackView.setOnClickListener(null);
    marketBackView = null;
    marketIvKefuView.setOnClickListener(null);
    marketIvKefuView = null;
    marketOnlineGoNextView.setOnClickListener(null);
    marketOnlineGoNextView = null;
  }
}
