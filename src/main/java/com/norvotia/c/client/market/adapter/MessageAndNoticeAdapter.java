/*
 * Fills each notice row with its time, title and message. A red tip is shown only for unread
 * notices, which are those with status 0.
 */
package com.norvotia.c.client.market.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.NoticeListBean;

import java.util.List;

public class MessageAndNoticeAdapter extends BaseQuickAdapter<NoticeListBean.ContentBean.ListBean,BaseViewHolder> {
    public MessageAndNoticeAdapter(int layoutResId, @Nullable List<NoticeListBean.ContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeListBean.ContentBean.ListBean item) {
        if (item ==null){
            return;
        }
        helper.setText(R.id.msg_certen_list_time,item.getReceiveTime())
                        .setText(R.id.msg_certen_list_name,item.getTitle())
                        .setText(R.id.msg_certen_list_dre,item.getMessage());
        //状态，0未读，1已读
        if (item.getStatus() == 0){
            helper.getView(R.id.msg_certen_list_red_tip).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.msg_certen_list_red_tip).setVisibility(View.GONE);
        }
    }
}
