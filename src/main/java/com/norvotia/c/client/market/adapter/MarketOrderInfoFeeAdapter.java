/*
 * Shows refund order fee lines, one row per entry, each as a name and a "¥ "-prefixed amount.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsSalesDetailBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketOrderInfoFeeAdapter extends BaseQuickAdapter<GoodsSalesDetailBean.ContentBean.RefundOrderFeeAttributeVoListBean, BaseViewHolder> {


    public MarketOrderInfoFeeAdapter(int layoutResId, @Nullable List<GoodsSalesDetailBean.ContentBean.RefundOrderFeeAttributeVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSalesDetailBean.ContentBean.RefundOrderFeeAttributeVoListBean item) {

        helper
                .setText(R.id.tv_money_name,item.getFeeAttributeName());


        // Concatenating with "" turns the amount into its string form before
        // StringUtils.saveTopoint formats it for display.
        helper.setText(R.id.tv_money_num,"¥ "+  StringUtils.saveTopoint(item.getFeeAttributeAmount()+"") );
    }
}
