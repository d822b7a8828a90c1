/*
 * Fills each of MyWalletActivity's bound view fields by finding the view with the matching id
 * under a source view and casting it to the field's type. Without a source, the constructor
 * searches the activity window's decor view, so the content view must already be set. unbind sets
 * each field back to null and clears the target, so a second call throws.
 */
package com.norvotia.c.client.app.ui.my.wallet;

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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the whole window hierarchy as the search root, so each id has to be present somewhere
    // in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different class; the
    // quoted field name appears in that failure's message.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'rlTitleBar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleMiddle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleMiddle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvTitleRight'", TextView.class);
    target.tv_account_balance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tv_account_balance'", TextView.class);
    target.tv_withdraw_available = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_available, "field 'tv_withdraw_available'", TextView.class);
    target.tv_freeze_money = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'tv_freeze_money'", TextView.class);
    target.tv_expect_income = Utils.findRequiredViewAsType(source, R.id.tv_expect_income, "field 'tv_expect_income'", TextView.class);
    target.tv_income_total_money = Utils.findRequiredViewAsType(source, R.id.tv_income_total_money, "field 'tv_income_total_money'", TextView.class);
    target.ll_recharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'll_recharge'", RelativeLayout.class);
    target.ll_withdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'll_withdraw'", RelativeLayout.class);
    target.ll_my_bank_card = Utils.findRequiredViewAsType(source, R.id.ll_my_bank_card, "field 'll_my_bank_card'", LinearLayout.class);
    target.tv_bank_card_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tv_bank_card_num'", TextView.class);
    target.ll_my_pay_password = Utils.findRequiredViewAsType(source, R.id.ll_my_pay_password, "field 'll_my_pay_password'", LinearLayout.class);
    target.yinshou_llayout = Utils.findRequiredViewAsType(source, R.id.yinshou_llayout, "field 'yinshou_llayout'", LinearLayout.class);
    target.chongzhi_llayout = Utils.findRequiredViewAsType(source, R.id.chongzhi_llayout, "field 'chongzhi_llayout'", LinearLayout.class);
    target.llReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
    target.llPublicPay = Utils.findRequiredViewAsType(source, R.id.ll_public_pay, "field 'llPublicPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A null target means unbind has already run; the exception blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer holds the activity after
    // unbinding.
    this.target = null;

    // Nulling each field lets the views be released with the activity; after this the activity
    // must not touch any bound view.
    target.rlTitleBar = null;
    target.ivBack = null;
    target.tvTitleMiddle = null;
    target.tvTitleRight = null;
    target.tv_account_balance = null;
    target.tv_withdraw_available = null;
    target.tv_freeze_money = null;
    target.tv_expect_income = null;
    target.tv_income_total_money = null;
    target.ll_recharge = null;
    target.ll_withdraw = null;
    target.ll_my_bank_card = null;
    target.tv_bank_card_num = null;
    target.ll_my_pay_password = null;
    target.yinshou_llayout = null;
    target.chongzhi_llayout = null;
    target.llReceipt = null;
    target.llPublicPay = null;
  }
}
