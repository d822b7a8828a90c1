/*
 * Connects the four LinearLayout fields of PayPasswordManagerActivity to views in its layout and
 * clears them again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id under the given root and assigns the result into the
 * activity's package-visible fields. unbind clears the stored target before nulling the fields, so
 * a second unbind throws IllegalStateException.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class PayPasswordManagerActivity_ViewBinding implements Unbinder {
  private PayPasswordManagerActivity target;

  @UiThread
  public PayPasswordManagerActivity_ViewBinding(PayPasswordManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordManagerActivity_ViewBinding(PayPasswordManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not a LinearLayout.
    target.ll_set_pay_password = Utils.findRequiredViewAsType(source, R.id.ll_set_pay_password, "field 'll_set_pay_password'", LinearLayout.class);
    target.ll_pay_password_been_set = Utils.findRequiredViewAsType(source, R.id.ll_pay_password_been_set, "field 'll_pay_password_been_set'", LinearLayout.class);
    target.ll_fix_pay_password = Utils.findRequiredViewAsType(source, R.id.ll_fix_pay_password, "field 'll_fix_pay_password'", LinearLayout.class);
    target.ll_forget_pay_password = Utils.findRequiredViewAsType(source, R.id.ll_forget_pay_password, "field 'll_forget_pay_password'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_set_pay_password = null;
    target.ll_pay_password_been_set = null;
    target.ll_fix_pay_password = null;
    target.ll_forget_pay_password = null;
  }
}
