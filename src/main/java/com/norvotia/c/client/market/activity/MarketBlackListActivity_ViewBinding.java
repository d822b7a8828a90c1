/*
 * Binds MarketBlackListActivity's back button, list and empty-data text to its fields, and routes
 * back-button clicks to the activity's onClick through a debouncing listener. The clicked view is
 * kept so unbind can remove that listener along with clearing the fields.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketBlackListActivity_ViewBinding implements Unbinder {
  private MarketBlackListActivity target;

  /**
   * Kept only so unbind can detach the click listener; the field alone would be nulled.
   */
  private View marketBackView;

  @UiThread
  public MarketBlackListActivity_ViewBinding(MarketBlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketBlackListActivity_ViewBinding(final MarketBlackListActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.market_back, "field 'market_back' and method 'onClick'");
    target.market_back = Utils.castView(view, R.id.market_back, "field 'market_back'", ImageView.class);
    marketBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.black_rv = Utils.findRequiredViewAsType(source, R.id.black_rv, "field 'black_rv'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketBlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.market_back = null;
    target.black_rv = null;
    target.tvNoData = null;

    // Removes the listener because it holds the activity through target; leaving it would keep the
    // activity reachable from the view.
    marketBackView.setOnClickListener(null);
    marketBackView = null;
  }
}
