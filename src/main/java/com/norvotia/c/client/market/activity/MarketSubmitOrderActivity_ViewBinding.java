/*
 * Copies the three text views of MarketSubmitOrderActivity's layout into the activity's @BindView
 * fields and sets them back to null on unbind. The single-argument constructor searches from the
 * window's decor view, so it needs the content view already set.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketSubmitOrderActivity_ViewBinding implements Unbinder {
  private MarketSubmitOrderActivity target;

  @UiThread
  public MarketSubmitOrderActivity_ViewBinding(MarketSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSubmitOrderActivity_ViewBinding(MarketSubmitOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or the view has another type.
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvBalanceAvailable = Utils.findRequiredViewAsType(source, R.id.tv_balance_available, "field 'tvBalanceAvailable'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayPrice = null;
    target.tvBalanceAvailable = null;
    target.tvSave = null;
  }
}
