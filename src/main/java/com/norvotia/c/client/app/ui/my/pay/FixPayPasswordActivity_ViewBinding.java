/*
 * Connects the vetCode field of FixPayPasswordActivity to the verify_pwd_code view found under a
 * given root view, and clears the field again on unbind. A single binding can be unbound only
 * once.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;

public class FixPayPasswordActivity_ViewBinding implements Unbinder {
  private FixPayPasswordActivity target;

  @UiThread
  public FixPayPasswordActivity_ViewBinding(FixPayPasswordActivity target) {
    // Without an explicit root, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixPayPasswordActivity_ViewBinding(FixPayPasswordActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the view is missing or of another type.
    target.vetCode = Utils.findRequiredViewAsType(source, R.id.verify_pwd_code, "field 'vetCode'", VerifyEditText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixPayPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vetCode = null;
  }
}
