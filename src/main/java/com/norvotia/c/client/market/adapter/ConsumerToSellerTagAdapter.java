/*
 * Binds selectable comment tags from the seller tag list. The text is always set, and the
 * selection flag picks between the selected background with white text and the plain background
 * with the color_5C5D5E text color.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketCommentTagBean;

import java.util.List;

public class ConsumerToSellerTagAdapter extends BaseQuickAdapter<MarketCommentTagBean.ContentBean.SellerTagListBean,BaseViewHolder> {
    public ConsumerToSellerTagAdapter(int layoutResId, @Nullable List<MarketCommentTagBean.ContentBean.SellerTagListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketCommentTagBean.ContentBean.SellerTagListBean item) {

        // Returning on a null item skips all view updates, so the recycled view keeps whatever tag
        // it showed before.
        if (item==null){
            return;
        }

        TextView textView= helper.getView(R.id.market_comment_tv_tag_name);
        textView.setText(item.getTagValue());
        // Both branches set background and text color together; setting only one would mix styles
        // when views are recycled.
        if (item.isSelect()){
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.market_comment_text_selected_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.market_comment_text_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_5C5D5E));
        }
    }
}
