/*
 * Looks up the fast-login screen's seven views by resource id and writes them into the activity's
 * package-visible fields, then clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, and a binding can be unbound at most once.
 */
package com.norvotia.c.client.app.ui.login.personal;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.TitleBar;

public class PersonalFastLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the binding as already cleared.
   */
  private PersonalFastLoginActivity target;

  @UiThread
  public PersonalFastLoginActivity_ViewBinding(PersonalFastLoginActivity target) {
    // Uses the whole window hierarchy as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalFastLoginActivity_ViewBinding(PersonalFastLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // class, so a layout lacking any of these ids cannot be bound.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    target.tv_fast_login = Utils.findRequiredViewAsType(source, R.id.tv_fast_login, "field 'tv_fast_login'", TextView.class);
    target.tv_validate_code = Utils.findRequiredViewAsType(source, R.id.tv_validate_code, "field 'tv_validate_code'", TextView.class);
    target.tv_enterprise_account_login = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_account_login, "field 'tv_enterprise_account_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFastLoginActivity target = this.target;
    // A second unbind is rejected here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the activity release its views after unbinding.
    target.titleBar = null;
    target.et_phone = null;
    target.et_validate_code = null;
    target.tv_password_login = null;
    target.tv_fast_login = null;
    target.tv_validate_code = null;
    target.tv_enterprise_account_login = null;
  }
}
