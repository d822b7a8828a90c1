/*
 * Binds second-level categories to grid cells, loading each category's app icon with Glide and
 * showing its name.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;

import java.util.List;

public class MarketSecondCategoryAdapter extends BaseQuickAdapter<MarketSecondCategoryBean.ContentBean, BaseViewHolder> {
    /**
     * Set only by the two-argument constructor and left 0 by the others.
     */
    private int layoutResId;

    public MarketSecondCategoryAdapter(int layoutResId, @Nullable List<MarketSecondCategoryBean.ContentBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }


    public MarketSecondCategoryAdapter(@Nullable List<MarketSecondCategoryBean.ContentBean> data) {
        super(data);
    }

    public MarketSecondCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketSecondCategoryBean.ContentBean item) {
        ImageView iconIv=helper.getView(R.id.market_category_icon);
        TextView nameTv=helper.getView(R.id.market_category_name);

        // Glide loads the icon URL into the cell's image view using the adapter's context.
        Glide.with(mContext).load(item.getCategoryAppIcon()).into(iconIv);
        nameTv.setText(item.getCategoryName());



    }
}
