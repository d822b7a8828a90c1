/*
 * Supplies list-view rows for ProductCenterListBean.Content.Data items, each showing order name,
 * address, a formatted deadline date, server name, bidder count and price. getView inflates a
 * fixed-height row only when nothing is recycled, caches its six text views in a ViewHolder kept
 * as the view tag, then overwrites all six for the current item. The list is kept by reference, so
 * getCount and getItem track the caller's list.
 */
package com.norvotia.c.client.app.adapter.procenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.mvp.bean.ProductCenterListBean;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.List;

/**
 * 已完成的投标
 */
public class CompletionOfTenderAdapter extends BaseAdapter {
    Context contetxt = null;
    List<ProductCenterListBean.Content.Data> product_content_data = null;
    MvpFragment fragment = null;
    public CompletionOfTenderAdapter(Context context, List<ProductCenterListBean.Content.Data> product_content_data){
        this.contetxt = context;
        this.product_content_data = product_content_data;
    }

    public void setCurFragment(MvpFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public int getCount() {
        return product_content_data.size();
    }

    @Override
    public Object getItem(int position) {
        return product_content_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View view;
        // Inflate only when the list gives no view to reuse; a reused view must carry the
        // ViewHolder tag set here, or the cast below fails.
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent means the root's layout attributes are ignored, hence the explicit
            // full-width params and a height from DensityUtil.dip2px with 125, cast to int.
            view = LayoutInflater.from(contetxt).inflate(R.layout.projectcenter_completion_tender_adapter_item_layout, null);
            float h = DensityUtil.dip2px(contetxt, 125);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) h));
            holder.name = (TextView) view.findViewById(R.id.name_id);
            holder.localtion = (TextView) view.findViewById(R.id.localtion_id);
            holder.comple_time = (TextView) view.findViewById(R.id.comple_time_id);
            holder.send_bidding_user = (TextView) view.findViewById(R.id.send_bidding_user_id);
            holder.bidding_num = (TextView) view.findViewById(R.id.bidding_num_id);
            holder.bidding_price = (TextView) view.findViewById(R.id.bidding_price_id);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        ProductCenterListBean.Content.Data item = product_content_data.get(position);
        holder.name.setText(item.orderName);
        holder.localtion.setText(item.dealAddress);

        // A null deadline blanks the field rather than skipping it, since a recycled row would
        // otherwise show the previous item's date; non-null values go through
        // DateUtil.timeStamp2Date with FORMAT_yyyy_MM_dd.
        if (item.tenderDeadline != null) {
            String date = DateUtil.timeStamp2Date(item.tenderDeadline, DateUtil.FORMAT_yyyy_MM_dd);
            holder.comple_time.setText(date);
        } else {
            holder.comple_time.setText("");
        }
        holder.send_bidding_user.setText(item.serverName);
        holder.bidding_num.setText(item.bidderCount);
        holder.bidding_price.setText(item.price);
        return view;
    }
    public class ViewHolder {
        TextView name = null;
        TextView localtion = null;
        TextView comple_time = null;
        TextView send_bidding_user =null;
        TextView bidding_num = null;
        TextView bidding_price = null;

    }
}
