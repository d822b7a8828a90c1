/*
 * Shows seller-to-platform tags as chips styled by each bean's select flag, using the same
 * drawables and colors as SellerToConsumerTagAdapter. convert sets text, background and text color
 * for every non-null item, so a recycled chip always reflects its current bean.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketCommentTagBean;

import java.util.List;

/**
 * 卖家向平台标签适配器
 */
public class SellerToPlatTagAdapter extends BaseQuickAdapter<MarketCommentTagBean.ContentBean.SellerToPlatformTagListBean, BaseViewHolder>{
    public SellerToPlatTagAdapter(int layoutResId, @Nullable List<MarketCommentTagBean.ContentBean.SellerToPlatformTagListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketCommentTagBean.ContentBean.SellerToPlatformTagListBean item) {
        // Null items return early and keep whatever text and style the recycled row last had.
        if (item == null){
            return;
        }
        TextView marketCommentTvTagName = helper.getView(R.id.market_comment_tv_tag_name);
        marketCommentTvTagName.setText(item.getTagValue());
        // The flag is read on each bind, so after toggling it on a bean the row must be notified
        // before it switches style.
        if (item.isSelect()){
            marketCommentTvTagName.setBackground(mContext.getResources().getDrawable(R.drawable.market_comment_text_selected_bg));
            marketCommentTvTagName.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            marketCommentTvTagName.setBackground(mContext.getResources().getDrawable(R.drawable.market_comment_text_bg));
            marketCommentTvTagName.setTextColor(mContext.getResources().getColor(R.color.color_5C5D5E));
        }
    }
}
