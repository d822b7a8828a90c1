/*
 * Binds each OtherAttributeBean of an order fee attribute list to one row of the given layout,
 * writing only its attribute name into the other_fee_name_refund text view.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsSalesDetailBean;

import java.util.List;

public class MarketSaleOrderFeeValueAdapter extends BaseQuickAdapter<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean, BaseViewHolder> {

    public MarketSaleOrderFeeValueAdapter(int layoutResId, @Nullable List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean item) {
        if (item == null) {//防止空指针或脏数据，造成crash
            // Returning early writes nothing, so a recycled row keeps the name it showed for its
            // previous item.
            return;
        }
        helper.setText(R.id.other_fee_name_refund, item.getAttributeName());
    }
}
