/*
 * Connects a RegisterMainActivity to its eighteen views: title bar, phone and code inputs with
 * their clear icons, action texts, a radio pair and a checkbox. The constructors find each view by
 * id under a root view and assign it to the activity field of the same role, and
 * findRequiredViewAsType stops with an error when a view is absent or has another class. unbind
 * sets every one of those fields back to null, after which the activity must not use them.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class RegisterMainActivity_ViewBinding implements Unbinder {
  private RegisterMainActivity target;

  @UiThread
  public RegisterMainActivity_ViewBinding(RegisterMainActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterMainActivity_ViewBinding(RegisterMainActivity target, View source) {
    this.target = target;

    // The field tv_register is filled from the view with id tv_right, so the field name and layout
    // id differ here.
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_register'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.ll_third_login = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'll_third_login'", LinearLayout.class);
    target.tv_top_show = Utils.findRequiredViewAsType(source, R.id.tv_top_show, "field 'tv_top_show'", TextView.class);
    target.tv_top_show_two = Utils.findRequiredViewAsType(source, R.id.tv_top_show_two, "field 'tv_top_show_two'", TextView.class);
    target.tv_protocol_new = Utils.findRequiredViewAsType(source, R.id.tv_protocol_new, "field 'tv_protocol_new'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    // The phone and code inputs are looked up as plain EditText views.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.img_delete_phone = Utils.findRequiredViewAsType(source, R.id.img_delete_phone, "field 'img_delete_phone'", ImageView.class);
    target.img_delete_validate_code = Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code, "field 'img_delete_validate_code'", ImageView.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    target.tv_get_validate_code = Utils.findRequiredViewAsType(source, R.id.tv_get_validate_code, "field 'tv_get_validate_code'", TextView.class);
    target.radio_group_rel = Utils.findRequiredViewAsType(source, R.id.radio_group_rel, "field 'radio_group_rel'", RelativeLayout.class);
    target.radio_btn_1 = Utils.findRequiredViewAsType(source, R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
    target.radio_btn_2 = Utils.findRequiredViewAsType(source, R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
    // radiobtn is bound as a CheckBox, not a RadioButton.
    target.radiobtn = Utils.findRequiredViewAsType(source, R.id.radiobtn, "field 'radiobtn'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterMainActivity target = this.target;
    // A cleared binding throws on a second unbind, and target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set back to null here, in the same order.
    target.tv_register = null;
    target.rl_title = null;
    target.image_back = null;
    target.ll_third_login = null;
    target.tv_top_show = null;
    target.tv_top_show_two = null;
    target.tv_protocol_new = null;
    target.tv_next = null;
    target.et_phone = null;
    target.et_validate_code = null;
    target.img_delete_phone = null;
    target.img_delete_validate_code = null;
    target.tv_password_login = null;
    target.tv_get_validate_code = null;
    target.radio_group_rel = null;
    target.radio_btn_1 = null;
    target.radio_btn_2 = null;
    target.radiobtn = null;
  }
}
