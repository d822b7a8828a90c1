/*
 * Fills twenty-eight view fields of a QuotationOrderDetailNewActivity from its layout by id and
 * sets each back to null in unbind. No click listeners are set, so views are only looked up and
 * released. Every lookup is required: a layout lacking any of these ids, or holding another view
 * type under one, makes the constructor throw IllegalStateException, and no field after that one
 * is set.
 */
package com.norvotia.c.client.appserv.ui.home.quotation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class QuotationOrderDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private QuotationOrderDetailNewActivity target;

  @UiThread
  public QuotationOrderDetailNewActivity_ViewBinding(QuotationOrderDetailNewActivity target) {
    // Delegates with the window's decor view as root, so the activity's content view must exist
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationOrderDetailNewActivity_ViewBinding(QuotationOrderDetailNewActivity target, View source) {
    this.target = target;

    // Each cast is checked during lookup: a view with the right id but another class fails here
    // with IllegalStateException, not with a ClassCastException later.
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_baojia_price = Utils.findRequiredViewAsType(source, R.id.tv_baojia_price, "field 'tv_baojia_price'", TextView.class);
    target.tv_plate_price = Utils.findRequiredViewAsType(source, R.id.tv_plate_price, "field 'tv_plate_price'", TextView.class);
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    target.tv_protocol2 = Utils.findRequiredViewAsType(source, R.id.tv_protocol2, "field 'tv_protocol2'", TextView.class);
    target.ll_protocol1 = Utils.findRequiredViewAsType(source, R.id.ll_protocol1, "field 'll_protocol1'", LinearLayout.class);
    target.ll_protocol2 = Utils.findRequiredViewAsType(source, R.id.ll_protocol2, "field 'll_protocol2'", LinearLayout.class);
    target.img_check_protocol = Utils.findRequiredViewAsType(source, R.id.img_check_protocol, "field 'img_check_protocol'", ImageView.class);
    // Field and id differ: rl_check_top is taken from the view with id rl_check_protocol, expected
    // here as a RelativeLayout, while QuotationNewActivity's binding expects that id as a
    // LinearLayout.
    target.rl_check_top = Utils.findRequiredViewAsType(source, R.id.rl_check_protocol, "field 'rl_check_top'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.tv_tax_price = Utils.findRequiredViewAsType(source, R.id.tv_tax_price, "field 'tv_tax_price'", TextView.class);
    target.tv_real_income = Utils.findRequiredViewAsType(source, R.id.tv_real_income, "field 'tv_real_income'", TextView.class);
    target.tv_promise_service_days = Utils.findRequiredViewAsType(source, R.id.tv_promise_service_days, "field 'tv_promise_service_days'", TextView.class);
    target.tv_overdue_promise_price = Utils.findRequiredViewAsType(source, R.id.tv_overdue_promise_price, "field 'tv_overdue_promise_price'", TextView.class);
    target.tv_pay_total_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_price, "field 'tv_pay_total_price'", TextView.class);
    target.ll_project_quote_price = Utils.findRequiredViewAsType(source, R.id.ll_project_quote_price, "field 'll_project_quote_price'", LinearLayout.class);
    target.ll_bid_guarantee_price = Utils.findRequiredViewAsType(source, R.id.ll_bid_guarantee_price, "field 'll_bid_guarantee_price'", LinearLayout.class);
    target.et_service_guarantee_price = Utils.findRequiredViewAsType(source, R.id.et_service_guarantee_price, "field 'et_service_guarantee_price'", EditText.class);
    target.tv_item_count = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tv_item_count'", TextView.class);
    target.img_real_income = Utils.findRequiredViewAsType(source, R.id.img_real_income, "field 'img_real_income'", ImageView.class);
    target.img_real_income2 = Utils.findRequiredViewAsType(source, R.id.img_real_income2, "field 'img_real_income2'", ImageView.class);
    target.imgTiShi = Utils.findRequiredViewAsType(source, R.id.img_tishi, "field 'imgTiShi'", ImageView.class);
    target.imgHetong = Utils.findRequiredViewAsType(source, R.id.img_hetong, "field 'imgHetong'", ImageView.class);
    target.rlAgreeHetong = Utils.findRequiredViewAsType(source, R.id.rl_agree_hetong, "field 'rlAgreeHetong'", RelativeLayout.class);
    target.ivAgreeHetong = Utils.findRequiredViewAsType(source, R.id.iv_agree_hetong, "field 'ivAgreeHetong'", ImageView.class);
    target.ivLvyueTishi = Utils.findRequiredViewAsType(source, R.id.iv_lvyue_tishi, "field 'ivLvyueTishi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationOrderDetailNewActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to these views; a read of any of them
    // after unbind gives null.
    target.tv_order_name = null;
    target.tv_baojia_price = null;
    target.tv_plate_price = null;
    target.tv_protocol = null;
    target.tv_protocol2 = null;
    target.ll_protocol1 = null;
    target.ll_protocol2 = null;
    target.img_check_protocol = null;
    target.rl_check_top = null;
    target.tvPay = null;
    target.img_check = null;
    target.rl_check = null;
    target.tv_tax_price = null;
    target.tv_real_income = null;
    target.tv_promise_service_days = null;
    target.tv_overdue_promise_price = null;
    target.tv_pay_total_price = null;
    target.ll_project_quote_price = null;
    target.ll_bid_guarantee_price = null;
    target.et_service_guarantee_price = null;
    target.tv_item_count = null;
    target.img_real_income = null;
    target.img_real_income2 = null;
    target.imgTiShi = null;
    target.imgHetong = null;
    target.rlAgreeHetong = null;
    target.ivAgreeHetong = null;
    target.ivLvyueTishi = null;
  }
}
