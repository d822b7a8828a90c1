/*
 * Shows the fee attribute lines of a GoodsBoughtDetailBean order amount in a BaseQuickAdapter
 * list, one row per fee with its name and formatted amount.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsBoughtDetailBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class TuiKuanInfoAdapter extends BaseQuickAdapter<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean, BaseViewHolder> {

    public TuiKuanInfoAdapter(int layoutResId, @Nullable List<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean item) {
        helper.setText(R.id.tv_money_name, item.getFeeAttributeName());
        // The amount becomes a string by concatenation before StringUtils.saveTopoint formats it.
        // Registering tv_money as a child view lets the adapter's child-click listener react to
        // taps on the amount.
        helper.setText(R.id.tv_money, StringUtils.saveTopoint(item.getFeeAttributeAmount() + ""));
        helper.addOnClickListener(R.id.tv_money);
    }
}
