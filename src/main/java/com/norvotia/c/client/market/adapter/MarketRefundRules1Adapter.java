/*
 * Lists name-and-amount rows from the actual amount details of a RefundRuleBean, with grey text
 * and a "¥ " price formatted by StringUtils.twoDecimals. It binds the same view ids as the fee
 * rows, but the nested fee list is always hidden, so each row shows only its name and price.
 */
package com.norvotia.c.client.market.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.RefundRuleBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketRefundRules1Adapter extends BaseQuickAdapter<RefundRuleBean.ContentBean.ActualAmountDetailsBean, BaseViewHolder> {
    private MarketBoughtOrderFeeValueAdapter marketBoughtOrderFeeValueAdapter;
    private RecyclerView order_fee_item_rv;

    public MarketRefundRules1Adapter(int layoutResId, @Nullable List<RefundRuleBean.ContentBean.ActualAmountDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundRuleBean.ContentBean.ActualAmountDetailsBean item) {
        // A null entry binds nothing and leaves a recycled row's previous content in place.
        if (item == null) {
            return;
        }
        TextView other_fee_name = helper.getView(R.id.other_fee_name);
        TextView other_fee_price = helper.getView(R.id.other_fee_price);

        other_fee_name.setTextColor(Color.parseColor("#646566"));
        other_fee_price.setTextColor(Color.parseColor("#646566"));
        helper.setText(R.id.other_fee_name, item.getName())
                .setText(R.id.other_fee_price, "¥ " + StringUtils.twoDecimals(String.valueOf(item.getAmount())));
        // The no-money label and the nested list are hidden on every bind because these entries
        // feed nothing into them.
        TextView tv_no_money = helper.getView(R.id.tv_no_money);
        tv_no_money.setVisibility(View.GONE);
        order_fee_item_rv = helper.getView(R.id.order_fee_item_rv);
        order_fee_item_rv.setVisibility(View.GONE);
    }
}
