/*
 * Renders order fee lines, each with a name and a price in a fixed grey. Below each line it shows
 * a nested list of that fee's extra attributes through MarketMakeOrderFeeValueAdapter. Each bind
 * builds a fresh layout manager and nested adapter for the row's RecyclerView. The two fields only
 * point at the most recently bound row's list and adapter, so they hold no per-row state.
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
import com.norvotia.c.client.market.bean.MarketPayDetailBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketMakeOrderInfoFeeAdapter extends BaseQuickAdapter<MarketPayDetailBean.ContentBean.ConsumerOrderAmountInfoBean.OrderFeeAttributeVoListBean, BaseViewHolder> {


    private RecyclerView order_fee_item_rv;

    private MarketMakeOrderFeeValueAdapter marketMakeOrderFeeValueAdapter;


    public MarketMakeOrderInfoFeeAdapter(int layoutResId, @Nullable List<MarketPayDetailBean.ContentBean.ConsumerOrderAmountInfoBean.OrderFeeAttributeVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketPayDetailBean.ContentBean.ConsumerOrderAmountInfoBean.OrderFeeAttributeVoListBean item) {
        if (item == null) return;

        TextView tvNoMoney = (TextView) helper.getView(R.id.tv_no_money);

        // The no-money label is hidden on every row, whatever the fee.
        tvNoMoney.setVisibility(View.GONE);


        TextView tvOtherFeeName = (TextView) helper.getView(R.id.other_fee_name);
        TextView tvOtherFeePrice = (TextView) helper.getView(R.id.other_fee_price);

        // The colors are reapplied on each bind because holders are reused across rows.
        tvOtherFeeName.setTextColor(Color.parseColor("#646566"));
        tvOtherFeePrice.setTextColor(Color.parseColor("#646566"));
        // The amount is turned to text with String.valueOf, then formatted by
        // StringUtils.twoDecimals and prefixed with "¥ ".
        helper.setText(R.id.other_fee_name, item.getFeeAttributeName())
                .setText(R.id.other_fee_price, "¥ " + StringUtils.twoDecimals(String.valueOf(item.getFeeAttributeAmount())));

        order_fee_item_rv = (RecyclerView) helper.getView(R.id.order_fee_item_rv);

        // The nested list is visible only when the first attribute's value equals 1; later
        // attributes are not checked, and a null or empty list hides it.
        if (item.getOtherAttribute() != null && item.getOtherAttribute().size() > 0) {
            if (item.getOtherAttribute().get(0).getAttributeValue()==1) {
                order_fee_item_rv.setVisibility(View.VISIBLE);
            } else {
                order_fee_item_rv.setVisibility(View.GONE);
            }
        } else {
            order_fee_item_rv.setVisibility(View.GONE);
        }

        order_fee_item_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested adapter is created even when the list is hidden, and even when the attribute
        // list is null.
        marketMakeOrderFeeValueAdapter = new MarketMakeOrderFeeValueAdapter(R.layout.other_fee_value_item, item.getOtherAttribute());

        marketMakeOrderFeeValueAdapter.openLoadAnimation();
        order_fee_item_rv.setAdapter(marketMakeOrderFeeValueAdapter);

    }

}
