/*
 * Binds refund fee entries: each row shows the fee name and its amount as ¥ with two decimals,
 * plus a nested list of the fee's other attributes drawn by MarketBoughtOrderFeeValueAdapter. The
 * nested list is visible only when the first other attribute has attributeValue 1.
 */
package com.norvotia.c.client.market.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsBoughtDetailBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class BuyBackMoneyDongtaiAdapter extends BaseQuickAdapter<GoodsBoughtDetailBean.ContentBean.RefundOrderFeeAttributeVoListBean, BaseViewHolder> {

    /**
     * Both fields hold only the most recently bound row's nested adapter and list, and each
     * convert replaces them.
     */
    private MarketBoughtOrderFeeValueAdapter marketBoughtOrderFeeValueAdapter;
    private RecyclerView order_fee_item_rv;

    public BuyBackMoneyDongtaiAdapter(int layoutResId, @Nullable List<GoodsBoughtDetailBean.ContentBean.RefundOrderFeeAttributeVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBoughtDetailBean.ContentBean.RefundOrderFeeAttributeVoListBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.other_fee_name, item.getFeeAttributeName())
                .setText(R.id.other_fee_price, "¥ " + StringUtils.twoDecimals(String.valueOf(item.getFeeAttributeAmount())));
        order_fee_item_rv = (RecyclerView) helper.getView(R.id.order_fee_item_rv);

        // Only the first element's attributeValue decides visibility; an empty or null list hides
        // the nested list.
        if (item.getOtherAttribute() != null && item.getOtherAttribute().size() > 0) {
            if (item.getOtherAttribute().get(0).getAttributeValue() == 1) {
                order_fee_item_rv.setVisibility(View.VISIBLE);
            } else {
                order_fee_item_rv.setVisibility(View.GONE);
            }
        } else {
            order_fee_item_rv.setVisibility(View.GONE);
        }

        // A fresh layout manager and adapter are set on every bind, even when the list is hidden,
        // so a recycled row never shows the previous fee's attributes.
        order_fee_item_rv.setLayoutManager(new LinearLayoutManager(mContext));
        marketBoughtOrderFeeValueAdapter = new MarketBoughtOrderFeeValueAdapter(R.layout.other_fee_value_item, item.getOtherAttribute());
        marketBoughtOrderFeeValueAdapter.openLoadAnimation();
        order_fee_item_rv.setAdapter(marketBoughtOrderFeeValueAdapter);
    }
}
