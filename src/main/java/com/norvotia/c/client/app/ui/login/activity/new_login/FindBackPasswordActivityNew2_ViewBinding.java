/*
 * Butter Knife view binder for FindBackPasswordActivityNew2. The constructor looks up each bound
 * view by its id inside a root view and stores it in the activity's field, and unbind clears those
 * fields again. It must run after the activity's layout is set, since the lookups search the
 * existing view tree.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class FindBackPasswordActivityNew2_ViewBinding implements Unbinder {
  private FindBackPasswordActivityNew2 target;

  @UiThread
  public FindBackPasswordActivityNew2_ViewBinding(FindBackPasswordActivityNew2 target) {
    // With only the activity given, the window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBackPasswordActivityNew2_ViewBinding(FindBackPasswordActivityNew2 target, View source) {
    this.target = target;

    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.img_delete_password = Utils.findRequiredViewAsType(source, R.id.img_delete_password, "field 'img_delete_password'", ImageView.class);
    // The tv_right id fills the field named tv_register.
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_register'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.login_eye = Utils.findRequiredViewAsType(source, R.id.login_eye, "field 'login_eye'", ToggleButton.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBackPasswordActivityNew2 target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.img_delete_password = null;
    target.tv_register = null;
    target.tv_phone = null;
    target.rl_title = null;
    target.login_eye = null;
    target.et_password = null;
    target.tv_commit = null;
  }
}
