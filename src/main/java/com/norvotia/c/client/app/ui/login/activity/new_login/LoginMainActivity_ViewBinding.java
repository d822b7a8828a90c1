/*
 * Butter Knife view binder for LoginMainActivity. It fills sixteen fields covering the title bar,
 * phone and code inputs with their clear icons, the code and next buttons, third-party login
 * icons, the protocol text and a check box. Binding looks each view up by id under a root and
 * casts it to the field's type. unbind nulls every field once and refuses a second call. The
 * binding must come after the layout is inflated, because every lookup is required.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class LoginMainActivity_ViewBinding implements Unbinder {
  private LoginMainActivity target;

  @UiThread
  public LoginMainActivity_ViewBinding(LoginMainActivity target) {
    // Defaults the root to the window's decor view, which holds the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMainActivity_ViewBinding(LoginMainActivity target, View source) {
    this.target = target;

    // The tv_right id fills the field named tv_register, the same pairing the other login screens
    // use.
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_register'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.ll_third_login = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'll_third_login'", LinearLayout.class);
    target.tv_top_show = Utils.findRequiredViewAsType(source, R.id.tv_top_show, "field 'tv_top_show'", TextView.class);
    target.tv_protocol_new = Utils.findRequiredViewAsType(source, R.id.tv_protocol_new, "field 'tv_protocol_new'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // A missing id or a view of another type makes findRequiredViewAsType throw, so layout and
    // fields must change together.
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.img_delete_phone = Utils.findRequiredViewAsType(source, R.id.img_delete_phone, "field 'img_delete_phone'", ImageView.class);
    target.img_delete_validate_code = Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code, "field 'img_delete_validate_code'", ImageView.class);
    target.img_qq_login = Utils.findRequiredViewAsType(source, R.id.img_qq_login, "field 'img_qq_login'", ImageView.class);
    target.img_wechat_login = Utils.findRequiredViewAsType(source, R.id.img_wechat_login, "field 'img_wechat_login'", ImageView.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    target.tv_get_validate_code = Utils.findRequiredViewAsType(source, R.id.tv_get_validate_code, "field 'tv_get_validate_code'", TextView.class);
    // The radiobtn id is cast to CheckBox, so the layout must declare a CheckBox or a subclass of
    // it there.
    target.radiobtn = Utils.findRequiredViewAsType(source, R.id.radiobtn, "field 'radiobtn'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMainActivity target = this.target;
    // A null target means unbind already ran; the exception stops it from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself lives on.
    target.tv_register = null;
    target.rl_title = null;
    target.image_back = null;
    target.ll_third_login = null;
    target.tv_top_show = null;
    target.tv_protocol_new = null;
    target.tv_next = null;
    target.et_phone = null;
    target.et_validate_code = null;
    target.img_delete_phone = null;
    target.img_delete_validate_code = null;
    target.img_qq_login = null;
    target.img_wechat_login = null;
    target.tv_password_login = null;
    target.tv_get_validate_code = null;
    target.radiobtn = null;
  }
}
