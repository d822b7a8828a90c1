/*
 * Connects a MarketOrderSettlementDetailActivity to 38 views of its layout and releases them
 * again. The constructor looks up each id under a root view and stores the cast view in the
 * activity field named in its message. The field names differ from the ids, as with marketBack for
 * market_back. No listeners are set here, so the binding holds only the activity reference, and
 * unbind clears all 38 fields once.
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

public class MarketOrderSettlementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a spent binding.
   */
  private MarketOrderSettlementDetailActivity target;

  @UiThread
  public MarketOrderSettlementDetailActivity_ViewBinding(MarketOrderSettlementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketOrderSettlementDetailActivity_ViewBinding(MarketOrderSettlementDetailActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field when
    // the id is absent or the view is of another class. The first bad id stops the whole binding,
    // and the fields after it stay unset.
    target.marketBack = Utils.findRequiredViewAsType(source, R.id.market_back, "field 'marketBack'", ImageView.class);
    target.tvTitleMarketCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_market_center, "field 'tvTitleMarketCenter'", TextView.class);
    // The view under sale_order_info_smart must be a SmartRefreshLayout or a subclass of it for
    // the cast to pass.
    target.saleOrderInfoSmart = Utils.findRequiredViewAsType(source, R.id.sale_order_info_smart, "field 'saleOrderInfoSmart'", SmartRefreshLayout.class);
    target.llMarketFirst = Utils.findRequiredViewAsType(source, R.id.ll_market_first, "field 'llMarketFirst'", LinearLayout.class);
    target.tvMarketFirstTip = Utils.findRequiredViewAsType(source, R.id.tv_market_first_tip, "field 'tvMarketFirstTip'", TextView.class);
    // tv_first_settle and the other underscore names keep the id's spelling as the field name,
    // unlike the camel-case fields around them.
    target.tv_first_settle = Utils.findRequiredViewAsType(source, R.id.tv_first_settle, "field 'tv_first_settle'", TextView.class);
    target.llMarketSecond = Utils.findRequiredViewAsType(source, R.id.ll_market_second, "field 'llMarketSecond'", LinearLayout.class);
    target.tvMarketSecondTip = Utils.findRequiredViewAsType(source, R.id.tv_market_second_tip, "field 'tvMarketSecondTip'", TextView.class);
    target.tvMarketSecondTime = Utils.findRequiredViewAsType(source, R.id.tv_market_second_time, "field 'tvMarketSecondTime'", TextView.class);
    target.llMarketFirstRefuse = Utils.findRequiredViewAsType(source, R.id.ll_market_first_refuse, "field 'llMarketFirstRefuse'", LinearLayout.class);
    target.llMarketSecondAgree = Utils.findRequiredViewAsType(source, R.id.ll_market_second_agree, "field 'llMarketSecondAgree'", LinearLayout.class);
    target.llMarketAgainSecondAgree = Utils.findRequiredViewAsType(source, R.id.ll_market_again_second_agree, "field 'llMarketAgainSecondAgree'", LinearLayout.class);
    target.marketIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.market_iv_goods_image, "field 'marketIvGoodsImage'", ImageView.class);
    target.marketTvGoodsName = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_name, "field 'marketTvGoodsName'", TextView.class);
    target.marketTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_price, "field 'marketTvGoodsPrice'", TextView.class);
    target.marketGoodsPriceRl = Utils.findRequiredViewAsType(source, R.id.market_goods_price_rl, "field 'marketGoodsPriceRl'", RelativeLayout.class);
    target.saleOrderPayType = Utils.findRequiredViewAsType(source, R.id.sale_order_pay_type, "field 'saleOrderPayType'", TextView.class);
    target.marketTvGoodsActualPrice = Utils.findRequiredViewAsType(source, R.id.market_tv_goods_actual_price, "field 'marketTvGoodsActualPrice'", TextView.class);
    target.arrowRightIcon = Utils.findRequiredViewAsType(source, R.id.arrow_right_icon, "field 'arrowRightIcon'", ImageView.class);
    target.marketOrderFeeLl = Utils.findRequiredViewAsType(source, R.id.market_order_fee_ll, "field 'marketOrderFeeLl'", LinearLayout.class);
    // llDingAll is bound as a LinearLayout, and the seven views after it, down to tvWeiShi, are
    // all bound as TextViews.
    target.llDingAll = Utils.findRequiredViewAsType(source, R.id.ll_ding_all, "field 'llDingAll'", LinearLayout.class);
    target.tvDingStatus = Utils.findRequiredViewAsType(source, R.id.tv_ding_status, "field 'tvDingStatus'", TextView.class);
    target.tvDingInfo = Utils.findRequiredViewAsType(source, R.id.tv_ding_info, "field 'tvDingInfo'", TextView.class);
    target.tvDingYing = Utils.findRequiredViewAsType(source, R.id.tv_ding_ying, "field 'tvDingYing'", TextView.class);
    target.tvDingShi = Utils.findRequiredViewAsType(source, R.id.tv_ding_shi, "field 'tvDingShi'", TextView.class);
    target.tvWeiStatus = Utils.findRequiredViewAsType(source, R.id.tv_wei_status, "field 'tvWeiStatus'", TextView.class);
    target.tvWeiYing = Utils.findRequiredViewAsType(source, R.id.tv_wei_ying, "field 'tvWeiYing'", TextView.class);
    target.tvWeiShi = Utils.findRequiredViewAsType(source, R.id.tv_wei_shi, "field 'tvWeiShi'", TextView.class);
    target.llFuwu = Utils.findRequiredViewAsType(source, R.id.ll_fuwu, "field 'llFuwu'", LinearLayout.class);
    target.saleOrderInfoRefundLl = Utils.findRequiredViewAsType(source, R.id.sale_order_info_refund_ll, "field 'saleOrderInfoRefundLl'", LinearLayout.class);
    // saleOrderInfoRefundInfoRv is cast to LinearLayout, not RecyclerView, so the view under that
    // id must be a LinearLayout; orderRefundRv on the next line is the RecyclerView.
    target.saleOrderInfoRefundInfoRv = Utils.findRequiredViewAsType(source, R.id.sale_order_info_refund_info_rv, "field 'saleOrderInfoRefundInfoRv'", LinearLayout.class);
    target.orderRefundRv = Utils.findRequiredViewAsType(source, R.id.order_refund_rv, "field 'orderRefundRv'", RecyclerView.class);
    target.tv_balance_price = Utils.findRequiredViewAsType(source, R.id.tv_balance_price, "field 'tv_balance_price'", TextView.class);
    target.tv_deposit_price = Utils.findRequiredViewAsType(source, R.id.tv_deposit_price, "field 'tv_deposit_price'", TextView.class);
    target.ll_settle_apply = Utils.findRequiredViewAsType(source, R.id.ll_settle_apply, "field 'll_settle_apply'", LinearLayout.class);
    target.tv_first_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_first_time_1, "field 'tv_first_time_1'", TextView.class);
    // EmptyView is the app's own class from app.base, and the cast needs the empty_view element to
    // be of that type.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    // llContainer is the last lookup; if it is missing, every field above has already been
    // assigned when the exception is thrown.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketOrderSettlementDetailActivity target = this.target;
    // A second call throws, because the first one nulled target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 38 fields drops the activity's references to the views; this list must match the
    // constructor's, or a field keeps pointing at a detached view.
    target.marketBack = null;
    target.tvTitleMarketCenter = null;
    target.saleOrderInfoSmart = null;
    target.llMarketFirst = null;
    target.tvMarketFirstTip = null;
    target.tv_first_settle = null;
    target.llMarketSecond = null;
    target.tvMarketSecondTip = null;
    target.tvMarketSecondTime = null;
    target.llMarketFirstRefuse = null;
    target.llMarketSecondAgree = null;
    target.llMarketAgainSecondAgree = null;
    target.marketIvGoodsImage = null;
    target.marketTvGoodsName = null;
    target.marketTvGoodsPrice = null;
    target.marketGoodsPriceRl = null;
    target.saleOrderPayType = null;
    target.marketTvGoodsActualPrice = null;
    target.arrowRightIcon = null;
    target.marketOrderFeeLl = null;
    target.llDingAll = null;
    target.tvDingStatus = null;
    target.tvDingInfo = null;
    target.tvDingYing = null;
    target.tvDingShi = null;
    target.tvWeiStatus = null;
    target.tvWeiYing = null;
    target.tvWeiShi = null;
    target.llFuwu = null;
    target.saleOrderInfoRefundLl = null;
    target.saleOrderInfoRefundInfoRv = null;
    target.orderRefundRv = null;
    target.tv_balance_price = null;
    target.tv_deposit_price = null;
    target.ll_settle_apply = null;
    target.tv_first_time_1 = null;
    target.mEmptyView = null;
    target.llContainer = null;
  }
}
