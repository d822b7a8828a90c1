/*
 * Connects ModifyAccountActivity's six annotated view fields to views looked up by ID, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches the given view. Each lookup is required and typed, so a
 * missing ID or a wrong view class fails during binding instead of leaving a null field.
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

public class ModifyAccountActivity_ViewBinding implements Unbinder {
  private ModifyAccountActivity target;

  @UiThread
  public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target, View source) {
    this.target = target;

    target.tv_get_validate_code = Utils.findRequiredViewAsType(source, R.id.tv_get_validate_code, "field 'tv_get_validate_code'", TextView.class);
    target.modify_phone_btn = Utils.findRequiredViewAsType(source, R.id.modify_phone_btn, "field 'modify_phone_btn'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.img_delete_phone = Utils.findRequiredViewAsType(source, R.id.img_delete_phone, "field 'img_delete_phone'", ImageView.class);
    target.img_delete_validate_code = Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code, "field 'img_delete_validate_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAccountActivity target = this.target;
    // Unbinding twice throws. The target is cleared first so that a later call detects the earlier
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.tv_get_validate_code = null;
    target.modify_phone_btn = null;
    target.et_phone = null;
    target.et_validate_code = null;
    target.img_delete_phone = null;
    target.img_delete_validate_code = null;
  }
}
