/*
 * Binds product info items to business rows, showing the product name as HTML-rendered text and
 * the description as plain text.
 */
package com.norvotia.c.client.market.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.BusinessListBean;

import java.util.List;

public class MarketSearchBusinessAdapter extends BaseQuickAdapter<BusinessListBean.ContentBean.ProductsInfosBean, BaseViewHolder> {
    public MarketSearchBusinessAdapter(int layoutResId, @Nullable List<BusinessListBean.ContentBean.ProductsInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessListBean.ContentBean.ProductsInfosBean item) {
        if (item == null) {//防止空指针或脏数据，造成crash
            return;
        }
        // fromHtml turns markup in the name into styled text, while the description only has
        // literal "<br>" removed and keeps any other tags as text.
        helper.setText(R.id.business_title, Html.fromHtml(item.getProductName()))
                .setText(R.id.business_content,  item.getProductDescribe().replace("<br>",""));
    }
}
