/*
 * Renders sale order fee lines, each with a name and a "¥ "-prefixed price. It also shows a
 * per-row nested list of extra attributes through MarketSaleOrderFeeValueAdapter, built fresh on
 * each bind. The label-visibility toggle and the nested-list rules are applied per row, and reused
 * holders are reset on every bind. The two fields only hold the last bound row's list and adapter.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsSalesDetailBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketOrderSaleInfoFeeAdapter extends BaseQuickAdapter<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean, BaseViewHolder> {


    private RecyclerView recyclerView;
    private MarketSaleOrderFeeValueAdapter marketSaleOrderFeeValueAdapter;


    public MarketOrderSaleInfoFeeAdapter(int layoutResId, @Nullable List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean item) {
        if (item == null) return;

        helper
                .setText(R.id.other_fee_name, item.getFeeAttributeName())
                .setText(R.id.other_fee_price, "¥ " + StringUtils.twoDecimals(String.valueOf(item.getFeeAttributeAmount())));
        // Only a fee named exactly "商品金额" hides the no-money label; every other name shows it.
        if (TextUtils.equals("商品金额",item.getFeeAttributeName())){
            helper.setVisible(R.id.tv_no_money,false);
        }else {
            helper.setVisible(R.id.tv_no_money,true);
        }


        recyclerView = (RecyclerView) helper.getView(R.id.order_fee_item_rv);

        // The nested list is visible only when the first attribute's value equals 1; a null or
        // empty attribute list hides it.
        if (item.getOtherAttribute() != null && item.getOtherAttribute().size() > 0) {
            if (item.getOtherAttribute().get(0).getAttributeValue()==1) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // A new layout manager and a new adapter are attached on every bind, so a reused holder
        // never shows the previous row's attributes.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        marketSaleOrderFeeValueAdapter = new MarketSaleOrderFeeValueAdapter(R.layout.other_fee_value_item, item.getOtherAttribute());

        marketSaleOrderFeeValueAdapter.openLoadAnimation();
        recyclerView.setAdapter(marketSaleOrderFeeValueAdapter);


    }

}
