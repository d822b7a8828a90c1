/*
 * Binds this screen's views by looking up the code input and the submit button by id in the given
 * view tree and assigning them to the activity's fields. unbind clears both fields and allows only
 * one call.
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

public class SetPayPasswordAgainActivity_ViewBinding implements Unbinder {
  private SetPayPasswordAgainActivity target;

  @UiThread
  public SetPayPasswordAgainActivity_ViewBinding(SetPayPasswordAgainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordAgainActivity_ViewBinding(SetPayPasswordAgainActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is absent or the view is not a VerifyEditText2; the
    // quoted text names the field in that error.
    target.vetCode = Utils.findRequiredViewAsType(source, R.id.verify_pwd_code, "field 'vetCode'", VerifyEditText2.class);
    target.login_page_btn_id = Utils.findRequiredViewAsType(source, R.id.login_page_btn_id, "field 'login_page_btn_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordAgainActivity target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vetCode = null;
    target.login_page_btn_id = null;
  }
}
