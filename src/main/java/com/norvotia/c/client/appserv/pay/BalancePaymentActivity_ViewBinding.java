/*
 * Binds the five views BalancePaymentActivity marks with @BindView by looking each one up by id
 * under a root view and casting it to the field's type, and unbind clears them again. The
 * one-argument constructor uses the activity window's decor view as that root, so the content view
 * has to be set first.
 */
package com.norvotia.c.client.appserv.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class BalancePaymentActivity_ViewBinding implements Unbinder {
  private BalancePaymentActivity target;

  @UiThread
  public BalancePaymentActivity_ViewBinding(BalancePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalancePaymentActivity_ViewBinding(BalancePaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found or the view is of another type.
    target.img_balance_payment = Utils.findRequiredViewAsType(source, R.id.img_balance_payment, "field 'img_balance_payment'", ImageView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_balance_not_enough = Utils.findRequiredViewAsType(source, R.id.tv_balance_not_enough, "field 'tv_balance_not_enough'", TextView.class);
    target.tv_balance_available = Utils.findRequiredViewAsType(source, R.id.tv_balance_available, "field 'tv_balance_available'", TextView.class);
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'bt_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancePaymentActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later use of them in the activity fails.
    target.img_balance_payment = null;
    target.tv_pay_price = null;
    target.tv_balance_not_enough = null;
    target.tv_balance_available = null;
    target.bt_commit = null;
  }
}
