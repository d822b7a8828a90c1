/*
 * Connects a MarketOrderBoughtDetailActivity to the views of its inflated layout. Each view id is
 * looked up under a root view, and the typed result is stored in the matching field of the
 * activity. unbind later releases those references. The constructor must run after the activity's
 * content view is in place, because every lookup is required and fails at once when an id is
 * absent or the view has another class. Binding and unbinding share the single target reference,
 * so adding or removing a bound view means editing both lists together, plus the field on the
 * activity.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements the Unbinder contract, so callers keep the returned object and call unbind once, when
 * the activity's views should no longer be reached.
 */
public class MarketOrderBoughtDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. A null value is the marker that the
   * bindings are already cleared, and nothing resets it afterwards.
   */
  private MarketOrderBoughtDetailActivity target;

  /**
   * Entry point for an activity: the window's decor view is the root under which all ids are
   * searched. This must therefore run after setContentView, otherwise the first required lookup
   * throws IllegalStateException.
   */
  @UiThread
  public MarketOrderBoughtDetailActivity_ViewBinding(MarketOrderBoughtDetailActivity target) {
    // Delegates to the two-argument constructor, so both entry points do identical lookups against
    // the chosen root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketOrderBoughtDetailActivity_ViewBinding(MarketOrderBoughtDetailActivity target,
      View source) {
    // Stored before any lookup. If a lookup throws, the constructor never returns and no caller
    // gets an Unbinder, although fields assigned before the failing line stay set on the activity.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and throws IllegalStateException
    // naming the quoted field description if nothing is found. It then casts to the given class,
    // again throwing IllegalStateException when the view has another type. The quoted text only
    // feeds the error message, so it should match the activity field name.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    // Lookups run one per line in the order written. The order does not change the result when all
    // views exist, but it decides which missing id is reported, since the first failure stops the
    // rest.
    target.layout_comment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    target.comment_info_type = Utils.findRequiredViewAsType(source, R.id.comment_info_type, "field 'comment_info_type'", TextView.class);
    // Every LinearLayout lookup like this one needs the layout element to be a LinearLayout or a
    // subclass. A view of another type under this id fails the cast at bind time, not later when
    // the field is used.
    target.layout_tuikuan_success = Utils.findRequiredViewAsType(source, R.id.layout_tuikuan_success, "field 'layout_tuikuan_success'", LinearLayout.class);
    target.layout_order_close_for_refund = Utils.findRequiredViewAsType(source, R.id.layout_order_close_for_refund, "field 'layout_order_close_for_refund'", LinearLayout.class);
    target.layout_order_close_for_maijia_close = Utils.findRequiredViewAsType(source, R.id.layout_order_close_for_maijia_close, "field 'layout_order_close_for_maijia_close'", LinearLayout.class);
    target.layout_maijia_agree_refunding_ll = Utils.findRequiredViewAsType(source, R.id.layout_maijia_agree_refunding_ll, "field 'layout_maijia_agree_refunding_ll'", LinearLayout.class);
    target.layout_wait_for_success_reject_yanshou = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_success_reject_yanshou, "field 'layout_wait_for_success_reject_yanshou'", LinearLayout.class);
    target.layout_wait_for_success_maijia_reject = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_success_maijia_reject, "field 'layout_wait_for_success_maijia_reject'", LinearLayout.class);
    target.layout_wait_for_maijia_pay_baozhengjin = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_maijia_pay_baozhengjin, "field 'layout_wait_for_maijia_pay_baozhengjin'", LinearLayout.class);
    target.layout_wait_for_maijia_fabu_xianshang_biangeng = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_maijia_fabu_xianshang_biangeng, "field 'layout_wait_for_maijia_fabu_xianshang_biangeng'", LinearLayout.class);
    target.layout_maijia_apply_check = Utils.findRequiredViewAsType(source, R.id.layout_maijia_apply_check, "field 'layout_maijia_apply_check'", LinearLayout.class);
    target.layout_completed_to_comment = Utils.findRequiredViewAsType(source, R.id.layout_completed_to_comment, "field 'layout_completed_to_comment'", LinearLayout.class);
    target.layout_wait_for_success_maijia_zixing_banli = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_success_maijia_zixing_banli, "field 'layout_wait_for_success_maijia_zixing_banli'", LinearLayout.class);
    target.layout_wait_for_pay = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_pay, "field 'layout_wait_for_pay'", LinearLayout.class);
    target.layout_order_close_for_bzj_close = Utils.findRequiredViewAsType(source, R.id.layout_order_close_for_bzj_close, "field 'layout_order_close_for_bzj_close'", LinearLayout.class);
    // Some ids, like this one, are written in camel case rather than lower case with underscores.
    // The id constant and the field name match only by convention; nothing here checks that they
    // agree.
    target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
    target.sale_user_info_ll = Utils.findRequiredViewAsType(source, R.id.sale_user_info_ll, "field 'sale_user_info_ll'", LinearLayout.class);
    target.enterprise_name = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterprise_name'", TextView.class);
    target.enterprise_No = Utils.findRequiredViewAsType(source, R.id.enterprise_No, "field 'enterprise_No'", TextView.class);
    target.enterprise_tel = Utils.findRequiredViewAsType(source, R.id.enterprise_tel, "field 'enterprise_tel'", TextView.class);
    // ImageView lookups only obtain the view; loading any picture into it is left to the activity.
    target.market_iv_goods_image = Utils.findRequiredViewAsType(source, R.id.market_iv_goods_image, "field 'market_iv_goods_image'", ImageView.class);
    target.market_tv_goods_name = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_name, "field 'market_tv_goods_name'", TextView.class);
    target.market_tv_goods_price = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_price, "field 'market_tv_goods_price'", TextView.class);
    target.order_bought_fee = Utils.findRequiredViewAsType(source, R.id.order_bought_fee, "field 'order_bought_fee'", TextView.class);
    target.market_tv_platform_price = Utils.findRequiredViewAsType(source, R.id.market_tv_platform_price, "field 'market_tv_platform_price'", TextView.class);
    target.coupone_info = Utils.findRequiredViewAsType(source, R.id.coupone_info, "field 'coupone_info'", TextView.class);
    target.market_tv_goods_actual_price = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_actual_price, "field 'market_tv_goods_actual_price'", TextView.class);
    target.arrow_right_icon = Utils.findRequiredViewAsType(source, R.id.arrow_right_icon, "field 'arrow_right_icon'", ImageView.class);
    // Here the id ll_zhedie differs from the field name llZhedie. The quoted description follows
    // the field, so an error message names llZhedie even though the layout uses ll_zhedie.
    target.llZhedie = Utils.findRequiredViewAsType(source, R.id.ll_zhedie, "field 'llZhedie'", LinearLayout.class);
    target.layout_market_tv_refund_tip = Utils.findRequiredViewAsType(source, R.id.layout_market_tv_refund_tip, "field 'layout_market_tv_refund_tip'", LinearLayout.class);
    target.layout_maijia_pay_baozhengjin_tip = Utils.findRequiredViewAsType(source, R.id.layout_maijia_pay_baozhengjin_tip, "field 'layout_maijia_pay_baozhengjin_tip'", LinearLayout.class);
    target.layout_market_dianzi_hetong = Utils.findRequiredViewAsType(source, R.id.layout_market_dianzi_hetong, "field 'layout_market_dianzi_hetong'", LinearLayout.class);
    target.layout_market_wzf_order_ll = Utils.findRequiredViewAsType(source, R.id.layout_market_wzf_order_ll, "field 'layout_market_wzf_order_ll'", LinearLayout.class);
    // Despite its layout_ prefix, this view is cast to TextView, so the element with this id in
    // the layout must be a TextView or a subclass. Changing it to a LinearLayout there would make
    // this line throw at bind time.
    target.layout_market_cancel_order = Utils.findRequiredViewAsType(source, R.id.layout_market_cancel_order, "field 'layout_market_cancel_order'", TextView.class);
    target.layout_market_attention_maijia_pay_baozhengjin = Utils.findRequiredViewAsType(source, R.id.layout_market_attention_maijia_pay_baozhengjin, "field 'layout_market_attention_maijia_pay_baozhengjin'", LinearLayout.class);
    target.layout_market_select_biangeng_way = Utils.findRequiredViewAsType(source, R.id.layout_market_select_biangeng_way, "field 'layout_market_select_biangeng_way'", LinearLayout.class);
    target.market_tv_offline_change = Utils.findRequiredViewAsType(source, R.id.market_tv_offline_change, "field 'market_tv_offline_change'", TextView.class);
    target.market_tv_online_change = Utils.findRequiredViewAsType(source, R.id.market_tv_online_change, "field 'market_tv_online_change'", TextView.class);
    target.layout_market_apply_refund = Utils.findRequiredViewAsType(source, R.id.layout_market_apply_refund, "field 'layout_market_apply_refund'", LinearLayout.class);
    // Same case as the cancel-order entry above: a layout_ name bound as TextView, so the field
    // type on the activity must accept a TextView.
    target.layout_market_pay_order = Utils.findRequiredViewAsType(source, R.id.layout_market_pay_order, "field 'layout_market_pay_order'", TextView.class);
    target.layout_cancel_refund_ll = Utils.findRequiredViewAsType(source, R.id.layout_cancel_refund_ll, "field 'layout_cancel_refund_ll'", LinearLayout.class);
    target.market_order_check_container = Utils.findRequiredViewAsType(source, R.id.market_order_check_container, "field 'market_order_check_container'", LinearLayout.class);
    target.market_tv_order_check_submit = Utils.findRequiredViewAsType(source, R.id.market_tv_order_check_submit, "field 'market_tv_order_check_submit'", TextView.class);
    target.market_tv_order_check_detail = Utils.findRequiredViewAsType(source, R.id.market_tv_order_check_detail, "field 'market_tv_order_check_detail'", TextView.class);
    // Bound as SmartRefreshLayout from the refresh library, so the layout element must be that
    // class or a subclass for the cast to succeed. No refresh listener is attached here.
    target.bought_order_info_smart = Utils.findRequiredViewAsType(source, R.id.bought_order_info_smart, "field 'bought_order_info_smart'", SmartRefreshLayout.class);
    // These four image views are bound independently; nothing in the binding links them or sets
    // their state.
    target.iv_dfk = Utils.findRequiredViewAsType(source, R.id.iv_dfk, "field 'iv_dfk'", ImageView.class);
    target.iv_yfk = Utils.findRequiredViewAsType(source, R.id.iv_yfk, "field 'iv_yfk'", ImageView.class);
    target.iv_djywc = Utils.findRequiredViewAsType(source, R.id.iv_djywc, "field 'iv_djywc'", ImageView.class);
    target.iv_dpj = Utils.findRequiredViewAsType(source, R.id.iv_dpj, "field 'iv_dpj'", ImageView.class);
    target.order_bought_evaluate = Utils.findRequiredViewAsType(source, R.id.order_bought_evaluate, "field 'order_bought_evaluate'", TextView.class);
    target.dianzihetong_tv = Utils.findRequiredViewAsType(source, R.id.dianzihetong_tv, "field 'dianzihetong_tv'", TextView.class);
    target.market_iv_more = Utils.findRequiredViewAsType(source, R.id.market_iv_more, "field 'market_iv_more'", ImageView.class);
    target.layout_tuikuaning_ll = Utils.findRequiredViewAsType(source, R.id.layout_tuikuaning_ll, "field 'layout_tuikuaning_ll'", LinearLayout.class);
    target.bought_look_info_tv = Utils.findRequiredViewAsType(source, R.id.bought_look_info_tv, "field 'bought_look_info_tv'", TextView.class);
    target.bought_order_amount = Utils.findRequiredViewAsType(source, R.id.bought_order_amount, "field 'bought_order_amount'", TextView.class);
    // This container is the only one cast to RelativeLayout. The field on the activity must have a
    // type that a RelativeLayout can be assigned to, and the layout element must really be one.
    target.bought_order_refund_amount_ll = Utils.findRequiredViewAsType(source, R.id.bought_order_refund_amount_ll, "field 'bought_order_refund_amount_ll'", RelativeLayout.class);
    target.llTui = Utils.findRequiredViewAsType(source, R.id.ll_tui, "field 'llTui'", LinearLayout.class);
    target.wait_pay_msg = Utils.findRequiredViewAsType(source, R.id.wait_pay_msg, "field 'wait_pay_msg'", TextView.class);
    target.tv_tui_sucess = Utils.findRequiredViewAsType(source, R.id.tv_tui_sucess, "field 'tv_tui_sucess'", TextView.class);
    target.bought_refund_order_reason = Utils.findRequiredViewAsType(source, R.id.bought_refund_order_reason, "field 'bought_refund_order_reason'", TextView.class);
    target.layout_wait_for_jujuetuikuan_ll = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_jujuetuikuan_ll, "field 'layout_wait_for_jujuetuikuan_ll'", LinearLayout.class);
    target.yanshou_person_jujuetuikuan_yy = Utils.findRequiredViewAsType(source, R.id.yanshou_person_jujuetuikuan_yy, "field 'yanshou_person_jujuetuikuan_yy'", TextView.class);
    target.refund_biangeng_type = Utils.findRequiredViewAsType(source, R.id.refund_biangeng_type, "field 'refund_biangeng_type'", TextView.class);
    target.look_online_result2 = Utils.findRequiredViewAsType(source, R.id.look_online_result2, "field 'look_online_result2'", TextView.class);
    target.look_online_result1 = Utils.findRequiredViewAsType(source, R.id.look_online_result1, "field 'look_online_result1'", TextView.class);
    target.buy_user_info_ll = Utils.findRequiredViewAsType(source, R.id.buy_user_info_ll, "field 'buy_user_info_ll'", LinearLayout.class);
    target.bought_order_total_amount_ll = Utils.findRequiredViewAsType(source, R.id.bought_order_total_amount_ll, "field 'bought_order_total_amount_ll'", LinearLayout.class);
    // Bound as RecyclerView. Binding sets neither an adapter nor a layout manager, so the activity
    // must attach those before the list can show rows.
    target.bought_order_refund_amount_rv = Utils.findRequiredViewAsType(source, R.id.bought_order_refund_amount_rv, "field 'bought_order_refund_amount_rv'", RecyclerView.class);
    target.llDingAll = Utils.findRequiredViewAsType(source, R.id.ll_ding_all, "field 'llDingAll'", LinearLayout.class);
    target.tvDingStatus = Utils.findRequiredViewAsType(source, R.id.tv_ding_status, "field 'tvDingStatus'", TextView.class);
    target.tvDingYing = Utils.findRequiredViewAsType(source, R.id.tv_ding_ying, "field 'tvDingYing'", TextView.class);
    target.tvDingShi = Utils.findRequiredViewAsType(source, R.id.tv_ding_shi, "field 'tvDingShi'", TextView.class);
    target.tvWeiStatus = Utils.findRequiredViewAsType(source, R.id.tv_wei_status, "field 'tvWeiStatus'", TextView.class);
    target.tvWeiYing = Utils.findRequiredViewAsType(source, R.id.tv_wei_ying, "field 'tvWeiYing'", TextView.class);
    target.tvWeiShi = Utils.findRequiredViewAsType(source, R.id.tv_wei_shi, "field 'tvWeiShi'", TextView.class);
    target.tvDingInfo = Utils.findRequiredViewAsType(source, R.id.tv_ding_info, "field 'tvDingInfo'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.layout_do_online_change_ll = Utils.findRequiredViewAsType(source, R.id.layout_do_online_change_ll, "field 'layout_do_online_change_ll'", LinearLayout.class);
    target.goumairen_name = Utils.findRequiredViewAsType(source, R.id.goumairen_name, "field 'goumairen_name'", TextView.class);
    target.goumairen_address = Utils.findRequiredViewAsType(source, R.id.goumairen_address, "field 'goumairen_address'", TextView.class);
    target.goumairen_title = Utils.findRequiredViewAsType(source, R.id.goumairen_title, "field 'goumairen_title'", TextView.class);
    target.goumairen_phone = Utils.findRequiredViewAsType(source, R.id.goumairen_phone, "field 'goumairen_phone'", TextView.class);
    target.tvSellerChange = Utils.findRequiredViewAsType(source, R.id.tv_seller_change, "field 'tvSellerChange'", TextView.class);
    target.tvSellerContent = Utils.findRequiredViewAsType(source, R.id.tv_seller_content, "field 'tvSellerContent'", TextView.class);
    target.llYizhifu = Utils.findRequiredViewAsType(source, R.id.ll_yizhifu, "field 'llYizhifu'", LinearLayout.class);
    target.llAllBottom = Utils.findRequiredViewAsType(source, R.id.ll_all_bottom, "field 'llAllBottom'", LinearLayout.class);
    target.seller_name = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'seller_name'", TextView.class);
    target.lianxi_maijia = Utils.findRequiredViewAsType(source, R.id.lianxi_maijia, "field 'lianxi_maijia'", TextView.class);
    target.dingdan_bianhao = Utils.findRequiredViewAsType(source, R.id.dingdan_bianhao, "field 'dingdan_bianhao'", TextView.class);
    target.jiaoyi_shijian = Utils.findRequiredViewAsType(source, R.id.jiaoyi_shijian, "field 'jiaoyi_shijian'", TextView.class);
    target.shangpin_bianhao = Utils.findRequiredViewAsType(source, R.id.shangpin_bianhao, "field 'shangpin_bianhao'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.layout_main_process = Utils.findRequiredViewAsType(source, R.id.layout_main_process, "field 'layout_main_process'", LinearLayout.class);
    target.bought_xianshang_change_tv = Utils.findRequiredViewAsType(source, R.id.bought_xianshang_change_tv, "field 'bought_xianshang_change_tv'", TextView.class);
    target.yanshou_person_type = Utils.findRequiredViewAsType(source, R.id.yanshou_person_type, "field 'yanshou_person_type'", TextView.class);
    target.online_msg = Utils.findRequiredViewAsType(source, R.id.online_msg, "field 'online_msg'", TextView.class);
    target.market_iv_kefu = Utils.findRequiredViewAsType(source, R.id.market_iv_kefu, "field 'market_iv_kefu'", ImageView.class);
    target.look_online_result4 = Utils.findRequiredViewAsType(source, R.id.look_online_result4, "field 'look_online_result4'", TextView.class);
    target.tv_ding_youhui = Utils.findRequiredViewAsType(source, R.id.tv_ding_youhui, "field 'tv_ding_youhui'", TextView.class);
    target.order_cancel_refund = Utils.findRequiredViewAsType(source, R.id.order_cancel_refund, "field 'order_cancel_refund'", TextView.class);
    // Second RecyclerView in the layout, with the same need for an adapter and a layout manager
    // set outside this binding.
    target.bought_fee_rv = Utils.findRequiredViewAsType(source, R.id.bought_fee_rv, "field 'bought_fee_rv'", RecyclerView.class);
    target.tvHetongRead = Utils.findRequiredViewAsType(source, R.id.tv_hetong_read, "field 'tvHetongRead'", TextView.class);
    target.pay_title_type = Utils.findRequiredViewAsType(source, R.id.pay_title_type, "field 'pay_title_type'", TextView.class);
    target.bought_dbz_iv = Utils.findRequiredViewAsType(source, R.id.bought_dbz_iv, "field 'bought_dbz_iv'", ImageView.class);
    target.bought_dbz_iv_2 = Utils.findRequiredViewAsType(source, R.id.bought_dbz_iv_2, "field 'bought_dbz_iv_2'", ImageView.class);
    target.market_bought_fee_gh = Utils.findRequiredViewAsType(source, R.id.market_bought_fee_gh, "field 'market_bought_fee_gh'", TextView.class);
    target.market_bought_fee_gh_2 = Utils.findRequiredViewAsType(source, R.id.market_bought_fee_gh_2, "field 'market_bought_fee_gh_2'", TextView.class);
    target.tv_fuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tv_fuwufei'", TextView.class);
    target.plat_amount = Utils.findRequiredViewAsType(source, R.id.plat_amount, "field 'plat_amount'", TextView.class);
    target.tv_fukuan_style = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_style, "field 'tv_fukuan_style'", TextView.class);
    target.tv_shifu = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'tv_shifu'", TextView.class);
    target.tvDaiFu = Utils.findRequiredViewAsType(source, R.id.tv_dai_fu, "field 'tvDaiFu'", TextView.class);
    target.tv_tui_progress = Utils.findRequiredViewAsType(source, R.id.tv_tui_progress, "field 'tv_tui_progress'", TextView.class);
    target.ll_market_order_bought_settlement_operation = Utils.findRequiredViewAsType(source, R.id.ll_market_order_bought_settlement_operation, "field 'll_market_order_bought_settlement_operation'", LinearLayout.class);
    // The id empty_view is stored in mEmptyView and cast to the app's own EmptyView class, so that
    // custom view must be what the layout declares under this id.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    // Last lookup. If every call above returned, all the listed fields on the activity are
    // non-null after construction.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the per-view nulling, while the local
    // still reaches the activity.
    MarketOrderBoughtDetailActivity target = this.target;
    // Guards against a second call: after the first unbind the field is null, so repeating the
    // call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding no longer holds the activity and any later
    // call hits the guard above.
    this.target = null;

    // Each view field assigned in the constructor is set back to null here, so the activity stops
    // holding its views. Code that dereferences these fields after unbind will get a
    // NullPointerException.
    target.market_back = null;
    target.tv_title_market_center = null;
    target.layout_comment = null;
    target.comment_info_type = null;
    target.layout_tuikuan_success = null;
    target.layout_order_close_for_refund = null;
    target.layout_order_close_for_maijia_close = null;
    target.layout_maijia_agree_refunding_ll = null;
    target.layout_wait_for_success_reject_yanshou = null;
    target.layout_wait_for_success_maijia_reject = null;
    target.layout_wait_for_maijia_pay_baozhengjin = null;
    target.layout_wait_for_maijia_fabu_xianshang_biangeng = null;
    target.layout_maijia_apply_check = null;
    target.layout_completed_to_comment = null;
    target.layout_wait_for_success_maijia_zixing_banli = null;
    target.layout_wait_for_pay = null;
    target.layout_order_close_for_bzj_close = null;
    target.orderType = null;
    target.sale_user_info_ll = null;
    target.enterprise_name = null;
    target.enterprise_No = null;
    target.enterprise_tel = null;
    target.market_iv_goods_image = null;
    target.market_tv_goods_name = null;
    target.market_tv_goods_price = null;
    target.order_bought_fee = null;
    target.market_tv_platform_price = null;
    target.coupone_info = null;
    target.market_tv_goods_actual_price = null;
    target.arrow_right_icon = null;
    target.llZhedie = null;
    target.layout_market_tv_refund_tip = null;
    target.layout_maijia_pay_baozhengjin_tip = null;
    target.layout_market_dianzi_hetong = null;
    target.layout_market_wzf_order_ll = null;
    target.layout_market_cancel_order = null;
    target.layout_market_attention_maijia_pay_baozhengjin = null;
    target.layout_market_select_biangeng_way = null;
    target.market_tv_offline_change = null;
    target.market_tv_online_change = null;
    target.layout_market_apply_refund = null;
    target.layout_market_pay_order = null;
    target.layout_cancel_refund_ll = null;
    target.market_order_check_container = null;
    target.market_tv_order_check_submit = null;
    target.market_tv_order_check_detail = null;
    // Nulling drops only the reference. Listeners set on the view elsewhere are not removed here.
    target.bought_order_info_smart = null;
    target.iv_dfk = null;
    target.iv_yfk = null;
    target.iv_djywc = null;
    target.iv_dpj = null;
    target.order_bought_evaluate = null;
    target.dianzihetong_tv = null;
    target.market_iv_more = null;
    target.layout_tuikuaning_ll = null;
    target.bought_look_info_tv = null;
    target.bought_order_amount = null;
    target.bought_order_refund_amount_ll = null;
    target.llTui = null;
    target.wait_pay_msg = null;
    target.tv_tui_sucess = null;
    target.bought_refund_order_reason = null;
    target.layout_wait_for_jujuetuikuan_ll = null;
    target.yanshou_person_jujuetuikuan_yy = null;
    target.refund_biangeng_type = null;
    target.look_online_result2 = null;
    target.look_online_result1 = null;
    target.buy_user_info_ll = null;
    target.bought_order_total_amount_ll = null;
    // The same rule applies to RecyclerView fields: any adapter attached to the view is left
    // untouched by this nulling.
    target.bought_order_refund_amount_rv = null;
    target.llDingAll = null;
    target.tvDingStatus = null;
    target.tvDingYing = null;
    target.tvDingShi = null;
    target.tvWeiStatus = null;
    target.tvWeiYing = null;
    target.tvWeiShi = null;
    target.tvDingInfo = null;
    target.tv_time = null;
    target.layout_do_online_change_ll = null;
    target.goumairen_name = null;
    target.goumairen_address = null;
    target.goumairen_title = null;
    target.goumairen_phone = null;
    target.tvSellerChange = null;
    target.tvSellerContent = null;
    target.llYizhifu = null;
    target.llAllBottom = null;
    target.seller_name = null;
    target.lianxi_maijia = null;
    target.dingdan_bianhao = null;
    target.jiaoyi_shijian = null;
    target.shangpin_bianhao = null;
    target.tvCancelReason = null;
    target.layout_main_process = null;
    target.bought_xianshang_change_tv = null;
    target.yanshou_person_type = null;
    target.online_msg = null;
    target.market_iv_kefu = null;
    target.look_online_result4 = null;
    target.tv_ding_youhui = null;
    target.order_cancel_refund = null;
    target.bought_fee_rv = null;
    target.tvHetongRead = null;
    target.pay_title_type = null;
    target.bought_dbz_iv = null;
    target.bought_dbz_iv_2 = null;
    target.market_bought_fee_gh = null;
    target.market_bought_fee_gh_2 = null;
    target.tv_fuwufei = null;
    target.plat_amount = null;
    target.tv_fukuan_style = null;
    target.tv_shifu = null;
    target.tvDaiFu = null;
    target.tv_tui_progress = null;
    target.ll_market_order_bought_settlement_operation = null;
    // When a lookup is added to or removed from the constructor, its matching null assignment must
    // be added or removed here too. Otherwise the field keeps its view after unbind.
    target.mEmptyView = null;
    // Final assignment. After it the activity holds no view reference from this binding, and this
    // Unbinder cannot be reused because its target is gone.
    target.llContainer = null;
  }
}
