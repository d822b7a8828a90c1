/*
 * Binds each string in the list to the tag name text view of its row, serving as the list adapter
 * for comment tag labels.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;

import java.util.List;

/**
 * @描述 评论详情标签适配器
 */
public class GoodsCommentInfoTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    //参数一:每一个Item的布局文件;参数二:数据源
    public GoodsCommentInfoTagAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null entry returns before the view is looked up, so nothing is written to that row.
        if (item == null) {
            return;
        }

        TextView tvTag = helper.getView(R.id.market_comment_tv_tag_name);
        tvTag.setText(item);
    }
}
