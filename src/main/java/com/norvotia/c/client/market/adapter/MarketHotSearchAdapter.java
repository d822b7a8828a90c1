/*
 * Binds hot-search tags on the trademark market home page, writing each second-level category's
 * name into the tag_name view of the row layout passed to the constructor.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;

import java.util.List;

/**
 * 类说明：商标超市 首页热门搜索
 */
public class MarketHotSearchAdapter extends BaseQuickAdapter<MarketSecondCategoryBean.ContentBean, BaseViewHolder> {

    private int layoutResId;

    public MarketHotSearchAdapter(int layoutResId, @Nullable List<MarketSecondCategoryBean.ContentBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketHotSearchAdapter(@Nullable List<MarketSecondCategoryBean.ContentBean> data) {
        super(data);
    }

    public MarketHotSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketSecondCategoryBean.ContentBean item) {

        TextView tagName = helper.getView(R.id.tag_name);
        tagName.setText(item.getCategoryName());

    }
}
