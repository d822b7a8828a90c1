/*
 * Shows consumer tags as chips whose look follows each bean's select flag. Selected chips get the
 * selected drawable and white text; the rest get the plain drawable and the grey color resource.
 * Both branches set both properties, so a recycled chip never keeps the other state's look.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketCommentTagBean;

import java.util.List;

public class SellerToConsumerTagAdapter extends BaseQuickAdapter<MarketCommentTagBean.ContentBean.ConsumerTagListBean, BaseViewHolder> {

    public SellerToConsumerTagAdapter(int layoutResId, @Nullable List<MarketCommentTagBean.ContentBean.ConsumerTagListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketCommentTagBean.ContentBean.ConsumerTagListBean item) {
        // A null item leaves the row as it was last bound, because nothing is reset.
        if (item == null){
            return;
        }
        TextView marketCommentTvTagName = helper.getView(R.id.market_comment_tv_tag_name);
        marketCommentTvTagName.setText(item.getTagValue());
        if (item.isSelect()){
            marketCommentTvTagName.setBackground(mContext.getResources().getDrawable(R.drawable.market_comment_text_selected_bg));
            marketCommentTvTagName.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            marketCommentTvTagName.setBackground(mContext.getResources().getDrawable(R.drawable.market_comment_text_bg));
            marketCommentTvTagName.setTextColor(mContext.getResources().getColor(R.color.color_5C5D5E));
        }

    }
}
