/*
 * Shows each string from the list as a tag in a single TextView. A null entry returns before any
 * text is set.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;

import java.util.List;

public class TagsValueAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TagsValueAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if(item == null){
            return;
        }
        helper.setText(R.id.tv_tag_value,item);
    }
}
