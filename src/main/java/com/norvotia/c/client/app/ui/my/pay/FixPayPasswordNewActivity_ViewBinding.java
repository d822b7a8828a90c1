/*
 * Connects FixPayPasswordNewActivity's password EditText and clear-icon ImageView to views in its
 * layout and later releases them. The EditText is found under the id first_password, the same id
 * the second step's first input uses.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class FixPayPasswordNewActivity_ViewBinding implements Unbinder {
  private FixPayPasswordNewActivity target;

  @UiThread
  public FixPayPasswordNewActivity_ViewBinding(FixPayPasswordNewActivity target) {
    // Without an explicit view, both lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixPayPasswordNewActivity_ViewBinding(FixPayPasswordNewActivity target, View source) {
    this.target = target;

    target.editText_password = Utils.findRequiredViewAsType(source, R.id.first_password, "field 'editText_password'", EditText.class);
    target.img_delete_password_code = Utils.findRequiredViewAsType(source, R.id.img_delete_password_code, "field 'img_delete_password_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixPayPasswordNewActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_password = null;
    target.img_delete_password_code = null;
  }
}
