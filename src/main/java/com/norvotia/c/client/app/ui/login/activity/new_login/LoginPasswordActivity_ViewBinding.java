/*
 * Butter Knife view binder for LoginPasswordActivity. It fills eighteen fields: title bar, phone
 * and password inputs with clear icons, the eye toggle, the login button, links to code login and
 * forgotten password, third-party login icons, the protocol text and a check box. The constructor
 * resolves each field by id under a root view and casts it. unbind clears them all and throws if
 * called twice. The layout must be set before binding, since a missing view is an error, not a
 * null field.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // Falls back to the window's decor view as the search root when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target, View source) {
    this.target = target;

    // The tv_right id is stored in the field named tv_register.
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_register'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // Cast to RelativeLayout, so the view under rl_validate_code_forget_password must be one.
    target.rl_validate_code_forget_password = Utils.findRequiredViewAsType(source, R.id.rl_validate_code_forget_password, "field 'rl_validate_code_forget_password'", RelativeLayout.class);
    target.img_qq_login = Utils.findRequiredViewAsType(source, R.id.img_qq_login, "field 'img_qq_login'", ImageView.class);
    target.img_wechat_login = Utils.findRequiredViewAsType(source, R.id.img_wechat_login, "field 'img_wechat_login'", ImageView.class);
    // login_eye must be a ToggleButton here, matching the password show/hide toggle type used by
    // FindBackPasswordActivityNew2.
    target.login_eye = Utils.findRequiredViewAsType(source, R.id.login_eye, "field 'login_eye'", ToggleButton.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_protocol_new = Utils.findRequiredViewAsType(source, R.id.tv_protocol_new, "field 'tv_protocol_new'", TextView.class);
    target.tv_to_validate_code_login = Utils.findRequiredViewAsType(source, R.id.tv_to_validate_code_login, "field 'tv_to_validate_code_login'", TextView.class);
    target.tv_to_forget_password = Utils.findRequiredViewAsType(source, R.id.tv_to_forget_password, "field 'tv_to_forget_password'", TextView.class);
    target.img_delete_password = Utils.findRequiredViewAsType(source, R.id.img_delete_password, "field 'img_delete_password'", ImageView.class);
    target.img_delete_phone = Utils.findRequiredViewAsType(source, R.id.img_delete_phone, "field 'img_delete_phone'", ImageView.class);
    target.ll_third_login = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'll_third_login'", LinearLayout.class);
    target.tv_top_show = Utils.findRequiredViewAsType(source, R.id.tv_top_show, "field 'tv_top_show'", TextView.class);
    // The radiobtn id is cast to CheckBox, not a RadioButton.
    target.radiobtn = Utils.findRequiredViewAsType(source, R.id.radiobtn, "field 'radiobtn'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordActivity target = this.target;
    // Setting target to null before clearing the fields makes any repeat call fail at the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running later must not touch them.
    target.tv_register = null;
    target.image_back = null;
    target.rl_title = null;
    target.rl_validate_code_forget_password = null;
    target.img_qq_login = null;
    target.img_wechat_login = null;
    target.login_eye = null;
    target.et_phone = null;
    target.et_password = null;
    target.tv_login = null;
    target.tv_protocol_new = null;
    target.tv_to_validate_code_login = null;
    target.tv_to_forget_password = null;
    target.img_delete_password = null;
    target.img_delete_phone = null;
    target.ll_third_login = null;
    target.tv_top_show = null;
    target.radiobtn = null;
  }
}
