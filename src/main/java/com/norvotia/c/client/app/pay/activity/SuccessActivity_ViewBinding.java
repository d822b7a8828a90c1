/*
 * Copies seven views of the payment result screen into the success activity's fields and sets them
 * all to null on unbind. Every lookup is required, so a layout that lacks one of these ids, or
 * holds a view of another type under it, makes the constructor throw with the quoted field name in
 * the message. unbind clears its own target before the fields, so a second call fails instead of
 * touching a released activity.
 */
package com.norvotia.c.client.app.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
    this.target = target;

    // parent_layout is the anchor view that the reward popup is shown against.
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.iv_success_root_parent_layout_id, "field 'parent_layout'", LinearLayout.class);
    target.active_RelLayout = Utils.findRequiredViewAsType(source, R.id.active_id, "field 'active_RelLayout'", RelativeLayout.class);
    target.go_on_btn_LinearLayout = Utils.findRequiredViewAsType(source, R.id.go_on_btn_id, "field 'go_on_btn_LinearLayout'", LinearLayout.class);
    target.txt_account_money = Utils.findRequiredViewAsType(source, R.id.txt_account_money_id, "field 'txt_account_money'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvPayStatu = Utils.findRequiredViewAsType(source, R.id.tv_pay_statu, "field 'tvPayStatu'", TextView.class);
    target.ivPayStatu = Utils.findRequiredViewAsType(source, R.id.iv_pay_statu, "field 'ivPayStatu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_layout = null;
    target.active_RelLayout = null;
    target.go_on_btn_LinearLayout = null;
    target.txt_account_money = null;
    target.tvComplete = null;
    target.tvPayStatu = null;
    target.ivPayStatu = null;
  }
}
