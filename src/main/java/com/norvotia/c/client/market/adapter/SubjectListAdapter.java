/*
 * Lists subjects by name, with a check icon on at most one row: the one whose adapter position
 * equals mPosition. Callers choose the row through setmPosition.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.UserSubjectListBean;

import java.util.List;

public class SubjectListAdapter extends BaseQuickAdapter<UserSubjectListBean.ContentBean, BaseViewHolder> {

    /**
     * The value -1 matches no adapter position, so no row is checked until setmPosition is called.
     */
    private int mPosition = -1;

    public SubjectListAdapter(int layoutResId, @Nullable List<UserSubjectListBean.ContentBean> data) {
        super(layoutResId, data);
    }

    /**
     * A full refresh redraws both the row that was checked before and the one checked now.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSubjectListBean.ContentBean item) {
        if(item == null){
            return;
        }
        helper.setText(R.id.tv_subject_name,item.getName());
        // The position is compared with getAdapterPosition at bind time. Both branches set the
        // icon, so a recycled row loses a stale check.
        if(mPosition==helper.getAdapterPosition()) {
            helper.setImageResource(R.id.subject_list_item_select, R.drawable.select);
        }else{
            helper.setImageResource(R.id.subject_list_item_select, R.drawable.icon_coupon_select_no);
        }
    }
}
