/*
 * Butter Knife view binder for FindBackPasswordActivityNew, a screen with phone and
 * verification-code inputs, their clear icons and a get-code button. The constructor assigns each
 * activity field from the view with the matching id under the given root. unbind sets those fields
 * back to null so the activity stops holding its views.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class FindBackPasswordActivityNew_ViewBinding implements Unbinder {
  private FindBackPasswordActivityNew target;

  @UiThread
  public FindBackPasswordActivityNew_ViewBinding(FindBackPasswordActivityNew target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBackPasswordActivityNew_ViewBinding(FindBackPasswordActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    // The tv_right id fills the field named tv_register.
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_register'", TextView.class);
    target.img_delete_phone = Utils.findRequiredViewAsType(source, R.id.img_delete_phone, "field 'img_delete_phone'", ImageView.class);
    target.img_delete_validate_code = Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code, "field 'img_delete_validate_code'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_get_validate_code = Utils.findRequiredViewAsType(source, R.id.tv_get_validate_code, "field 'tv_get_validate_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBackPasswordActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields means a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.image_back = null;
    target.tv_register = null;
    target.img_delete_phone = null;
    target.img_delete_validate_code = null;
    target.rl_title = null;
    target.et_phone = null;
    target.et_validate_code = null;
    target.tv_commit = null;
    target.tv_get_validate_code = null;
  }
}
