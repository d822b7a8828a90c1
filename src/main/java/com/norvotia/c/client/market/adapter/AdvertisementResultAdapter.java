/*
 * Binds one ad-result row: a 1-based row number, the trademark name and the launch date. Each row
 * also holds a nested list of launch-effect entries, shown through AdvertisementResultItemAdapter.
 * Each row is expanded or collapsed by the item's select flag, which decides both the arrow icon
 * and whether the nested list is visible. Taps on the arrow view are registered as child clicks
 * for the outer list's listener.
 */
package com.norvotia.c.client.market.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.AdvertisementResultBean;

import java.util.List;

public class AdvertisementResultAdapter extends BaseQuickAdapter<AdvertisementResultBean.ContentBean.DataBean, BaseViewHolder> {

    public AdvertisementResultAdapter(int layoutResId, @Nullable List<AdvertisementResultBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * These fields are overwritten on every bind, so they only ever refer to the row bound most
     * recently.
     */
    private RecyclerView recyclerView;
    private AdvertisementResultItemAdapter advertisementResultItemAdapter;
    @Override
    protected void convert(BaseViewHolder helper, AdvertisementResultBean.ContentBean.DataBean item) {
        if (item == null) {
            return;
        }
        // The holder position is 0-based, so position 0 displays "1".
        helper.setText(R.id.adver_result_item_no,(helper.getPosition()+1)+"")
                .setText(R.id.adver_result_item_name,item.getTrademarkName())
                .setText(R.id.adver_result_item_date,item.getLaunchDate());
        recyclerView = helper.getView(R.id.adver_result_item_rv);
        // Each bind creates a new layout manager and a new nested adapter for the row's
        // launch-effect list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        advertisementResultItemAdapter = new AdvertisementResultItemAdapter(R.layout.adver_result_rv_item_item,item.getLaunchEffectList());
        recyclerView.setAdapter(advertisementResultItemAdapter);
        helper.addOnClickListener(R.id.adver_result_item_visit);
        // A selected item shows the collapse arrow and the nested list. An unselected one shows
        // the expand arrow and hides the list.
        if(item.isSelect()){
            helper.setImageResource(R.id.adver_result_item_visit,R.drawable.expand_less);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            helper.setImageResource(R.id.adver_result_item_visit,R.drawable.expand_more);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
