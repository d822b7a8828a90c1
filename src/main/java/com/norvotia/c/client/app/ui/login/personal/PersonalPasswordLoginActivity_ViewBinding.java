/*
 * Binds the password-login screen's seven views, including the show-password toggle, from a source
 * view into the activity's fields by resource id, and nulls them on unbind. The single-argument
 * constructor uses the window's decor view as the source, and a binding may be unbound only once.
 */
package com.norvotia.c.client.app.ui.login.personal;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.TitleBar;

public class PersonalPasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private PersonalPasswordLoginActivity target;

  @UiThread
  public PersonalPasswordLoginActivity_ViewBinding(PersonalPasswordLoginActivity target) {
    // Delegates with the decor view, so the lookups see the layout already set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPasswordLoginActivity_ViewBinding(PersonalPasswordLoginActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name,
    // so every id here must exist in the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.login_eye = Utils.findRequiredViewAsType(source, R.id.login_eye, "field 'login_eye'", ToggleButton.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    target.tv_fast_login = Utils.findRequiredViewAsType(source, R.id.tv_fast_login, "field 'tv_fast_login'", TextView.class);
    target.tv_forget_password = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPasswordLoginActivity target = this.target;
    // Guards against unbinding the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference held by the activity.
    target.titleBar = null;
    target.login_eye = null;
    target.et_phone = null;
    target.et_password = null;
    target.tv_password_login = null;
    target.tv_fast_login = null;
    target.tv_forget_password = null;
  }
}
