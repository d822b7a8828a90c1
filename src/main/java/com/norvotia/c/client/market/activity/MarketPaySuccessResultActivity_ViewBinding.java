/*
 * Binds the payment result page's back button, title and two link views, and sends all three
 * clicks into the activity's onClick. The back button is both a field and a click target, so it is
 * looked up once and then cast. The two links are kept only for their listeners. unbind clears the
 * fields, then detaches each listener.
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

public class MarketPaySuccessResultActivity_ViewBinding implements Unbinder {
  private MarketPaySuccessResultActivity target;

  private View view7f0a0727;

  private View view7f0a0344;

  private View view7f0a0348;

  @UiThread
  public MarketPaySuccessResultActivity_ViewBinding(MarketPaySuccessResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketPaySuccessResultActivity_ViewBinding(final MarketPaySuccessResultActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The description names both uses for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.market_back, "field 'market_back' and method 'onClick'");
    // castView fails with the field description if the found view is not an ImageView.
    target.market_back = Utils.castView(view, R.id.market_back, "field 'market_back'", ImageView.class);
    view7f0a0727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    // The link views are not stored on the activity, only in this binding, so their listeners can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.go_ad, "method 'onClick'");
    view7f0a0344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_order_info, "method 'onClick'");
    view7f0a0348 = view;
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
    MarketPaySuccessResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.market_back = null;
    target.tv_title_market_center = null;

    view7f0a0727.setOnClickListener(null);
    view7f0a0727 = null;
    view7f0a0344.setOnClickListener(null);
    view7f0a0344 = null;
    view7f0a0348.setOnClickListener(null);
    view7f0a0348 = null;
  }
}
