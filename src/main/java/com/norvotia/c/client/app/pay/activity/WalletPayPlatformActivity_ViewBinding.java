/*
 * Binds WalletPayPlatformActivity's price, balance and save views from a root view and routes taps
 * on the save view to onViewClicked, which starts the payment-password check. unbind clears
 * everything and may run only once.
 */
package com.norvotia.c.client.app.pay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class WalletPayPlatformActivity_ViewBinding implements Unbinder {
  private WalletPayPlatformActivity target;

  /**
   * Held so unbind can detach the listener it set.
   */
  private View view2131363800;

  @UiThread
  public WalletPayPlatformActivity_ViewBinding(WalletPayPlatformActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPayPlatformActivity_ViewBinding(final WalletPayPlatformActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, so the activity never sees a null view after
    // binding.
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvBalanceAvailable = Utils.findRequiredViewAsType(source, R.id.tv_balance_available, "field 'tvBalanceAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131363800 = view;
    // Debounced, so a quick double tap on save does not open the password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPayPlatformActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayPrice = null;
    target.tvBalanceAvailable = null;
    target.tvSave = null;

    view2131363800.setOnClickListener(null);
    view2131363800 = null;
  }
}
