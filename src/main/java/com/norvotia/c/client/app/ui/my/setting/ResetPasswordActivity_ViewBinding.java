/*
 * Binds the eight views of the reset-password screen to the fields of ResetPasswordActivity using
 * Butterknife's runtime helpers, and nulls them again in unbind. It attaches no listeners, because
 * the activity wires its own in onCreate, so unbind has only fields to clear. Each lookup throws
 * if its id is absent from the source view.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_forget_password = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    target.et_password_old = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'et_password_old'", EditText.class);
    target.et_password_new = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'et_password_new'", EditText.class);
    target.et_password_new_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_new_confirm, "field 'et_password_new_confirm'", EditText.class);
    target.img_delete_validate_code_1 = Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code_1, "field 'img_delete_validate_code_1'", ImageView.class);
    target.img_delete_validate_code_2 = Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code_2, "field 'img_delete_validate_code_2'", ImageView.class);
    target.img_delete_validate_code_3 = Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code_3, "field 'img_delete_validate_code_3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Guards against a second unbind. target is nulled before the fields, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_save = null;
    target.tv_forget_password = null;
    target.et_password_old = null;
    target.et_password_new = null;
    target.et_password_new_confirm = null;
    target.img_delete_validate_code_1 = null;
    target.img_delete_validate_code_2 = null;
    target.img_delete_validate_code_3 = null;
  }
}
