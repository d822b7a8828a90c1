/*
 * Binds auto-reply entries: each row shows a question, its answer and a status button styled by
 * whether the entry is active. Taps on the modify control and on the status button are raised as
 * child clicks.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.AutoReplayBean;

import java.util.List;

public class AutoReplayAdapter extends BaseQuickAdapter<AutoReplayBean.ContentBean,BaseViewHolder> {
    /**
     * Used only to resolve text colors in convert, so it must be non-null when rows are bound.
     */
    private Context context;

    public AutoReplayAdapter(int layoutResId, @Nullable List<AutoReplayBean.ContentBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoReplayBean.ContentBean item) {
        helper.setText(R.id.tv_question,item.getMessageQuestion());
        helper.setText(R.id.tv_item_reply,item.getMessageAnswer());
        TextView tv_use_status = helper.getView(R.id.tv_use_status);
        // A messageInvocation of exactly 1 marks the entry as in use, with a blue outline and blue
        // text 使用中. Any other value, null included, gives the filled button with white text 使用.
        if (TextUtils.equals(item.getMessageInvocation(),"1")){
            helper.setBackgroundRes(R.id.tv_use_status,R.drawable.shape_common_button_blue_stroke);
            tv_use_status.setText("使用中");
            tv_use_status.setTextColor(context.getResources().getColor(R.color.color_3C7DFE));
        }else{
            helper.setBackgroundRes(R.id.tv_use_status,R.drawable.blue_big_corner_shape);
            tv_use_status.setText("使用");
            tv_use_status.setTextColor(context.getResources().getColor(R.color.white));
        }

        helper.addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_use_status);
    }
}
