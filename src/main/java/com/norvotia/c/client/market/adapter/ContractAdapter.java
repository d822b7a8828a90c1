/*
 * Binds a list of contracts, each showing its title and a sign-status image. The read-detail view
 * is registered as a child click target, so the host's child-click listener handles taps on it.
 */
package com.norvotia.c.client.market.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.ContractBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ContractBean.ContentBean.DataBean,BaseViewHolder> {
    public ContractAdapter(int layoutResId, @Nullable List<ContractBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean.ContentBean.DataBean item) {
        ImageView status_icon = helper.getView(R.id.iv_status);



        // Statuses 2 and 3 share the ht_already image and status 1 shows ht_wait. Any other value
        // hides the image, so a recycled row drops the badge it showed before.
        if (item.getUserSignStatus() == 3 || item.getUserSignStatus() == 2) {
            status_icon.setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithResource(mContext, R.drawable.ht_already, status_icon);
        } else if(item.getUserSignStatus() == 1){
            status_icon.setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithResource(mContext, R.drawable.ht_wait, status_icon);
        }else {
            status_icon.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_contract_name,item.getContractTitle());
        // Clicks on this child go to the adapter's OnItemChildClickListener rather than to the
        // item click listener.
        helper.addOnClickListener(R.id.tv_read_detial);
    }
}
