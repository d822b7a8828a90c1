/*
 * Binds the title view and two click targets of the payment success page, and routes both clicks
 * into one handler that switches on the view id. The clicked views are kept in fields so unbind
 * can detach their listeners before dropping them.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketPaySuccessActivity_ViewBinding implements Unbinder {
  private MarketPaySuccessActivity target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view7f0a0727;

  private View view7f0a0520;

  @UiThread
  public MarketPaySuccessActivity_ViewBinding(MarketPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketPaySuccessActivity_ViewBinding(final MarketPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleMarketCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tvTitleMarketCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.market_back, "method 'onViewClicked'");
    view7f0a0727 = view;
    // ButterKnife's debouncing listener drops further clicks until its posted reset runs on the
    // main thread, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_goto_detail, "method 'onViewClicked'");
    view7f0a0520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMarketCenter = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view7f0a0727.setOnClickListener(null);
    view7f0a0727 = null;
    view7f0a0520.setOnClickListener(null);
    view7f0a0520 = null;
  }
}
