/*
 * Lists search history strings, showing a hot icon beside any entry whose text equals the name of
 * a category in the list given to setHot.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;

import java.util.List;

public class MarketSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int layoutResId;
    /**
     * Set through setHot; while it is null or empty every hot icon stays hidden.
     */
    private List<MarketSecondCategoryBean.ContentBean> hot;

    public void setHot(List<MarketSecondCategoryBean.ContentBean> hot) {
        this.hot = hot;
    }

    public MarketSearchHistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketSearchHistoryAdapter(@Nullable List<String> data) {
        super(data);
    }

    public MarketSearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tag_name);
        ImageView img = helper.getView(R.id.search_hot_img);
        if (hot != null && hot.size() > 0) {
            boolean isHot = false;
            // A linear scan with null-tolerant TextUtils.equals; for example hot names A and B
            // with item B mark it hot, and the loop keeps going after a match.
            for (MarketSecondCategoryBean.ContentBean bean : hot) {
                if (TextUtils.equals(bean.getCategoryName(), item)) {
                    isHot = true;
                }
            }
            // Both outcomes set visibility so a recycled row does not keep an icon from an earlier
            // entry.
            if (isHot) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        } else {
            img.setVisibility(View.GONE);
        }
        textView.setText(item);
    }
}
