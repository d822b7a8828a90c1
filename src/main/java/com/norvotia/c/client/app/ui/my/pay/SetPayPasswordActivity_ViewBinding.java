/*
 * Binds the single VerifyEditText2 with id verify_pwd_code to the activity's vetCode field and
 * nulls it on unbind. The lookup throws if that id is missing or the view has another type. A
 * second unbind throws IllegalStateException because the target is cleared first.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target, View source) {
    this.target = target;

    target.vetCode = Utils.findRequiredViewAsType(source, R.id.verify_pwd_code, "field 'vetCode'", VerifyEditText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vetCode = null;
  }
}
