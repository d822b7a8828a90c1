/*
 * Binds one launch-effect entry inside an expanded ad-result row. It shows a parenthesised index,
 * the trademark, the launch date, and the visit, favourite and contact counts.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.AdvertisementResultBean;

import java.util.List;

public class AdvertisementResultItemAdapter extends BaseQuickAdapter<AdvertisementResultBean.ContentBean.DataBean.LaunchEffectListBean, BaseViewHolder> {

    public AdvertisementResultItemAdapter(int layoutResId, @Nullable List<AdvertisementResultBean.ContentBean.DataBean.LaunchEffectListBean> data) {
        super(layoutResId, data);
    }
    private RecyclerView recyclerView;
    @Override
    protected void convert(BaseViewHolder helper, AdvertisementResultBean.ContentBean.DataBean.LaunchEffectListBean item) {
        if (item == null) {
            return;
        }
        // The index is position+1 in parentheses, so the third entry shows "(3)". The visit count
        // gets a 次 (times) suffix, and the other counts are shown bare.
        helper.setText(R.id.adver_result_item_no,"("+(helper.getPosition()+1)+")")
                .setText(R.id.adver_result_item_name,item.getTrademarkName())
                .setText(R.id.adver_result_item_date,item.getLaunchDate())
                .setText(R.id.adver_result_item_visit,item.getVisitCount()+"次")
                .setText(R.id.adver_result_item_collect,item.getFavCount()+"")
                .setText(R.id.adver_result_item_lx,item.getContactCount()+"");
    }
}
