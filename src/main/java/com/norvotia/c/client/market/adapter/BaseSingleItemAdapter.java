/*
 * Generic adapter over BaseBean whose binding depends on the layout it was built with. Only the
 * tag_item layout is bound, by writing the item's name into tag_name; other layouts are left as
 * inflated.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.BaseBean;

import java.util.List;

public class BaseSingleItemAdapter extends BaseQuickAdapter<BaseBean,BaseViewHolder> {
    /**
     * The constructors taking a layout set this. The data-only one leaves it 0, so convert binds
     * nothing for it.
     */
    private int layoutResId;
    public BaseSingleItemAdapter(int layoutResId, @Nullable List<BaseBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public BaseSingleItemAdapter(@Nullable List<BaseBean> data) {
        super(data);
    }

    public BaseSingleItemAdapter(int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
    }
    @Override
    protected void convert(BaseViewHolder helper, BaseBean item) {
        // Comparing against the stored id lets one class serve several layouts, and any layout
        // other than tag_item gets no binding.
        if (layoutResId== R.layout.tag_item){
            TextView tag_name = helper.getView(R.id.tag_name);
            tag_name.setText(item.getName());
        }
    }
}
