/*
 * Binds the views of the refund-application screen to the matching fields of
 * MarketApplyRefundActivity, and clears them again on unbind. The constructor looks up each view
 * by resource id under a root view, checks its type and writes it into the activity's field. The
 * unbind method then sets every one of those fields to null. The two methods follow the Butter
 * Knife Unbinder contract: build once after the layout exists, call unbind at most once.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; nulled by unbind so this object no longer holds the
   * activity, and used there to detect a second unbind.
   */
  private MarketApplyRefundActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * layout; the layout must already be set, or every required lookup fails.
   */
  @UiThread
  public MarketApplyRefundActivity_ViewBinding(MarketApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes each field directly, which works only because the activity's fields are not private and
   * sit in the same package; a lookup that fails throws, leaving the fields before it assigned and
   * the rest untouched.
   */
  @UiThread
  public MarketApplyRefundActivity_ViewBinding(MarketApplyRefundActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; the quoted
    // description names the field so that a missing id or a wrong view type produces an exception
    // that says which field failed.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_iv_more = Utils.findRequiredViewAsType(source, R.id.market_iv_more, "field 'market_iv_more'", ImageView.class);
    target.market_tv_apply_refund_cancel = Utils.findRequiredViewAsType(source, R.id.market_tv_apply_refund_cancel, "field 'market_tv_apply_refund_cancel'", TextView.class);
    target.market_tv_apply_refund_submit = Utils.findRequiredViewAsType(source, R.id.market_tv_apply_refund_submit, "field 'market_tv_apply_refund_submit'", TextView.class);
    target.market_tv_goods_name = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_name, "field 'market_tv_goods_name'", TextView.class);
    target.market_tv_goods_price = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_price, "field 'market_tv_goods_price'", TextView.class);
    target.apply_pay_money = Utils.findRequiredViewAsType(source, R.id.apply_pay_money, "field 'apply_pay_money'", TextView.class);
    target.market_tv_platform_price = Utils.findRequiredViewAsType(source, R.id.market_tv_platform_price, "field 'market_tv_platform_price'", TextView.class);
    target.apply_coupones_info = Utils.findRequiredViewAsType(source, R.id.apply_coupones_info, "field 'apply_coupones_info'", TextView.class);
    target.market_tv_goods_actual_price = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_actual_price, "field 'market_tv_goods_actual_price'", TextView.class);
    target.plat_info_money = Utils.findRequiredViewAsType(source, R.id.plat_info_money, "field 'plat_info_money'", TextView.class);
    target.market_iv_goods_image = Utils.findRequiredViewAsType(source, R.id.market_iv_goods_image, "field 'market_iv_goods_image'", ImageView.class);
    // The two EditText fields, this one and apply_refund_yy_et, are the screen's input views;
    // every other binding here is display or layout only.
    target.et_apply_refund_money = Utils.findRequiredViewAsType(source, R.id.et_apply_refund_money, "field 'et_apply_refund_money'", EditText.class);
    target.refund_chat = Utils.findRequiredViewAsType(source, R.id.refund_chat, "field 'refund_chat'", TextView.class);
    target.tv_opr_price = Utils.findRequiredViewAsType(source, R.id.tv_opr_price, "field 'tv_opr_price'", TextView.class);
    target.refund_ll = Utils.findRequiredViewAsType(source, R.id.refund_ll, "field 'refund_ll'", LinearLayout.class);
    target.apply_refund_yy_et = Utils.findRequiredViewAsType(source, R.id.apply_refund_yy_et, "field 'apply_refund_yy_et'", EditText.class);
    target.layout_market_refund_cancel = Utils.findRequiredViewAsType(source, R.id.layout_market_refund_cancel, "field 'layout_market_refund_cancel'", LinearLayout.class);
    target.market_tv_refund_cancel = Utils.findRequiredViewAsType(source, R.id.market_tv_refund_cancel, "field 'market_tv_refund_cancel'", TextView.class);
    target.layout_select_order_cancel_reason = Utils.findRequiredViewAsType(source, R.id.layout_select_order_cancel_reason, "field 'layout_select_order_cancel_reason'", LinearLayout.class);
    target.market_tv_location = Utils.findRequiredViewAsType(source, R.id.market_tv_location, "field 'market_tv_location'", TextView.class);
    // Here the field name (cbRead) differs from the resource id (cb_read), so renaming either side
    // means editing both the id argument and the description string.
    target.cbRead = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'cbRead'", CheckBox.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // Both RecyclerView fields are bound as views only; their adapters and layout managers are not
    // set here.
    target.apply_refund_rv = Utils.findRequiredViewAsType(source, R.id.apply_refund_rv, "field 'apply_refund_rv'", RecyclerView.class);
    target.rv_tui_dongtai = Utils.findRequiredViewAsType(source, R.id.rv_tui_dongtai, "field 'rv_tui_dongtai'", RecyclerView.class);
    target.tv_tui_all = Utils.findRequiredViewAsType(source, R.id.tv_tui_all, "field 'tv_tui_all'", TextView.class);
    target.tv_money_price = Utils.findRequiredViewAsType(source, R.id.tv_money_price, "field 'tv_money_price'", TextView.class);
    target.apply_refund_ghf = Utils.findRequiredViewAsType(source, R.id.apply_refund_ghf, "field 'apply_refund_ghf'", TextView.class);
    target.tv_applay_money = Utils.findRequiredViewAsType(source, R.id.tv_applay_money, "field 'tv_applay_money'", TextView.class);
    // The camel-case fields from here down map to snake-case ids; keep each id, field and
    // description in step when changing the layout.
    target.arrowRightIcon = Utils.findRequiredViewAsType(source, R.id.arrow_right_icon, "field 'arrowRightIcon'", ImageView.class);
    target.llZhedie = Utils.findRequiredViewAsType(source, R.id.ll_zhedie, "field 'llZhedie'", LinearLayout.class);
    target.tvFuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tvFuwufei'", TextView.class);
    target.platAmount = Utils.findRequiredViewAsType(source, R.id.plat_amount, "field 'platAmount'", TextView.class);
    target.tvShifu = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'tvShifu'", TextView.class);
    target.llDingAll = Utils.findRequiredViewAsType(source, R.id.ll_ding_all, "field 'llDingAll'", LinearLayout.class);
    target.tvDingStatus = Utils.findRequiredViewAsType(source, R.id.tv_ding_status, "field 'tvDingStatus'", TextView.class);
    target.tvDingYing = Utils.findRequiredViewAsType(source, R.id.tv_ding_ying, "field 'tvDingYing'", TextView.class);
    target.tvDingShi = Utils.findRequiredViewAsType(source, R.id.tv_ding_shi, "field 'tvDingShi'", TextView.class);
    target.tvWeiStatus = Utils.findRequiredViewAsType(source, R.id.tv_wei_status, "field 'tvWeiStatus'", TextView.class);
    target.tvWeiYing = Utils.findRequiredViewAsType(source, R.id.tv_wei_ying, "field 'tvWeiYing'", TextView.class);
    target.tvWeiShi = Utils.findRequiredViewAsType(source, R.id.tv_wei_shi, "field 'tvWeiShi'", TextView.class);
    target.tvDingInfo = Utils.findRequiredViewAsType(source, R.id.tv_ding_info, "field 'tvDingInfo'", TextView.class);
    target.tvDingYouHui = Utils.findRequiredViewAsType(source, R.id.tv_ding_youhui, "field 'tvDingYouHui'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling it, so the fields can still be cleared after the
    // binding lets go of the activity.
    MarketApplyRefundActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, one for one, so the activity holds no views
    // after unbind; a field added to the constructor must also be added here.
    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_iv_more = null;
    target.market_tv_apply_refund_cancel = null;
    target.market_tv_apply_refund_submit = null;
    target.market_tv_goods_name = null;
    target.market_tv_goods_price = null;
    target.apply_pay_money = null;
    target.market_tv_platform_price = null;
    target.apply_coupones_info = null;
    target.market_tv_goods_actual_price = null;
    target.plat_info_money = null;
    target.market_iv_goods_image = null;
    target.et_apply_refund_money = null;
    target.refund_chat = null;
    target.tv_opr_price = null;
    target.refund_ll = null;
    target.apply_refund_yy_et = null;
    target.layout_market_refund_cancel = null;
    target.market_tv_refund_cancel = null;
    target.layout_select_order_cancel_reason = null;
    target.market_tv_location = null;
    target.cbRead = null;
    target.tvRule = null;
    target.apply_refund_rv = null;
    target.rv_tui_dongtai = null;
    target.tv_tui_all = null;
    target.tv_money_price = null;
    target.apply_refund_ghf = null;
    target.tv_applay_money = null;
    target.arrowRightIcon = null;
    target.llZhedie = null;
    target.tvFuwufei = null;
    target.platAmount = null;
    target.tvShifu = null;
    target.llDingAll = null;
    target.tvDingStatus = null;
    target.tvDingYing = null;
    target.tvDingShi = null;
    target.tvWeiStatus = null;
    target.tvWeiYing = null;
    target.tvWeiShi = null;
    target.tvDingInfo = null;
    target.tvDingYouHui = null;
  }
}
