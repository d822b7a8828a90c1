/*
 * Binds AdviserListBean.Content.Data items to rows of the adviser list layout through
 * BaseQuickAdapter, which inflates the layout passed to super and calls convert for each item it
 * shows. convert writes each field it uses on every call, so a reused holder never keeps text from
 * an earlier item.
 */
package com.norvotia.c.client.app.adapter.procenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.AdviserListBean;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.List;

public class AdviserRelListAdapter extends BaseQuickAdapter<AdviserListBean.Content.Data, BaseViewHolder> {
    private Context context;

    public AdviserRelListAdapter(Context context, List<AdviserListBean.Content.Data> data) {
        super(R.layout.project_center_adviser_list_adapter_layout, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AdviserListBean.Content.Data item) {
        // TextUtils.isEmpty covers both null and empty, and the else branch blanks the view
        // instead of leaving a recycled name.
        if (!TextUtils.isEmpty(item.serverName)) {
            baseViewHolder.setText(R.id.name_id, item.serverName);
        } else {
            baseViewHolder.setText(R.id.name_id, "");
        }

        baseViewHolder.setText(R.id.localtion_id, "北京" );
        // The same rule applies to the bid payment time, which is formatted by
        // DateUtil.timeStamp2Date with FORMAT_yyyy_MM_dd.
        if (!TextUtils.isEmpty(item.bidEnsurePayTimeStr)) {
            baseViewHolder.setText(R.id.bidding_time_id, DateUtil.timeStamp2Date(item.bidEnsurePayTimeStr, DateUtil.FORMAT_yyyy_MM_dd));
        } else {
            baseViewHolder.setText(R.id.bidding_time_id, "");
        }

        baseViewHolder.setText(R.id.comple_num_id, item.similarCount+"项");
        baseViewHolder.setText(R.id.bidding_price_id, item.totalQuoteCash);
        // The row height is reset on each bind, at full width and a height from DensityUtil.dip2px
        // with 102.
        View view = baseViewHolder.getConvertView();
        float h = DensityUtil.dip2px(context, 102);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) h));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
