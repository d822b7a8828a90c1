/*
 * Looks up the two choice images of ChooseLoginTypeActivity by id, stores them in its fields, and
 * clears them in unbind. With no source view given, the window's decor view is searched. A missing
 * or wrongly typed view makes findRequiredViewAsType throw, naming the field.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class ChooseLoginTypeActivity_ViewBinding implements Unbinder {
  private ChooseLoginTypeActivity target;

  @UiThread
  public ChooseLoginTypeActivity_ViewBinding(ChooseLoginTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLoginTypeActivity_ViewBinding(ChooseLoginTypeActivity target, View source) {
    this.target = target;

    target.ivBid = Utils.findRequiredViewAsType(source, R.id.iv_bid, "field 'ivBid'", ImageView.class);
    target.ivMarket = Utils.findRequiredViewAsType(source, R.id.iv_market, "field 'ivMarket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLoginTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means that calling unbind again throws IllegalStateException.
    this.target = null;

    target.ivBid = null;
    target.ivMarket = null;
  }
}
