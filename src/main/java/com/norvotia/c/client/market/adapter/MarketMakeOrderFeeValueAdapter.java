/*
 * Lists the extra attributes of one order fee line, showing only each attribute's name;
 * MarketMakeOrderInfoFeeAdapter creates it as the nested adapter for each fee row.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketPayDetailBean;

import java.util.List;

public class MarketMakeOrderFeeValueAdapter extends BaseQuickAdapter<MarketPayDetailBean.ContentBean.ConsumerOrderAmountInfoBean.OrderFeeAttributeVoListBean.OtherAttributeBean,BaseViewHolder> {


    public MarketMakeOrderFeeValueAdapter(int layoutResId, @Nullable List<MarketPayDetailBean.ContentBean.ConsumerOrderAmountInfoBean.OrderFeeAttributeVoListBean.OtherAttributeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketPayDetailBean.ContentBean.ConsumerOrderAmountInfoBean.OrderFeeAttributeVoListBean.OtherAttributeBean item) {

        // A null entry returns early, so the row keeps whatever text a reused holder had from an
        // earlier bind.
        if (item == null) return;

        helper.setText(R.id.other_fee_name_refund, item.getAttributeName());

    }


}
