/*
 * Binds the view fields of InputAccountVerifyCodeActivity: the constructor looks up each bound id
 * in the source view and assigns the typed view to its field, and unbind sets every field back to
 * null.
 */
package com.norvotia.c.client.app.ui.my.setting.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class InputAccountVerifyCodeActivity_ViewBinding implements Unbinder {
  private InputAccountVerifyCodeActivity target;

  @UiThread
  public InputAccountVerifyCodeActivity_ViewBinding(InputAccountVerifyCodeActivity target) {
    // Without an explicit source, lookup starts at the window's decor view, so the layout must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAccountVerifyCodeActivity_ViewBinding(InputAccountVerifyCodeActivity target,
      View source) {
    this.target = target;

    target.tv_top_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_top_text_1, "field 'tv_top_text_1'", TextView.class);
    target.tv_get_validate_code = Utils.findRequiredViewAsType(source, R.id.tv_get_validate_code, "field 'tv_get_validate_code'", TextView.class);
    // tv_phone is bound as a plain TextView here, unlike the EditText with the same id on the
    // phone-entry screen.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The field etCode is bound to the id modify_pwd_verify_code, so the layout must contain a
    // view with that id of type EditText.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.modify_pwd_verify_code, "field 'etCode'", EditText.class);
    target.img_delete_validate_code = Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code, "field 'img_delete_validate_code'", ImageView.class);
    target.modify_phone_btn = Utils.findRequiredViewAsType(source, R.id.modify_phone_btn, "field 'modify_phone_btn'", TextView.class);
    target.not_phone_btn = Utils.findRequiredViewAsType(source, R.id.not_phone_btn, "field 'not_phone_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAccountVerifyCodeActivity target = this.target;
    // Unbinding twice throws, because the first call clears target; the fields are then nulled, so
    // the activity must not touch them afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_text_1 = null;
    target.tv_get_validate_code = null;
    target.tv_phone = null;
    target.etCode = null;
    target.img_delete_validate_code = null;
    target.modify_phone_btn = null;
    target.not_phone_btn = null;
  }
}
