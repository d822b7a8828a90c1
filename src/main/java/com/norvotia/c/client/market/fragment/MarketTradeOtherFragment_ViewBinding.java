/*
 * Binder for the fragment's views. The constructor looks up rv_list and ll_sales in the inflated
 * view and stores them in the fragment's fields, failing if either id is missing or has the wrong
 * type. unbind nulls both fields.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketTradeOtherFragment_ViewBinding implements Unbinder {
  private MarketTradeOtherFragment target;

  @UiThread
  public MarketTradeOtherFragment_ViewBinding(MarketTradeOtherFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_sales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'll_sales'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTradeOtherFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.ll_sales = null;
  }
}
