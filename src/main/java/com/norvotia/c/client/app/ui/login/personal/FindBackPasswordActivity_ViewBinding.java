/*
 * Copies views from the activity's layout into its fields and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root and passes it to the
 * two-argument constructor, which performs the lookups.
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

public class FindBackPasswordActivity_ViewBinding implements Unbinder {
  private FindBackPasswordActivity target;

  @UiThread
  public FindBackPasswordActivity_ViewBinding(FindBackPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBackPasswordActivity_ViewBinding(FindBackPasswordActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by ID under source and casts it to the given class; ButterKnife's
    // findRequiredViewAsType throws, naming the quoted field, when the view is missing or of
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.login_eye = Utils.findRequiredViewAsType(source, R.id.login_eye, "field 'login_eye'", ToggleButton.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_validate_code = Utils.findRequiredViewAsType(source, R.id.tv_validate_code, "field 'tv_validate_code'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBackPasswordActivity target = this.target;
    // A second unbind fails fast instead of clearing nothing. target is nulled before the fields,
    // so this binding stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.titleBar = null;
    target.login_eye = null;
    target.et_phone = null;
    target.et_validate_code = null;
    target.et_password = null;
    target.tv_commit = null;
    target.tv_validate_code = null;
    target.tv_online = null;
  }
}
