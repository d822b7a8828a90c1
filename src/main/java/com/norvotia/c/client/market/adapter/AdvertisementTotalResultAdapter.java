/*
 * Binds one row of the total ad-result list: a 1-based row number, the date and the visit count
 * with a 次 (times) suffix.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.AdvertisementTotalResultBean;

import java.util.List;

public class AdvertisementTotalResultAdapter extends BaseQuickAdapter<AdvertisementTotalResultBean.ContentBean, BaseViewHolder> {


    public AdvertisementTotalResultAdapter(int layoutResId, @Nullable List<AdvertisementTotalResultBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertisementTotalResultBean.ContentBean item) {
        if (item == null) {
            return;
        }
        // The row number goes into the view with the name id, so position 4 shows "5" there.
        helper.setText(R.id.adver_result_item_name,(helper.getPosition()+1)+"")
                .setText(R.id.adver_result_item_date,item.getDate())
                .setText(R.id.adver_result_item_visit,item.getVisitCount()+"次");
    }
}
