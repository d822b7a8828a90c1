/*
 * Connects the fields of FixPayPasswordAgainNewActivity to views in its layout and later releases
 * them. The constructor looks up two password EditTexts, two ImageViews and a TextView by id, and
 * unbind nulls the same five fields. The constructor must run before the activity reads those
 * fields, and unbind may run only once.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class FixPayPasswordAgainNewActivity_ViewBinding implements Unbinder {
  private FixPayPasswordAgainNewActivity target;

  @UiThread
  public FixPayPasswordAgainNewActivity_ViewBinding(FixPayPasswordAgainNewActivity target) {
    // With no view given, every lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixPayPasswordAgainNewActivity_ViewBinding(
      FixPayPasswordAgainNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted string names the field in that message.
    target.first_password = Utils.findRequiredViewAsType(source, R.id.first_password, "field 'first_password'", EditText.class);
    target.second_password = Utils.findRequiredViewAsType(source, R.id.second_password, "field 'second_password'", EditText.class);
    target.img_delete_password_code = Utils.findRequiredViewAsType(source, R.id.img_delete_password_code, "field 'img_delete_password_code'", ImageView.class);
    target.img_delete_password2_code = Utils.findRequiredViewAsType(source, R.id.img_delete_password2_code, "field 'img_delete_password2_code'", ImageView.class);
    target.commit_page_btn = Utils.findRequiredViewAsType(source, R.id.commit_page_btn_id, "field 'commit_page_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixPayPasswordAgainNewActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_password = null;
    target.second_password = null;
    target.img_delete_password_code = null;
    target.img_delete_password2_code = null;
    target.commit_page_btn = null;
  }
}
