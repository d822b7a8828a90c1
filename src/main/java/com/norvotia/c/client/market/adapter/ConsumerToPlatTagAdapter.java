/*
 * Binds selectable comment tags from the consumer-to-platform tag list: each tag shows its text, a
 * selected tag gets the selected background with white text, and any other tag gets the plain
 * background with the color_5C5D5E text color.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketCommentTagBean;

import java.util.List;

public class ConsumerToPlatTagAdapter extends BaseQuickAdapter<MarketCommentTagBean.ContentBean.ConsumerToPlatformTagListBean,BaseViewHolder> {
    public ConsumerToPlatTagAdapter( int layoutResId, @Nullable List<MarketCommentTagBean.ContentBean.ConsumerToPlatformTagListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketCommentTagBean.ContentBean.ConsumerToPlatformTagListBean item) {

        // A null item returns early and leaves the recycled view showing the previous tag's text
        // and style.
        if (item==null){
            return;
        }

        TextView textView= helper.getView(R.id.market_comment_tv_tag_name);
        textView.setText(item.getTagValue());
        // Selection is read from the item on every bind, so flipping isSelect and notifying the
        // adapter is what changes the look.
        if (item.isSelect()){
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.market_comment_text_selected_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.market_comment_text_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_5C5D5E));
        }
    }
}
