/*
 * Looks up the views of a sales order detail screen by resource id, casts each to its expected
 * widget type and stores it in a field of the MarketOrderSalesDetailActivity passed in, then
 * clears those same fields on request. Construction does every lookup at once against a root view,
 * by default the activity window's decor view, so the activity's layout must already be set when
 * the binding is created. The binding keeps the activity in its target field until unbind runs.
 * Unbind nulls that reference first and then each view field the constructor filled, and a second
 * call throws.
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
 * Implements the ButterKnife Unbinder contract, so a caller holding it only as an Unbinder can
 * release the views without knowing this type; one instance serves exactly one activity instance.
 */
public class MarketOrderSalesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it is non-null from construction until the first
   * unbind, and unbind uses a null value here to detect a repeated call.
   */
  private MarketOrderSalesDetailActivity target;

  /**
   * Entry point for activities: it searches from the window's decor view, so any id inside the
   * content set by setContentView is reachable; if the content view is not set yet, the first
   * required lookup fails and construction throws.
   */
  @UiThread
  public MarketOrderSalesDetailActivity_ViewBinding(MarketOrderSalesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view, which lets a caller pass a sub-tree; each id below must
   * resolve inside source, so a root that lacks part of the layout makes construction fail at the
   * first absent id.
   */
  @UiThread
  public MarketOrderSalesDetailActivity_ViewBinding(MarketOrderSalesDetailActivity target,
      View source) {
    // Target is stored before any lookup; if a lookup throws midway, the exception leaves the
    // binding unreturned while the activity keeps the fields already assigned above the failing
    // line.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the class argument;
    // a missing view or a view of another type raises IllegalStateException whose message embeds
    // the quoted description, so the message names the activity field rather than the id.
    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    // RecyclerView bindings only hand over the widget; no adapter or layout manager is attached in
    // this code, so items appear only once other code supplies them.
    target.order_fee_rv = Utils.findRequiredViewAsType(source, R.id.order_fee_rv, "field 'order_fee_rv'", RecyclerView.class);
    target.order_refund_rv = Utils.findRequiredViewAsType(source, R.id.order_refund_rv, "field 'order_refund_rv'", RecyclerView.class);
    target.comment_info_type = Utils.findRequiredViewAsType(source, R.id.comment_info_type, "field 'comment_info_type'", TextView.class);
    // These containers are typed to the exact class the lookup checks; if the layout changes one
    // of these ids to a different ViewGroup such as a FrameLayout, the cast fails when the screen
    // starts, not at first use.
    target.layout_maijia_apply_refund = Utils.findRequiredViewAsType(source, R.id.layout_maijia_apply_refund, "field 'layout_maijia_apply_refund'", LinearLayout.class);
    target.layout_maijia_agree_refund = Utils.findRequiredViewAsType(source, R.id.layout_maijia_agree_refund, "field 'layout_maijia_agree_refund'", LinearLayout.class);
    target.layout_order_close_for_maijia_close = Utils.findRequiredViewAsType(source, R.id.layout_order_close_for_maijia_close, "field 'layout_order_close_for_maijia_close'", LinearLayout.class);
    target.layout_maijia_agree_refunding_ll = Utils.findRequiredViewAsType(source, R.id.layout_maijia_agree_refunding_ll, "field 'layout_maijia_agree_refunding_ll'", LinearLayout.class);
    target.layout_wait_for_maijia_pay_baozhengjin = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_maijia_pay_baozhengjin, "field 'layout_wait_for_maijia_pay_baozhengjin'", LinearLayout.class);
    target.tv_baozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tv_baozhengjin'", TextView.class);
    target.tv_fanhuan = Utils.findRequiredViewAsType(source, R.id.tv_fanhuan, "field 'tv_fanhuan'", TextView.class);
    target.market_status_name = Utils.findRequiredViewAsType(source, R.id.market_status_name, "field 'market_status_name'", TextView.class);
    // Text bindings set no text; each view keeps whatever the layout supplies until other code
    // changes it.
    target.market_status_des = Utils.findRequiredViewAsType(source, R.id.market_status_des, "field 'market_status_des'", TextView.class);
    target.tv_bao_back = Utils.findRequiredViewAsType(source, R.id.tv_bao_back, "field 'tv_bao_back'", TextView.class);
    target.layout_wait_for_maijia_fabu_xianshang_biangeng = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_maijia_fabu_xianshang_biangeng, "field 'layout_wait_for_maijia_fabu_xianshang_biangeng'", LinearLayout.class);
    target.layout_maijia_yipaixia = Utils.findRequiredViewAsType(source, R.id.layout_maijia_yipaixia, "field 'layout_maijia_yipaixia'", LinearLayout.class);
    target.layout_wait_for_maijia_complete_xianshang_biangeng = Utils.findRequiredViewAsType(source, R.id.layout_wait_for_maijia_complete_xianshang_biangeng, "field 'layout_wait_for_maijia_complete_xianshang_biangeng'", LinearLayout.class);
    target.layout_maijia_zixing_banli = Utils.findRequiredViewAsType(source, R.id.layout_maijia_zixing_banli, "field 'layout_maijia_zixing_banli'", LinearLayout.class);
    target.layout_maijia_confirm_completed = Utils.findRequiredViewAsType(source, R.id.layout_maijia_confirm_completed, "field 'layout_maijia_confirm_completed'", LinearLayout.class);
    target.market_iv_goods_image = Utils.findRequiredViewAsType(source, R.id.market_iv_goods_image, "field 'market_iv_goods_image'", ImageView.class);
    target.market_tv_goods_name = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_name, "field 'market_tv_goods_name'", TextView.class);
    target.market_tv_goods_price = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_price, "field 'market_tv_goods_price'", TextView.class);
    target.market_tv_goods_actual_price = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_actual_price, "field 'market_tv_goods_actual_price'", TextView.class);
    target.layout_market_dianzi_hetong = Utils.findRequiredViewAsType(source, R.id.layout_market_dianzi_hetong, "field 'layout_market_dianzi_hetong'", LinearLayout.class);
    target.layout_maijia_modify_price = Utils.findRequiredViewAsType(source, R.id.layout_maijia_modify_price, "field 'layout_maijia_modify_price'", LinearLayout.class);
    target.layout_market_cancel_order = Utils.findRequiredViewAsType(source, R.id.layout_market_cancel_order, "field 'layout_market_cancel_order'", LinearLayout.class);
    target.market_tv_offline_change = Utils.findRequiredViewAsType(source, R.id.market_tv_offline_change, "field 'market_tv_offline_change'", TextView.class);
    target.layout_market_refund_action = Utils.findRequiredViewAsType(source, R.id.layout_market_refund_action, "field 'layout_market_refund_action'", LinearLayout.class);
    target.market_tv_agree_refund = Utils.findRequiredViewAsType(source, R.id.market_tv_agree_refund, "field 'market_tv_agree_refund'", TextView.class);
    target.market_tv_reject_refund = Utils.findRequiredViewAsType(source, R.id.market_tv_reject_refund, "field 'market_tv_reject_refund'", TextView.class);
    // Despite its layout-style name, this id is required to be a TextView or subclass, and the
    // activity field must be declared compatibly, since the cast target and the assignment both
    // use TextView.
    target.layout_market_apply_check = Utils.findRequiredViewAsType(source, R.id.layout_market_apply_check, "field 'layout_market_apply_check'", TextView.class);
    target.layout_market_apply_check_ll = Utils.findRequiredViewAsType(source, R.id.layout_market_apply_check_ll, "field 'layout_market_apply_check_ll'", LinearLayout.class);
    target.market_order_do_change_online = Utils.findRequiredViewAsType(source, R.id.market_order_do_change_online, "field 'market_order_do_change_online'", TextView.class);
    target.layout_maijia_modify_check = Utils.findRequiredViewAsType(source, R.id.layout_maijia_modify_check, "field 'layout_maijia_modify_check'", LinearLayout.class);
    target.layout_market_order_comment = Utils.findRequiredViewAsType(source, R.id.layout_market_order_comment, "field 'layout_market_order_comment'", LinearLayout.class);
    target.market_consumer_cancel_ll = Utils.findRequiredViewAsType(source, R.id.market_consumer_cancel_ll, "field 'market_consumer_cancel_ll'", LinearLayout.class);
    target.consumer_cancel = Utils.findRequiredViewAsType(source, R.id.consumer_cancel, "field 'consumer_cancel'", TextView.class);
    target.iv_dai_pingjia = Utils.findRequiredViewAsType(source, R.id.iv_dai_pingjia, "field 'iv_dai_pingjia'", ImageView.class);
    target.iv_maijia_djywc = Utils.findRequiredViewAsType(source, R.id.iv_maijia_djywc, "field 'iv_maijia_djywc'", ImageView.class);
    target.iv_maijia_baozhengjin = Utils.findRequiredViewAsType(source, R.id.iv_maijia_baozhengjin, "field 'iv_maijia_baozhengjin'", ImageView.class);
    target.iv_maijia_fukuan = Utils.findRequiredViewAsType(source, R.id.iv_maijia_fukuan, "field 'iv_maijia_fukuan'", ImageView.class);
    target.iv_yipaixia = Utils.findRequiredViewAsType(source, R.id.iv_yipaixia, "field 'iv_yipaixia'", ImageView.class);
    target.market_tv_phone = Utils.findRequiredViewAsType(source, R.id.market_tv_phone, "field 'market_tv_phone'", TextView.class);
    target.dianzihetong_tv = Utils.findRequiredViewAsType(source, R.id.dianzihetong_tv, "field 'dianzihetong_tv'", TextView.class);
    target.market_tv_name = Utils.findRequiredViewAsType(source, R.id.market_tv_name, "field 'market_tv_name'", TextView.class);
    target.market_tv_address = Utils.findRequiredViewAsType(source, R.id.market_tv_address, "field 'market_tv_address'", TextView.class);
    target.market_tv_title = Utils.findRequiredViewAsType(source, R.id.market_tv_title, "field 'market_tv_title'", TextView.class);
    target.look_fuwudan_info = Utils.findRequiredViewAsType(source, R.id.look_fuwudan_info, "field 'look_fuwudan_info'", TextView.class);
    target.sale_order_online_change = Utils.findRequiredViewAsType(source, R.id.sale_order_online_change, "field 'sale_order_online_change'", TextView.class);
    target.tv_order_close_reason = Utils.findRequiredViewAsType(source, R.id.tv_order_close_reason, "field 'tv_order_close_reason'", TextView.class);
    // Field name and resource id differ here (tvOrderAppalyStatus versus tv_order_applay_status);
    // the description string follows the field, so renaming the id means editing R.id on this line
    // while the string stays as it is.
    target.tvOrderAppalyStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_applay_status, "field 'tvOrderAppalyStatus'", TextView.class);
    target.tvApplayReason = Utils.findRequiredViewAsType(source, R.id.tv_applay_reason, "field 'tvApplayReason'", TextView.class);
    // Typed as SmartRefreshLayout from the third-party refresh library; replacing that widget in
    // the layout with another refresh container breaks this cast.
    target.sale_order_info_smart = Utils.findRequiredViewAsType(source, R.id.sale_order_info_smart, "field 'sale_order_info_smart'", SmartRefreshLayout.class);
    target.market_order_sale_online_change = Utils.findRequiredViewAsType(source, R.id.market_order_sale_online_change, "field 'market_order_sale_online_change'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_bzj_time = Utils.findRequiredViewAsType(source, R.id.tv_bzj_time, "field 'tv_bzj_time'", TextView.class);
    target.market_online_goNext_self = Utils.findRequiredViewAsType(source, R.id.market_online_goNext_self, "field 'market_online_goNext_self'", TextView.class);
    target.sale_dingdan_type = Utils.findRequiredViewAsType(source, R.id.sale_dingdan_type, "field 'sale_dingdan_type'", TextView.class);
    // The id contains a double underscore; the R.id constant mirrors the id text exactly, so the
    // layout must spell it the same way for this line to compile.
    target.layout_market_apply_check__online_ll = Utils.findRequiredViewAsType(source, R.id.layout_market_apply_check__online_ll, "field 'layout_market_apply_check__online_ll'", LinearLayout.class);
    // Like layout_market_apply_check above, a layout-style name is bound as a TextView here.
    target.layout_market_apply_check_online = Utils.findRequiredViewAsType(source, R.id.layout_market_apply_check_online, "field 'layout_market_apply_check_online'", TextView.class);
    target.look_online_result = Utils.findRequiredViewAsType(source, R.id.look_online_result, "field 'look_online_result'", TextView.class);
    // RelativeLayout here, unlike the LinearLayout containers around it; the class argument has to
    // match the element in the layout or one of its superclasses.
    target.rlServiceMoney = Utils.findRequiredViewAsType(source, R.id.rl_service_money, "field 'rlServiceMoney'", RelativeLayout.class);
    // Bound as an ImageView whatever its suffix suggests, so code using this field must treat it
    // as an ImageView.
    target.ptdbz_tv = Utils.findRequiredViewAsType(source, R.id.ptdbz_tv, "field 'ptdbz_tv'", ImageView.class);
    // look_online_result1 is a separate id from look_online_result; both are required, so the
    // layout must contain both.
    target.look_online_result1 = Utils.findRequiredViewAsType(source, R.id.look_online_result1, "field 'look_online_result1'", TextView.class);
    target.market_iv_kefu = Utils.findRequiredViewAsType(source, R.id.market_iv_kefu, "field 'market_iv_kefu'", ImageView.class);
    target.online_msg = Utils.findRequiredViewAsType(source, R.id.online_msg, "field 'online_msg'", TextView.class);
    target.market_iv_more = Utils.findRequiredViewAsType(source, R.id.market_iv_more, "field 'market_iv_more'", ImageView.class);
    target.sale_order_pay_type = Utils.findRequiredViewAsType(source, R.id.sale_order_pay_type, "field 'sale_order_pay_type'", TextView.class);
    target.contract_select_iv = Utils.findRequiredViewAsType(source, R.id.contract_select_iv, "field 'contract_select_iv'", ImageView.class);
    target.sale_silent_contract = Utils.findRequiredViewAsType(source, R.id.sale_silent_contract, "field 'sale_silent_contract'", TextView.class);
    target.contract_select_ll = Utils.findRequiredViewAsType(source, R.id.contract_select_ll, "field 'contract_select_ll'", LinearLayout.class);
    target.silent_contract_ll = Utils.findRequiredViewAsType(source, R.id.silent_contract_ll, "field 'silent_contract_ll'", LinearLayout.class);
    target.market_goods_price_rl = Utils.findRequiredViewAsType(source, R.id.market_goods_price_rl, "field 'market_goods_price_rl'", RelativeLayout.class);
    target.arrow_right_icon = Utils.findRequiredViewAsType(source, R.id.arrow_right_icon, "field 'arrow_right_icon'", ImageView.class);
    target.market_order_fee_ll = Utils.findRequiredViewAsType(source, R.id.market_order_fee_ll, "field 'market_order_fee_ll'", LinearLayout.class);
    // consumr_pay_ll keeps the spelling of its id; the field and the R.id constant must match for
    // this line to compile, while the description string only affects the failure message.
    target.consumr_pay_ll = Utils.findRequiredViewAsType(source, R.id.consumr_pay_ll, "field 'consumr_pay_ll'", LinearLayout.class);
    target.consumer_pay_tv = Utils.findRequiredViewAsType(source, R.id.consumer_pay_tv, "field 'consumer_pay_tv'", TextView.class);
    target.consumer_pay_tv_info = Utils.findRequiredViewAsType(source, R.id.consumer_pay_tv_info, "field 'consumer_pay_tv_info'", TextView.class);
    target.sale_order_info_refund_info_rl = Utils.findRequiredViewAsType(source, R.id.sale_order_info_refund_info_rl, "field 'sale_order_info_refund_info_rl'", RelativeLayout.class);
    // Despite the _rv suffix shared with the RecyclerView fields above, this id is cast to
    // LinearLayout, so the view in the layout must be a LinearLayout or subclass.
    target.sale_order_info_refund_info_rv = Utils.findRequiredViewAsType(source, R.id.sale_order_info_refund_info_rv, "field 'sale_order_info_refund_info_rv'", LinearLayout.class);
    target.arrow_refund_right_icon = Utils.findRequiredViewAsType(source, R.id.arrow_refund_right_icon, "field 'arrow_refund_right_icon'", ImageView.class);
    // llXianshang comes from id ll_xianshang; camel-case fields are tied to snake-case ids only by
    // explicit lines like this one, not by any naming rule.
    target.llXianshang = Utils.findRequiredViewAsType(source, R.id.ll_xianshang, "field 'llXianshang'", LinearLayout.class);
    target.plat_amount = Utils.findRequiredViewAsType(source, R.id.plat_amount, "field 'plat_amount'", TextView.class);
    target.tv_fuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tv_fuwufei'", TextView.class);
    target.tv_fuwufei2 = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei2, "field 'tv_fuwufei2'", TextView.class);
    target.sale_detail_ptdbz_iv = Utils.findRequiredViewAsType(source, R.id.sale_detail_ptdbz_iv, "field 'sale_detail_ptdbz_iv'", ImageView.class);
    target.market_order_sale_ghf = Utils.findRequiredViewAsType(source, R.id.market_order_sale_ghf, "field 'market_order_sale_ghf'", TextView.class);
    target.sale_detail_ptdbz_iv_2 = Utils.findRequiredViewAsType(source, R.id.sale_detail_ptdbz_iv_2, "field 'sale_detail_ptdbz_iv_2'", ImageView.class);
    target.market_order_sale_ghf_2 = Utils.findRequiredViewAsType(source, R.id.market_order_sale_ghf_2, "field 'market_order_sale_ghf_2'", TextView.class);
    target.tvHetongRead = Utils.findRequiredViewAsType(source, R.id.tv_hetong_read, "field 'tvHetongRead'", TextView.class);
    // The Ding and Wei TextViews are each a separate required id; all must exist even if the
    // screen hides some at runtime, because a required lookup does not consider visibility.
    target.llDingAll = Utils.findRequiredViewAsType(source, R.id.ll_ding_all, "field 'llDingAll'", LinearLayout.class);
    target.tvDingStatus = Utils.findRequiredViewAsType(source, R.id.tv_ding_status, "field 'tvDingStatus'", TextView.class);
    target.tvDingYing = Utils.findRequiredViewAsType(source, R.id.tv_ding_ying, "field 'tvDingYing'", TextView.class);
    target.tvDingShi = Utils.findRequiredViewAsType(source, R.id.tv_ding_shi, "field 'tvDingShi'", TextView.class);
    target.tvWeiStatus = Utils.findRequiredViewAsType(source, R.id.tv_wei_status, "field 'tvWeiStatus'", TextView.class);
    target.tvWeiYing = Utils.findRequiredViewAsType(source, R.id.tv_wei_ying, "field 'tvWeiYing'", TextView.class);
    target.tvWeiShi = Utils.findRequiredViewAsType(source, R.id.tv_wei_shi, "field 'tvWeiShi'", TextView.class);
    target.tvDingInfo = Utils.findRequiredViewAsType(source, R.id.tv_ding_info, "field 'tvDingInfo'", TextView.class);
    target.tv_ding_youhui = Utils.findRequiredViewAsType(source, R.id.tv_ding_youhui, "field 'tv_ding_youhui'", TextView.class);
    target.market_tv_status_tip = Utils.findRequiredViewAsType(source, R.id.market_tv_status_tip, "field 'market_tv_status_tip'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // EmptyView is the app's own class from its base package; the lookup accepts it or any
    // subclass.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.tv_maijia_name = Utils.findRequiredViewAsType(source, R.id.tv_maijia_name, "field 'tv_maijia_name'", TextView.class);
    target.tv_maijia_contact = Utils.findRequiredViewAsType(source, R.id.tv_maijia_contact, "field 'tv_maijia_contact'", TextView.class);
    target.tv_dingdan_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_bianhao, "field 'tv_dingdan_bianhao'", TextView.class);
    target.tv_shangpin_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_shangpin_bianhao, "field 'tv_shangpin_bianhao'", TextView.class);
    target.tv_jiaoyi_shijian = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_shijian, "field 'tv_jiaoyi_shijian'", TextView.class);
    target.apply_refund_type = Utils.findRequiredViewAsType(source, R.id.apply_refund_type, "field 'apply_refund_type'", TextView.class);
    target.apply_refund_type_info = Utils.findRequiredViewAsType(source, R.id.apply_refund_type_info, "field 'apply_refund_type_info'", TextView.class);
    target.apply_refund_type_message = Utils.findRequiredViewAsType(source, R.id.apply_refund_type_message, "field 'apply_refund_type_message'", TextView.class);
    target.sale_order_amount = Utils.findRequiredViewAsType(source, R.id.sale_order_amount, "field 'sale_order_amount'", TextView.class);
    target.ll_fuwu = Utils.findRequiredViewAsType(source, R.id.ll_fuwu, "field 'll_fuwu'", LinearLayout.class);
    target.sale_get_amount = Utils.findRequiredViewAsType(source, R.id.sale_get_amount, "field 'sale_get_amount'", TextView.class);
    target.palt_get_amount = Utils.findRequiredViewAsType(source, R.id.palt_get_amount, "field 'palt_get_amount'", TextView.class);
    target.palt_get_amount_money = Utils.findRequiredViewAsType(source, R.id.palt_get_amount_money, "field 'palt_get_amount_money'", TextView.class);
    target.sale_order_info_refund_ll = Utils.findRequiredViewAsType(source, R.id.sale_order_info_refund_ll, "field 'sale_order_info_refund_ll'", LinearLayout.class);
    target.layout_main_process = Utils.findRequiredViewAsType(source, R.id.layout_main_process, "field 'layout_main_process'", LinearLayout.class);
    // sellerDeposit uses a camel-case id with the same text as the field, unlike most bindings in
    // this block where the two differ in style.
    target.sellerDeposit = Utils.findRequiredViewAsType(source, R.id.sellerDeposit, "field 'sellerDeposit'", TextView.class);
    target.seller_Pay_Amount = Utils.findRequiredViewAsType(source, R.id.seller_Pay_Amount, "field 'seller_Pay_Amount'", TextView.class);
    target.pay_Pt_Amount = Utils.findRequiredViewAsType(source, R.id.pay_Pt_Amount, "field 'pay_Pt_Amount'", TextView.class);
    target.order_detail_BZJ = Utils.findRequiredViewAsType(source, R.id.order_detail_BZJ, "field 'order_detail_BZJ'", TextView.class);
    target.actual_price_info_ll = Utils.findRequiredViewAsType(source, R.id.actual_price_info_ll, "field 'actual_price_info_ll'", LinearLayout.class);
    target.buy_user_info_ll = Utils.findRequiredViewAsType(source, R.id.buy_user_info_ll, "field 'buy_user_info_ll'", LinearLayout.class);
    target.buy_person_info_ll = Utils.findRequiredViewAsType(source, R.id.buy_person_info_ll, "field 'buy_person_info_ll'", LinearLayout.class);
    target.buy_person_user_name = Utils.findRequiredViewAsType(source, R.id.buy_person_user_name, "field 'buy_person_user_name'", TextView.class);
    target.buy_person_info_id = Utils.findRequiredViewAsType(source, R.id.buy_person_info_id, "field 'buy_person_info_id'", TextView.class);
    target.buy_person_info_phone = Utils.findRequiredViewAsType(source, R.id.buy_person_info_phone, "field 'buy_person_info_phone'", TextView.class);
    target.seller_person_payed_ll = Utils.findRequiredViewAsType(source, R.id.seller_person_payed_ll, "field 'seller_person_payed_ll'", LinearLayout.class);
    target.buy_person_payed_ll = Utils.findRequiredViewAsType(source, R.id.buy_person_payed_ll, "field 'buy_person_payed_ll'", LinearLayout.class);
    target.layout_maijia_modify_pay = Utils.findRequiredViewAsType(source, R.id.layout_maijia_modify_pay, "field 'layout_maijia_modify_pay'", LinearLayout.class);
    target.seller_pay_bzj_ll = Utils.findRequiredViewAsType(source, R.id.seller_pay_bzj_ll, "field 'seller_pay_bzj_ll'", LinearLayout.class);
    // seller_bl_bg_ll is filled from R.id.layout_market_select_biangeng_way; searching the layout
    // for the field name finds nothing, so trace this view by its id instead.
    target.seller_bl_bg_ll = Utils.findRequiredViewAsType(source, R.id.layout_market_select_biangeng_way, "field 'seller_bl_bg_ll'", LinearLayout.class);
    target.seller_wait_pj_ll = Utils.findRequiredViewAsType(source, R.id.seller_wait_pj_ll, "field 'seller_wait_pj_ll'", LinearLayout.class);
    target.market_order_lyj = Utils.findRequiredViewAsType(source, R.id.market_order_lyj, "field 'market_order_lyj'", TextView.class);
    target.ll_market_order_lyj = Utils.findRequiredViewAsType(source, R.id.ll_market_order_lyj, "field 'll_market_order_lyj'", LinearLayout.class);
    target.market_order_pay_bzj = Utils.findRequiredViewAsType(source, R.id.market_order_pay_bzj, "field 'market_order_pay_bzj'", TextView.class);
    target.market_order_look_money_info = Utils.findRequiredViewAsType(source, R.id.market_order_look_money_info, "field 'market_order_look_money_info'", TextView.class);
    target.market_order_go_evaluate = Utils.findRequiredViewAsType(source, R.id.market_order_go_evaluate, "field 'market_order_go_evaluate'", TextView.class);
    // Last lookup; the constructor returns only if every lookup succeeded, so a returned binding
    // means each field above holds a non-null view.
    target.tv_maijia_baozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_maijia_baozhengjin, "field 'tv_maijia_baozhengjin'", TextView.class);
  }

  /**
   * Releases the views; CallSuper obliges a subclass that overrides this method to call it, or the
   * target reference and the fields would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the target can be cleared first while the activity stays
    // reachable for nulling its fields.
    MarketOrderSalesDetailActivity target = this.target;
    // A second call finds target null and throws, so unbind may run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before anything else means the binding object no longer keeps the
    // activity reachable, even if the caller holds on to the Unbinder.
    this.target = null;

    // From here each view field assigned in the constructor is set back to null in the same order,
    // so afterwards the activity holds no view references from this binding and a later access
    // gives a NullPointerException instead of using a stale view.
    target.market_back = null;
    target.tv_title_market_center = null;
    // Nulling the RecyclerView fields leaves the widgets themselves untouched; only the activity's
    // references to them go away.
    target.order_fee_rv = null;
    target.order_refund_rv = null;
    target.comment_info_type = null;
    target.layout_maijia_apply_refund = null;
    target.layout_maijia_agree_refund = null;
    target.layout_order_close_for_maijia_close = null;
    target.layout_maijia_agree_refunding_ll = null;
    target.layout_wait_for_maijia_pay_baozhengjin = null;
    target.tv_baozhengjin = null;
    target.tv_fanhuan = null;
    target.market_status_name = null;
    target.market_status_des = null;
    target.tv_bao_back = null;
    target.layout_wait_for_maijia_fabu_xianshang_biangeng = null;
    target.layout_maijia_yipaixia = null;
    target.layout_wait_for_maijia_complete_xianshang_biangeng = null;
    target.layout_maijia_zixing_banli = null;
    target.layout_maijia_confirm_completed = null;
    target.market_iv_goods_image = null;
    target.market_tv_goods_name = null;
    target.market_tv_goods_price = null;
    target.market_tv_goods_actual_price = null;
    target.layout_market_dianzi_hetong = null;
    target.layout_maijia_modify_price = null;
    target.layout_market_cancel_order = null;
    target.market_tv_offline_change = null;
    target.layout_market_refund_action = null;
    target.market_tv_agree_refund = null;
    target.market_tv_reject_refund = null;
    target.layout_market_apply_check = null;
    target.layout_market_apply_check_ll = null;
    target.market_order_do_change_online = null;
    target.layout_maijia_modify_check = null;
    target.layout_market_order_comment = null;
    target.market_consumer_cancel_ll = null;
    target.consumer_cancel = null;
    target.iv_dai_pingjia = null;
    target.iv_maijia_djywc = null;
    target.iv_maijia_baozhengjin = null;
    target.iv_maijia_fukuan = null;
    target.iv_yipaixia = null;
    target.market_tv_phone = null;
    target.dianzihetong_tv = null;
    target.market_tv_name = null;
    target.market_tv_address = null;
    target.market_tv_title = null;
    target.look_fuwudan_info = null;
    target.sale_order_online_change = null;
    target.tv_order_close_reason = null;
    target.tvOrderAppalyStatus = null;
    target.tvApplayReason = null;
    // The refresh layout is cleared like the rest; anything set on the view object stays on it,
    // only the field is emptied.
    target.sale_order_info_smart = null;
    target.market_order_sale_online_change = null;
    target.tvTime = null;
    target.tv_bzj_time = null;
    target.market_online_goNext_self = null;
    target.sale_dingdan_type = null;
    target.layout_market_apply_check__online_ll = null;
    target.layout_market_apply_check_online = null;
    target.look_online_result = null;
    target.rlServiceMoney = null;
    target.ptdbz_tv = null;
    target.look_online_result1 = null;
    target.market_iv_kefu = null;
    target.online_msg = null;
    target.market_iv_more = null;
    target.sale_order_pay_type = null;
    target.contract_select_iv = null;
    target.sale_silent_contract = null;
    target.contract_select_ll = null;
    target.silent_contract_ll = null;
    target.market_goods_price_rl = null;
    target.arrow_right_icon = null;
    target.market_order_fee_ll = null;
    target.consumr_pay_ll = null;
    target.consumer_pay_tv = null;
    target.consumer_pay_tv_info = null;
    target.sale_order_info_refund_info_rl = null;
    target.sale_order_info_refund_info_rv = null;
    target.arrow_refund_right_icon = null;
    target.llXianshang = null;
    target.plat_amount = null;
    target.tv_fuwufei = null;
    target.tv_fuwufei2 = null;
    target.sale_detail_ptdbz_iv = null;
    target.market_order_sale_ghf = null;
    target.sale_detail_ptdbz_iv_2 = null;
    target.market_order_sale_ghf_2 = null;
    target.tvHetongRead = null;
    target.llDingAll = null;
    target.tvDingStatus = null;
    target.tvDingYing = null;
    target.tvDingShi = null;
    target.tvWeiStatus = null;
    target.tvWeiYing = null;
    target.tvWeiShi = null;
    target.tvDingInfo = null;
    target.tv_ding_youhui = null;
    target.market_tv_status_tip = null;
    target.llContainer = null;
    // mEmptyView is cleared here; the view remains wherever it sits in the hierarchy.
    target.mEmptyView = null;
    target.tv_maijia_name = null;
    target.tv_maijia_contact = null;
    target.tv_dingdan_bianhao = null;
    target.tv_shangpin_bianhao = null;
    target.tv_jiaoyi_shijian = null;
    target.apply_refund_type = null;
    target.apply_refund_type_info = null;
    target.apply_refund_type_message = null;
    target.sale_order_amount = null;
    target.ll_fuwu = null;
    target.sale_get_amount = null;
    target.palt_get_amount = null;
    target.palt_get_amount_money = null;
    target.sale_order_info_refund_ll = null;
    target.layout_main_process = null;
    target.sellerDeposit = null;
    target.seller_Pay_Amount = null;
    target.pay_Pt_Amount = null;
    target.order_detail_BZJ = null;
    target.actual_price_info_ll = null;
    target.buy_user_info_ll = null;
    target.buy_person_info_ll = null;
    target.buy_person_user_name = null;
    target.buy_person_info_id = null;
    target.buy_person_info_phone = null;
    target.seller_person_payed_ll = null;
    target.buy_person_payed_ll = null;
    target.layout_maijia_modify_pay = null;
    target.seller_pay_bzj_ll = null;
    // Cleared under its field name; the id it came from, layout_market_select_biangeng_way, plays
    // no part here.
    target.seller_bl_bg_ll = null;
    target.seller_wait_pj_ll = null;
    target.market_order_lyj = null;
    target.ll_market_order_lyj = null;
    target.market_order_pay_bzj = null;
    target.market_order_look_money_info = null;
    target.market_order_go_evaluate = null;
    // Final field; a binding added to the constructor needs a matching null assignment here so the
    // two lists stay paired.
    target.tv_maijia_baozhengjin = null;
  }
}
