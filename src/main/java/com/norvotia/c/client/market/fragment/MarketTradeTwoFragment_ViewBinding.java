/*
 * Binds rvJingpin from the inflated view into the fragment, failing if the id is missing or is not
 * a RecyclerView. unbind clears the field.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketTradeTwoFragment_ViewBinding implements Unbinder {
  private MarketTradeTwoFragment target;

  @UiThread
  public MarketTradeTwoFragment_ViewBinding(MarketTradeTwoFragment target, View source) {
    this.target = target;

    target.rvJingpin = Utils.findRequiredViewAsType(source, R.id.rv_jingpin, "field 'rvJingpin'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTradeTwoFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJingpin = null;
  }
}
