/*
 * Binds the view fields of ConfirmationAccountActivity: the constructor looks up each bound id in
 * the source view and stores it in the matching field, and unbind clears them.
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

public class ConfirmationAccountActivity_ViewBinding implements Unbinder {
  private ConfirmationAccountActivity target;

  @UiThread
  public ConfirmationAccountActivity_ViewBinding(ConfirmationAccountActivity target) {
    // With no explicit source, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationAccountActivity_ViewBinding(ConfirmationAccountActivity target,
      View source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view has a different type; the string
    // names the field in that error.
    target.tv_top_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_top_text_1, "field 'tv_top_text_1'", TextView.class);
    target.tv_top_text_2 = Utils.findRequiredViewAsType(source, R.id.tv_top_text_2, "field 'tv_top_text_2'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.img_delete_phone_code = Utils.findRequiredViewAsType(source, R.id.img_delete_phone_code, "field 'img_delete_phone_code'", ImageView.class);
    target.modify_phone_btn = Utils.findRequiredViewAsType(source, R.id.modify_phone_btn, "field 'modify_phone_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationAccountActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_text_1 = null;
    target.tv_top_text_2 = null;
    target.tv_phone = null;
    target.img_delete_phone_code = null;
    target.modify_phone_btn = null;
  }
}
