/*
 * Binds the annotated view fields of MyWalletBalanceActivity with ButterKnife. The constructor
 * finds each view by id under a source view, which is the activity's decor view by default, and
 * stores it in the matching field. unbind clears those fields again.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MyWalletBalanceActivity_ViewBinding implements Unbinder {
  private MyWalletBalanceActivity target;

  @UiThread
  public MyWalletBalanceActivity_ViewBinding(MyWalletBalanceActivity target) {
    // Uses the whole window as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletBalanceActivity_ViewBinding(MyWalletBalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'rlTitleBar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleMiddle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleMiddle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvTitleRight'", TextView.class);
    target.tv_withdraw_available = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_available, "field 'tv_withdraw_available'", TextView.class);
    target.bt_recharge = Utils.findRequiredViewAsType(source, R.id.bt_recharge, "field 'bt_recharge'", RelativeLayout.class);
    target.bt_withdraw = Utils.findRequiredViewAsType(source, R.id.bt_withdraw, "field 'bt_withdraw'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletBalanceActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivBack = null;
    target.tvTitleMiddle = null;
    target.tvTitleRight = null;
    target.tv_withdraw_available = null;
    target.bt_recharge = null;
    target.bt_withdraw = null;
  }
}
