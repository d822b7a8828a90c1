/*
 * Binds the views of SelectServerPayMoneyShowActivity's layout to that activity's fields. It also
 * sends clicks on the commit text and on the coupon-selection row to the activity's onClick. The
 * constructor looks up each id under a source view, casts the view to the field's type and stores
 * it on the target. unbind clears the same fields and detaches both click listeners. The two
 * clickable views are also kept in this object's own fields, so unbind can still reach them after
 * the target's fields are nulled. unbind works only once per binding.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class SelectServerPayMoneyShowActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is how a later
   * unbind knows the bindings are already cleared.
   */
  private SelectServerPayMoneyShowActivity target;

  /**
   * Kept here so unbind can remove the commit view's click listener after the target field is
   * nulled.
   */
  private View tvCommitView;

  private View llSelectCouponView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view.
   */
  @UiThread
  public SelectServerPayMoneyShowActivity_ViewBinding(SelectServerPayMoneyShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServerPayMoneyShowActivity_ViewBinding(final SelectServerPayMoneyShowActivity target,
      View source) {
    this.target = target;

    View view;
    // view_line is bound as a plain View, so no type cast is checked for it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // Each required lookup throws if the id is missing or the view is of another type, so the
    // layout must hold every id bound here.
    target.ll_coupon_price = Utils.findRequiredViewAsType(source, R.id.ll_coupon_price, "field 'll_coupon_price'", LinearLayout.class);
    target.tv_server_name = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
    target.tv_server_score = Utils.findRequiredViewAsType(source, R.id.tv_server_score, "field 'tv_server_score'", TextView.class);
    target.tv_server_level = Utils.findRequiredViewAsType(source, R.id.tv_server_level, "field 'tv_server_level'", TextView.class);
    target.tv_count_already_complete = Utils.findRequiredViewAsType(source, R.id.tv_count_already_complete, "field 'tv_count_already_complete'", TextView.class);
    target.tv_count_total_bid = Utils.findRequiredViewAsType(source, R.id.tv_count_total_bid, "field 'tv_count_total_bid'", TextView.class);
    target.tv_bid_total_money = Utils.findRequiredViewAsType(source, R.id.tv_bid_total_money, "field 'tv_bid_total_money'", TextView.class);
    target.tv_bid_total_money2 = Utils.findRequiredViewAsType(source, R.id.tv_bid_total_money2, "field 'tv_bid_total_money2'", TextView.class);
    target.tv_coupon_money_show = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money_show, "field 'tv_coupon_money_show'", TextView.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    target.tv_call_for_bid_money = Utils.findRequiredViewAsType(source, R.id.tv_call_for_bid_money, "field 'tv_call_for_bid_money'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_pay_money2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money2, "field 'tv_pay_money2'", TextView.class);
    // The error text names both the field and the onClick method, because both depend on this one
    // id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap on commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLayoutDeposit = Utils.findRequiredViewAsType(source, R.id.ll_layout_deposit, "field 'llLayoutDeposit'", LinearLayout.class);
    // Both clickable views call the same onClick with the clicked view, whose id tells them apart.
    view = Utils.findRequiredView(source, R.id.ll_select_coupon, "field 'll_select_coupon' and method 'onClick'");
    target.ll_select_coupon = Utils.castView(view, R.id.ll_select_coupon, "field 'll_select_coupon'", LinearLayout.class);
    llSelectCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectServerPayMoneyShowActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops holding the activity.
    this.target = null;

    target.view_line = null;
    target.ll_coupon_price = null;
    target.tv_server_name = null;
    target.tv_server_score = null;
    target.tv_server_level = null;
    target.tv_count_already_complete = null;
    target.tv_count_total_bid = null;
    target.tv_bid_total_money = null;
    target.tv_bid_total_money2 = null;
    target.tv_coupon_money_show = null;
    target.tv_coupon_money = null;
    target.tv_call_for_bid_money = null;
    target.tv_pay_money = null;
    target.tv_pay_money2 = null;
    target.tv_commit = null;
    target.llLayoutDeposit = null;
    target.ll_select_coupon = null;

    // Detaching the listeners drops the anonymous classes, which capture the target activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llSelectCouponView.setOnClickListener(null);
    llSelectCouponView = null;
  }
}
