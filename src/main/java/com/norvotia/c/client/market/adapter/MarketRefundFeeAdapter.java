/*
 * Lists order fee lines, each shown as a grey name and a price that gets a "¥ " prefix and is
 * formatted by StringUtils.twoDecimals. Each row holds a nested RecyclerView whose own
 * MarketBoughtOrderFeeValueAdapter receives the fee's extra attribute list. The nested list is
 * visible only when the first extra attribute has attribute value 1. The no-money label is hidden
 * on every bind.
 */
package com.norvotia.c.client.market.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsBoughtDetailBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketRefundFeeAdapter extends BaseQuickAdapter<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean, BaseViewHolder> {
    private MarketBoughtOrderFeeValueAdapter marketBoughtOrderFeeValueAdapter;
    private RecyclerView order_fee_item_rv;

    public MarketRefundFeeAdapter(int layoutResId, @Nullable List<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean item) {
        // A null entry binds nothing, so the row keeps whatever a recycled view last showed.
        if (item == null) {
            return;
        }
        TextView other_fee_name = helper.getView(R.id.other_fee_name);
        TextView other_fee_price = helper.getView(R.id.other_fee_price);

        other_fee_name.setTextColor(Color.parseColor("#646566"));
        other_fee_price.setTextColor(Color.parseColor("#646566"));
        helper.setText(R.id.other_fee_name, item.getFeeAttributeName())
                .setText(R.id.other_fee_price, "¥ " + StringUtils.twoDecimals(String.valueOf(item.getOriginalFeeAttributeAmount())));
        TextView tv_no_money = helper.getView(R.id.tv_no_money);
        tv_no_money.setVisibility(View.GONE);
        order_fee_item_rv = helper.getView(R.id.order_fee_item_rv);
        // Visibility depends only on the first extra attribute: a null or empty list hides the
        // nested list, attribute value 1 shows it, and any other value hides it.
        if (item.getOtherAttribute() == null || item.getOtherAttribute().size() <= 0) {
            order_fee_item_rv.setVisibility(View.GONE);
        } else {
            if (item.getOtherAttribute().get(0).getAttributeValue() == 1) {
                order_fee_item_rv.setVisibility(View.VISIBLE);
            } else {
                order_fee_item_rv.setVisibility(View.GONE);
            }
        }
        // A new layout manager and nested adapter are created on every bind, even when the list is
        // hidden, so the nested list always holds the current item's attributes; the two fields
        // keep only the instances from the last bound row.
        order_fee_item_rv.setLayoutManager(new LinearLayoutManager(mContext));
        marketBoughtOrderFeeValueAdapter = new MarketBoughtOrderFeeValueAdapter(R.layout.other_fee_value_item, item.getOtherAttribute());
        marketBoughtOrderFeeValueAdapter.openLoadAnimation();
        order_fee_item_rv.setAdapter(marketBoughtOrderFeeValueAdapter);
    }
}
