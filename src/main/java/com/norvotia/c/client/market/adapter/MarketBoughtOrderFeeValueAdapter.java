/*
 * Renders the other-attribute entries nested under one order fee, with each row showing only the
 * attribute name. MarketBoughtFeeAdapter creates one of these per fee row.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsBoughtDetailBean;

import java.util.List;

public class MarketBoughtOrderFeeValueAdapter extends BaseQuickAdapter<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean, BaseViewHolder> {

    public MarketBoughtOrderFeeValueAdapter(int layoutResId, @Nullable List<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean item) {
        // A null entry returns early and leaves the recycled row's previous name in place.
        if (item == null)
            return;
        helper.setText(R.id.other_fee_name_refund, item.getAttributeName());
    }
}
