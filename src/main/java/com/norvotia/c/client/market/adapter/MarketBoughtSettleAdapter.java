/*
 * Binds each settlement batch of a bought order into a card. The card shows a label derived from
 * the batch number, the creation time, this batch's amount, the cumulative settled amount, and a
 * status badge with action buttons. The cancel and confirm buttons are only registered as child
 * clicks, so the host's item-child listener decides what they do. Status 1 shows the pending badge
 * and the buttons; 3 and 4 show the agree or refuse badge and hide the buttons. Any other status
 * leaves these views as the recycled card last had them.
 */
package com.norvotia.c.client.market.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsBoughtDetailBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketBoughtSettleAdapter extends BaseQuickAdapter<GoodsBoughtDetailBean.ContentBean.TradeOrderSettleBatchesesBean, BaseViewHolder> {

    private MarketBoughtOrderFeeValueAdapter marketBoughtOrderFeeValueAdapter;


    public MarketBoughtSettleAdapter(int layoutResId, @Nullable List<GoodsBoughtDetailBean.ContentBean.TradeOrderSettleBatchesesBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsBoughtDetailBean.ContentBean.TradeOrderSettleBatchesesBean item) {
        if (item == null)
            return;
        LinearLayout llItem = helper.getView(R.id.ll_item);
        LinearLayout llMarketFirst = helper.getView(R.id.ll_market_first);
        TextView tvMarketFirstAgree = helper.getView(R.id.tv_market_first_agree);
        TextView tvMarketFirstName = helper.getView(R.id.tv_market_first_name);
        TextView tvApplySettlePrice = helper.getView(R.id.tv_apply_settle_price);
        TextView tvTotalSettlePrice = helper.getView(R.id.tv_total_settle_price);
        TextView tvMarketFirstHandle = helper.getView(R.id.tv_market_first_handle);
        TextView tvMarketFirstRefuse = helper.getView(R.id.tv_market_first_refuse);
        TextView tvCancel = helper.getView(R.id.tv_cancel);
        TextView tvOk = helper.getView(R.id.tv_ok);
        LinearLayout llMarketSecond = helper.getView(R.id.ll_market_second);
        TextView tvMarketSecondName = helper.getView(R.id.tv_market_second_name);
        TextView tvMarketSecondAgree = helper.getView(R.id.tv_market_second_agree);
        TextView tvMarketSecondHandle = helper.getView(R.id.tv_market_second_handle);
        TextView tvMarketSecondRefuse = helper.getView(R.id.tv_market_second_refuse);
        TextView tvMarketTime = helper.getView(R.id.tv_market_time);
        LinearLayout llButtonClick = helper.getView(R.id.ll_button_click);
        // Registering both ids routes their taps to the adapter's OnItemChildClickListener
        // together with the item position.
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_ok);
        // Numbers 1 to 4 get fixed labels; any other number is written into the template, so 7
        // yields 第7次结算金额.
        if (item.getSettleNum() == 1) {
            tvMarketFirstName.setText("首次结算");
        } else if (item.getSettleNum() == 2) {
            tvMarketFirstName.setText("第二次结算金额");
        } else if (item.getSettleNum() == 3) {
            tvMarketFirstName.setText("第三次结算金额");
        } else if (item.getSettleNum() == 4) {
            tvMarketFirstName.setText("第四次结算金额");
        } else {
            if (item.getSettleNum() == item.getSettleNum()) {
                tvMarketFirstName.setText("第"+item.getSettleNum()+"次结算金额");
            }
        }
        // A null creation time leaves whatever time the recycled card showed before.
        if (item.getCreateTime() != null) {
            tvMarketTime.setText(item.getCreateTime());
        }
        // An exact zero is written as "¥0.00" directly and does not go through StringUtils.twoDecimals.
        if (item.getSettleAmount() == 0.00) {
            tvApplySettlePrice.setText("¥0.00");
        } else {
            tvApplySettlePrice.setText("¥" + StringUtils.twoDecimals(String.valueOf(item.getSettleAmount())));
        }
        // The cumulative settled amount follows the same exact-zero shortcut as the applied
        // amount.
        if (item.getSettleHis() == 0.00) {
            tvTotalSettlePrice.setText("¥0.00");
        } else {
            tvTotalSettlePrice.setText("¥" + StringUtils.twoDecimals(String.valueOf(item.getSettleHis())));
        }

        // Pending (1) is the only status that shows the cancel/confirm button row.
        if (item.getSettleStatus() == 1) {
            tvMarketFirstHandle.setVisibility(View.VISIBLE);
            tvMarketFirstRefuse.setVisibility(View.GONE);
            tvMarketFirstAgree.setVisibility(View.GONE);
            llButtonClick.setVisibility(View.VISIBLE);
        } else if (item.getSettleStatus() == 3) {
            tvMarketFirstAgree.setVisibility(View.VISIBLE);
            tvMarketFirstHandle.setVisibility(View.GONE);
            tvMarketFirstRefuse.setVisibility(View.GONE);
            llButtonClick.setVisibility(View.GONE);
        } else if (item.getSettleStatus() == 4) {
            tvMarketFirstRefuse.setVisibility(View.VISIBLE);
            tvMarketFirstHandle.setVisibility(View.GONE);
            tvMarketFirstAgree.setVisibility(View.GONE);
            llButtonClick.setVisibility(View.GONE);
        }
    }
}
