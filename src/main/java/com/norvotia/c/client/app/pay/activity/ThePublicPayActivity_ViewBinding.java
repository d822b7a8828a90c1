/*
 * Binds ThePublicPayActivity's price, account, bank and order-number views from a root view and
 * sends taps on the commit button to the activity's onViewClicked. unbind reverses both steps and
 * may run only once per binding.
 */
package com.norvotia.c.client.app.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ThePublicPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ThePublicPayActivity target;

  /**
   * Kept only so unbind can remove the click listener attached below.
   */
  private View view2131365390;

  @UiThread
  public ThePublicPayActivity_ViewBinding(ThePublicPayActivity target) {
    // The window's decor view is the root, so the ids below are searched across the whole activity
    // content, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThePublicPayActivity_ViewBinding(final ThePublicPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time rather than later on a null field.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view2131365390 = view;
    // The debouncing listener ignores a second tap arriving in quick succession, so one tap gives
    // one onViewClicked call.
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
    ThePublicPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.etAccountName = null;
    target.etAccount = null;
    target.etBankName = null;
    target.tvOrderNum = null;
    target.btCommit = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131365390.setOnClickListener(null);
    view2131365390 = null;
  }
}
