/*
 * Binds the activity's annotated fields to views found by id, and releases them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. Each lookup goes through Utils.findRequiredViewAsType with a
 * description naming the field. unbind nulls every field and the target.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ForgetPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private ForgetPayPasswordActivity target;

  @UiThread
  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
    // Delegates with the decor view, so the views are found only if the activity's content view
    // has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target, View source) {
    this.target = target;

    // Each lookup is required: the id must exist under source and the view must be of the stated
    // type. The string names the field in the error raised otherwise. Fields are assigned
    // directly, so they must not be private in the activity.
    target.txt_shenfen = Utils.findRequiredViewAsType(source, R.id.txt_shenfen, "field 'txt_shenfen'", TextView.class);
    target.txt_set_pay_password = Utils.findRequiredViewAsType(source, R.id.txt_set_pay_password, "field 'txt_set_pay_password'", TextView.class);
    target.first_layout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'first_layout'", LinearLayout.class);
    target.phone_txt = Utils.findRequiredViewAsType(source, R.id.phone_id, "field 'phone_txt'", TextView.class);
    target.modify_pwd_verify_code = Utils.findRequiredViewAsType(source, R.id.modify_pwd_verify_code, "field 'modify_pwd_verify_code'", EditText.class);
    target.img_delete_validate_code = Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code, "field 'img_delete_validate_code'", ImageView.class);
    target.tv_get_validate_code = Utils.findRequiredViewAsType(source, R.id.tv_get_validate_code, "field 'tv_get_validate_code'", TextView.class);
    target.edit_input_card = Utils.findRequiredViewAsType(source, R.id.edit_input_card_id, "field 'edit_input_card'", EditText.class);
    target.img_delete_card_code = Utils.findRequiredViewAsType(source, R.id.img_delete_card_code, "field 'img_delete_card_code'", ImageView.class);
    target.next_page_btn = Utils.findRequiredViewAsType(source, R.id.next_page_btn_id, "field 'next_page_btn'", TextView.class);
    target.two_layout = Utils.findRequiredViewAsType(source, R.id.two_layout, "field 'two_layout'", LinearLayout.class);
    target.first_password = Utils.findRequiredViewAsType(source, R.id.first_password, "field 'first_password'", EditText.class);
    target.second_password = Utils.findRequiredViewAsType(source, R.id.second_password, "field 'second_password'", EditText.class);
    target.commit_page_btn = Utils.findRequiredViewAsType(source, R.id.commit_page_btn_id, "field 'commit_page_btn'", TextView.class);
    target.img_delete_password_code = Utils.findRequiredViewAsType(source, R.id.img_delete_password_code, "field 'img_delete_password_code'", ImageView.class);
    target.img_delete_password2_code = Utils.findRequiredViewAsType(source, R.id.img_delete_password2_code, "field 'img_delete_password2_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPayPasswordActivity target = this.target;
    // A second call throws IllegalStateException because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after release.
    target.txt_shenfen = null;
    target.txt_set_pay_password = null;
    target.first_layout = null;
    target.phone_txt = null;
    target.modify_pwd_verify_code = null;
    target.img_delete_validate_code = null;
    target.tv_get_validate_code = null;
    target.edit_input_card = null;
    target.img_delete_card_code = null;
    target.next_page_btn = null;
    target.two_layout = null;
    target.first_password = null;
    target.second_password = null;
    target.commit_page_btn = null;
    target.img_delete_password_code = null;
    target.img_delete_password2_code = null;
  }
}
