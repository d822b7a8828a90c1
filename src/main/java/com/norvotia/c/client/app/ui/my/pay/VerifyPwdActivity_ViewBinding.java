/*
 * Binds the verification screen by finding the code input and the recovery link by id and
 * assigning them to the activity's fields. unbind clears both fields, and a second call throws.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;

public class VerifyPwdActivity_ViewBinding implements Unbinder {
  private VerifyPwdActivity target;

  @UiThread
  public VerifyPwdActivity_ViewBinding(VerifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPwdActivity_ViewBinding(VerifyPwdActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type.
    target.vetCode = Utils.findRequiredViewAsType(source, R.id.verify_pwd_code, "field 'vetCode'", VerifyEditText2.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.verify_pwd_fogart_pwd, "field 'tvForget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPwdActivity target = this.target;
    // target is nulled after the first unbind, so repeated calls are rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vetCode = null;
    target.tvForget = null;
  }
}
