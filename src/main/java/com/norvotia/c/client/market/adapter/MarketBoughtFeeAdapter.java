/*
 * Binds each order fee attribute of a bought-goods detail into a row that shows the fee name and a
 * "¥ "-prefixed two-decimal amount. Each row also hosts a nested list of that fee's other
 * attributes, rendered by MarketBoughtOrderFeeValueAdapter. On every bind a new child adapter is
 * built from the item's other-attribute list and attached, whether or not the nested list is
 * visible. The nested list is visible only when the first other attribute has value 1.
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

public class MarketBoughtFeeAdapter extends BaseQuickAdapter<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean, BaseViewHolder> {
    private MarketBoughtOrderFeeValueAdapter marketBoughtOrderFeeValueAdapter;
    /**
     * Points at the nested list of whichever row was bound last, because convert reassigns it on
     * every call.
     */
    private RecyclerView order_fee_item_rv;

    public MarketBoughtFeeAdapter(int layoutResId, @Nullable List<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean item) {
        if (item == null)
            return;
        TextView otherFeeName = helper.getView(R.id.other_fee_name);
        TextView otherFeePrice = helper.getView(R.id.other_fee_price);
        // The same grey is set on every bind, so a recycled row never keeps a colour from earlier
        // use.
        otherFeeName.setTextColor(Color.parseColor("#646566"));
        otherFeePrice.setTextColor(Color.parseColor("#646566"));
        helper.setText(R.id.other_fee_name, item.getFeeAttributeName())
        .setText(R.id.other_fee_price,  "¥ " + StringUtils.twoDecimals(String.valueOf(item.getFeeAttributeAmount())));
        TextView tvNoMoney = helper.getView(R.id.tv_no_money);
        // The no-money hint is hidden on every fee row, whatever the amount.
        tvNoMoney.setVisibility(View.GONE);
        order_fee_item_rv = helper.getView(R.id.order_fee_item_rv);
        // Null, empty, or a first other attribute whose value is not 1 all hide the nested list.
        // For example, values [1, 0] show it and values [0, 1] hide it.
        if (item.getOtherAttribute() != null) {
            if (item.getOtherAttribute().size() > 0) {
                if (item.getOtherAttribute().get(0).getAttributeValue() == 1) {
                    order_fee_item_rv.setVisibility(View.VISIBLE);
                } else {
                    order_fee_item_rv.setVisibility(View.GONE);
                }
            } else {
                order_fee_item_rv.setVisibility(View.GONE);
            }
        } else {
            order_fee_item_rv.setVisibility(View.GONE);
        }
        // A fresh vertical layout manager and adapter are attached on every bind, so a recycled
        // row shows the current item's attributes rather than the previous one's.
        order_fee_item_rv.setLayoutManager(new LinearLayoutManager(mContext));
        marketBoughtOrderFeeValueAdapter = new MarketBoughtOrderFeeValueAdapter(R.layout.other_fee_value_item, item.getOtherAttribute());
        marketBoughtOrderFeeValueAdapter.openLoadAnimation();
        order_fee_item_rv.setAdapter(marketBoughtOrderFeeValueAdapter);
    }
}
