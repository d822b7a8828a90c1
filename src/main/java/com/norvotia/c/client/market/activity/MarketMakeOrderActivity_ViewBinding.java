/*
 * Connects the views in MarketMakeOrderActivity's layout to its fields. The constructor looks up
 * each id under a root view and assigns it, cast to the expected class, to one field, and unbind
 * clears the same fields in the same order. No listeners are attached, so unbinding only drops
 * references. Field names and ids do not always match, so a layout change means editing the id,
 * the field and the expected class together.
 */
package com.norvotia.c.client.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MarketMakeOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null in unbind, and that is the state
   * unbind's guard checks.
   */
  private MarketMakeOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * constructor.
   */
  @UiThread
  public MarketMakeOrderActivity_ViewBinding(MarketMakeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class stops binding with an
   * exception whose message includes the quoted field text, and the fields after that point stay
   * unset.
   */
  @UiThread
  public MarketMakeOrderActivity_ViewBinding(MarketMakeOrderActivity target, View source) {
    this.target = target;

    target.market_back = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'market_back'", ImageView.class);
    target.tv_title_market_center = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tv_title_market_center'", TextView.class);
    target.market_preview_protocol = Utils.findRequiredViewAsType(source, R.id.market_preview_protocol, "field 'market_preview_protocol'", TextView.class);
    target.market_tv_center_line = Utils.findRequiredViewAsType(source, R.id.market_tv_center_line, "field 'market_tv_center_line'", TextView.class);
    // layout_goto_pay is bound as a TextView; the class argument has to match what the layout
    // declares for that id, whatever the field is called.
    target.layout_goto_pay = Utils.findRequiredViewAsType(source, R.id.layout_goto_pay, "field 'layout_goto_pay'", TextView.class);
    target.market_add_buyer_info = Utils.findRequiredViewAsType(source, R.id.market_add_buyer_info, "field 'market_add_buyer_info'", LinearLayout.class);
    // From here on field names use camel case while ids keep underscores, e.g. market_tv_cancel
    // fills marketTvCancel; the id argument decides which view is bound, not the name.
    target.marketTvCancel = Utils.findRequiredViewAsType(source, R.id.market_tv_cancel, "field 'marketTvCancel'", TextView.class);
    target.marketMineSettings = Utils.findRequiredViewAsType(source, R.id.market_mine_settings, "field 'marketMineSettings'", ImageView.class);
    target.marketTvSzmx = Utils.findRequiredViewAsType(source, R.id.market_tv_szmx, "field 'marketTvSzmx'", TextView.class);
    target.marketTvSubmit = Utils.findRequiredViewAsType(source, R.id.market_tv_submit, "field 'marketTvSubmit'", TextView.class);
    target.marketMore = Utils.findRequiredViewAsType(source, R.id.market_more, "field 'marketMore'", ImageView.class);
    target.marketIvMore = Utils.findRequiredViewAsType(source, R.id.market_iv_more, "field 'marketIvMore'", ImageView.class);
    target.marketTvGotoPersonalCenter = Utils.findRequiredViewAsType(source, R.id.market_tv_goto_personal_center, "field 'marketTvGotoPersonalCenter'", TextView.class);
    target.marketGotoMineBought = Utils.findRequiredViewAsType(source, R.id.market_goto_mine_bought, "field 'marketGotoMineBought'", TextView.class);
    target.marketBrowseClear = Utils.findRequiredViewAsType(source, R.id.market_browse_clear, "field 'marketBrowseClear'", TextView.class);
    target.marketPreviewEvaluate = Utils.findRequiredViewAsType(source, R.id.market_preview_evaluate, "field 'marketPreviewEvaluate'", TextView.class);
    target.marketPreviewApplyRefund = Utils.findRequiredViewAsType(source, R.id.market_preview_apply_refund, "field 'marketPreviewApplyRefund'", TextView.class);
    target.marketPreviewAdvertisement = Utils.findRequiredViewAsType(source, R.id.market_preview_advertisement, "field 'marketPreviewAdvertisement'", TextView.class);
    target.arrowRightIcon = Utils.findRequiredViewAsType(source, R.id.arrow_right_icon, "field 'arrowRightIcon'", ImageView.class);
    // llZhedie, tvFuwufei, ivTongyi and tvShuoming are used as named; ivTongyi takes iv_tongyi,
    // not iv_tongyi_1.
    target.llZhedie = Utils.findRequiredViewAsType(source, R.id.ll_zhedie, "field 'llZhedie'", LinearLayout.class);
    target.tvFuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tvFuwufei'", TextView.class);
    target.ivTongyi = Utils.findRequiredViewAsType(source, R.id.iv_tongyi, "field 'ivTongyi'", ImageView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.layout_buyer_info = Utils.findRequiredViewAsType(source, R.id.layout_buyer_info, "field 'layout_buyer_info'", LinearLayout.class);
    target.tv_market_buyer_name = Utils.findRequiredViewAsType(source, R.id.tv_market_buyer_name, "field 'tv_market_buyer_name'", TextView.class);
    target.tv_market_buyer_phone = Utils.findRequiredViewAsType(source, R.id.tv_market_buyer_phone, "field 'tv_market_buyer_phone'", TextView.class);
    target.tv_market_buyer_address = Utils.findRequiredViewAsType(source, R.id.tv_market_buyer_address, "field 'tv_market_buyer_address'", TextView.class);
    target.tv_market_buyer_profession = Utils.findRequiredViewAsType(source, R.id.tv_market_buyer_profession, "field 'tv_market_buyer_profession'", TextView.class);
    target.layout_select_contact_info = Utils.findRequiredViewAsType(source, R.id.layout_select_contact_info, "field 'layout_select_contact_info'", LinearLayout.class);
    target.market_iv_kefu = Utils.findRequiredViewAsType(source, R.id.market_iv_kefu, "field 'market_iv_kefu'", ImageView.class);
    target.market_goods_price = Utils.findRequiredViewAsType(source, R.id.market_goods_price, "field 'market_goods_price'", TextView.class);
    target.market_goods_name = Utils.findRequiredViewAsType(source, R.id.market_goods_name, "field 'market_goods_name'", TextView.class);
    target.market_goods_icon = Utils.findRequiredViewAsType(source, R.id.market_goods_icon, "field 'market_goods_icon'", ImageView.class);
    target.market_tv_consumer_price = Utils.findRequiredViewAsType(source, R.id.market_tv_consumer_price, "field 'market_tv_consumer_price'", TextView.class);
    target.market_tv_platform_price = Utils.findRequiredViewAsType(source, R.id.market_tv_platform_price, "field 'market_tv_platform_price'", TextView.class);
    target.look_dzxy = Utils.findRequiredViewAsType(source, R.id.look_dzxy, "field 'look_dzxy'", TextView.class);
    // The only RecyclerView in this binding; no adapter or layout manager is set here.
    target.make_order_fee_rv = Utils.findRequiredViewAsType(source, R.id.make_order_fee_rv, "field 'make_order_fee_rv'", RecyclerView.class);
    target.make_order_total_price = Utils.findRequiredViewAsType(source, R.id.make_order_total_price, "field 'make_order_total_price'", TextView.class);
    target.make_order_fee_ghf = Utils.findRequiredViewAsType(source, R.id.make_order_fee_ghf, "field 'make_order_fee_ghf'", TextView.class);
    target.llDingInfo = Utils.findRequiredViewAsType(source, R.id.ll_ding_info, "field 'llDingInfo'", LinearLayout.class);
    target.tvOrderAll = Utils.findRequiredViewAsType(source, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
    target.tvOrderDing = Utils.findRequiredViewAsType(source, R.id.tv_order_ding, "field 'tvOrderDing'", TextView.class);
    // tvYouHuiDing reads id tv_ding_youhui, whose word order differs from the field's.
    target.tvYouHuiDing = Utils.findRequiredViewAsType(source, R.id.tv_ding_youhui, "field 'tvYouHuiDing'", TextView.class);
    target.llPayAll = Utils.findRequiredViewAsType(source, R.id.ll_pay_all, "field 'llPayAll'", LinearLayout.class);
    target.llPayDing = Utils.findRequiredViewAsType(source, R.id.ll_pay_ding, "field 'llPayDing'", LinearLayout.class);
    // ivTongYi differs from ivTongyi only by letter case and binds iv_tongyi_1; confusing the two
    // points code at the other view.
    target.ivTongYi = Utils.findRequiredViewAsType(source, R.id.iv_tongyi_1, "field 'ivTongYi'", ImageView.class);
    target.tvShuoming1 = Utils.findRequiredViewAsType(source, R.id.tv_shuoming_1, "field 'tvShuoming1'", TextView.class);
    target.tvDingJin = Utils.findRequiredViewAsType(source, R.id.tv_dingjin, "field 'tvDingJin'", TextView.class);
    target.tvPayDing = Utils.findRequiredViewAsType(source, R.id.tv_pay_ding, "field 'tvPayDing'", TextView.class);
  }

  /**
   * Valid once per binding; afterwards every field listed here is null in the activity, so code
   * touching them after unbind must expect null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MarketMakeOrderActivity target = this.target;
    // A second call finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referring to the activity even while the
    // fields are being reset.
    this.target = null;

    // Each assignment in the constructor has a matching null here, in the same order; a field
    // added above needs a line here too.
    target.market_back = null;
    target.tv_title_market_center = null;
    target.market_preview_protocol = null;
    target.market_tv_center_line = null;
    target.layout_goto_pay = null;
    target.market_add_buyer_info = null;
    target.marketTvCancel = null;
    target.marketMineSettings = null;
    target.marketTvSzmx = null;
    target.marketTvSubmit = null;
    target.marketMore = null;
    target.marketIvMore = null;
    target.marketTvGotoPersonalCenter = null;
    target.marketGotoMineBought = null;
    target.marketBrowseClear = null;
    target.marketPreviewEvaluate = null;
    target.marketPreviewApplyRefund = null;
    target.marketPreviewAdvertisement = null;
    target.arrowRightIcon = null;
    target.llZhedie = null;
    target.tvFuwufei = null;
    // ivTongyi is cleared here and ivTongYi further down, one line each, matching their separate
    // lookups.
    target.ivTongyi = null;
    target.tvShuoming = null;
    target.layout_buyer_info = null;
    target.tv_market_buyer_name = null;
    target.tv_market_buyer_phone = null;
    target.tv_market_buyer_address = null;
    target.tv_market_buyer_profession = null;
    target.layout_select_contact_info = null;
    target.market_iv_kefu = null;
    target.market_goods_price = null;
    target.market_goods_name = null;
    target.market_goods_icon = null;
    target.market_tv_consumer_price = null;
    target.market_tv_platform_price = null;
    target.look_dzxy = null;
    target.make_order_fee_rv = null;
    target.make_order_total_price = null;
    target.make_order_fee_ghf = null;
    target.llDingInfo = null;
    target.tvOrderAll = null;
    target.tvOrderDing = null;
    target.tvYouHuiDing = null;
    target.llPayAll = null;
    target.llPayDing = null;
    target.ivTongYi = null;
    target.tvShuoming1 = null;
    target.tvDingJin = null;
    // Last bound and last cleared; nothing else needs releasing because this binding set no
    // listeners.
    target.tvPayDing = null;
  }
}
