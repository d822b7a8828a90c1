/*
 * Connects SelectRechargeTypeActivity's three method icons, its commit button and its amount field
 * to their layout views, and clears them again. The one-argument constructor uses the window's
 * decor view as the search root. Each lookup throws if the id is missing or the view has a
 * different type. unbind clears the target before nulling the fields, so a second call throws
 * IllegalStateException.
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

public class SelectRechargeTypeActivity_ViewBinding implements Unbinder {
  private SelectRechargeTypeActivity target;

  @UiThread
  public SelectRechargeTypeActivity_ViewBinding(SelectRechargeTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRechargeTypeActivity_ViewBinding(SelectRechargeTypeActivity target, View source) {
    this.target = target;

    target.img_we_chat = Utils.findRequiredViewAsType(source, R.id.img_we_chat, "field 'img_we_chat'", ImageView.class);
    target.img_ali = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'img_ali'", ImageView.class);
    target.img_bank_card = Utils.findRequiredViewAsType(source, R.id.img_bank_card, "field 'img_bank_card'", ImageView.class);
    // bt_commit is looked up as a TextView, so the layout view only needs to be a TextView or one
    // of its subclasses.
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'bt_commit'", TextView.class);
    target.et_recharge_money = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'et_recharge_money'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRechargeTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_we_chat = null;
    target.img_ali = null;
    target.img_bank_card = null;
    target.bt_commit = null;
    target.et_recharge_money = null;
  }
}
