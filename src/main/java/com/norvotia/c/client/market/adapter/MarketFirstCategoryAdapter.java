/*
 * Binds each first-level category entry in a selectable side list. The selected entry gets a white
 * background, a visible flag marker and highlighted text; other entries get the normal look. The
 * entry named 热门推荐 ("hot recommendations") shows a hot image instead of its text. The selected
 * flag comes from the beans, which the caller updates before refreshing.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketFirstCategoryBean;

import java.util.List;

public class MarketFirstCategoryAdapter extends BaseQuickAdapter<MarketFirstCategoryBean.ContentBean, BaseViewHolder> {

    /**
     * Assigned only by the two-argument constructor.
     */
    private int layoutResId;

    public MarketFirstCategoryAdapter(int layoutResId, @Nullable List<MarketFirstCategoryBean.ContentBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketFirstCategoryAdapter(@Nullable List<MarketFirstCategoryBean.ContentBean> data) {
        super(data);
    }

    public MarketFirstCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketFirstCategoryBean.ContentBean item) {

        LinearLayout llItemContainer = helper.getView(R.id.market_item_container);
        ImageView ivFlag = helper.getView(R.id.market_category_flag);
        TextView tvName = helper.getView(R.id.market_category_name);
        ImageView ivHot = helper.getView(R.id.market_iv_hot);

        // Every bind sets the background, flag and text colour in both branches, so recycled rows
        // never keep an earlier row's look.
        if (item.isSelected()) {

            llItemContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            ivFlag.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_FF506C));
        } else {

            llItemContainer.setBackgroundColor(mContext.getResources().getColor(R.color.color_F5F9FF));
            // INVISIBLE keeps the flag's space, so the text does not shift when the selection
            // changes.
            ivFlag.setVisibility(View.INVISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        // The match is exact text equality with the category name, and a null name fails the
        // match. The else branch restores both visibilities, because a recycled row may have been
        // the hot row before.
        if (TextUtils.equals(item.getCategoryName(), "热门推荐")) {
            tvName.setVisibility(View.GONE);
            ivHot.setVisibility(View.VISIBLE);
        } else {
            ivHot.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(item.getCategoryName());
        }


    }
}
