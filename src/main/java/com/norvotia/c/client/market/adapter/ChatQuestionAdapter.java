/*
 * Binds a plain list of question items, showing each item's mark name in a single text view; the
 * adapter keeps no state beyond the base class's list.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.QuestionBean;

import java.util.List;

public class ChatQuestionAdapter extends BaseQuickAdapter<QuestionBean.ContentBean, BaseViewHolder> {

    public ChatQuestionAdapter(int layoutResId, @Nullable List<QuestionBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.ContentBean item) {
        helper.setText(R.id.tv_wenti,item.getMarkName());
    }
}
