/*
 * Connects a LoginValidateCodeActivity to its four views. The constructors look up each view by id
 * under a root view and store it in the matching activity field, failing if a view is missing or
 * has another type. unbind clears the same fields.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;

public class LoginValidateCodeActivity_ViewBinding implements Unbinder {
  private LoginValidateCodeActivity target;

  @UiThread
  public LoginValidateCodeActivity_ViewBinding(LoginValidateCodeActivity target) {
    // Without an explicit root, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginValidateCodeActivity_ViewBinding(LoginValidateCodeActivity target, View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.vet_validate_code = Utils.findRequiredViewAsType(source, R.id.vet_validate_code, "field 'vet_validate_code'", VerifyEditText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginValidateCodeActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.image_back = null;
    target.tv_count_down = null;
    target.vet_validate_code = null;
  }
}
