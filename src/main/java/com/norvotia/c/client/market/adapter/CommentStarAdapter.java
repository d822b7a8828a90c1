/*
 * Shows a row of star images, one per BaseBean, filled when the item is selected and empty
 * otherwise; since selection lives in the items, a change shows only after the adapter rebinds.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.BaseBean;

import java.util.List;

public class CommentStarAdapter extends BaseQuickAdapter<BaseBean,BaseViewHolder> {

    private int layoutResId;

    public CommentStarAdapter(int layoutResId, @Nullable List<BaseBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public CommentStarAdapter(@Nullable List<BaseBean> data) {
        super(data);
    }

    public CommentStarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBean item) {
        ImageView iv= helper.getView(R.id.market_comment_iv_star);
        // Both branches set an image so a recycled view never keeps the previous star's look.
        if (item.isSelected()) {
            iv.setImageResource(R.drawable.comment_star_selected);
        }else{
            iv.setImageResource(R.drawable.comment_star_unselected);

        }
    }
}
