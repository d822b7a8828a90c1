/*
 * Builds list-view rows for ProductCenterListBean.Content.Data items, showing name, address, a
 * string DateUtil derives by comparing the tender deadline with the current time, enterprise name,
 * enterprise date, tender days and bidder count. A row is inflated at a fixed height only when no
 * recycled view arrives, and its seven text views are cached in a ViewHolder tag and rewritten on
 * every call. Because the deadline text depends on the clock, it is recomputed each time a row is
 * bound rather than stored.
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
 * 进行中的招标
 */
public class PocessofBiddingAdapter extends BaseAdapter {
    Context contetxt = null;
    List<ProductCenterListBean.Content.Data> product_content_data = null;
    MvpFragment fragment = null;
    public PocessofBiddingAdapter(Context context, List<ProductCenterListBean.Content.Data> product_content_data){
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
        // Position serves as id, so ids shift with insertions and removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View view;
        // The reuse path depends on the tag set on creation; inflation with a null parent loses
        // the root's layout params, so width and a height from DensityUtil.dip2px(contetxt, 125)
        // are set here.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(contetxt).inflate(R.layout.projectcenter_pocess_bidding_adapter_item_layout, null);
            float h = DensityUtil.dip2px(contetxt, 125);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) h));
            holder.name = (TextView) view.findViewById(R.id.name_id);
            holder.localtion = (TextView) view.findViewById(R.id.localtion_id);
            holder.jiezhi_time = (TextView) view.findViewById(R.id.jiezhi_time_id);
            holder.send_bidding_user = (TextView) view.findViewById(R.id.send_bidding_user_id);
            holder.start_time = (TextView) view.findViewById(R.id.start_time_id);
            holder.bidding_cycle = (TextView) view.findViewById(R.id.bidding_cycle_id);
            holder.bidding_count = (TextView) view.findViewById(R.id.bidding_count_id);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        ProductCenterListBean.Content.Data item = product_content_data.get(position);
        holder.name.setText(item.orderName);
        holder.localtion.setText(item.dealAddress);

        // Null yields blank text so recycled rows drop old values; otherwise Long.valueOf turns
        // the stored deadline into a long and DateUtil.comparisonDateHoursStr compares it with
        // System.currentTimeMillis, so the text for the same item changes as time passes.
        if (item.tenderDeadline != null) {
            String date = DateUtil.comparisonDateHoursStr(Long.valueOf(item.tenderDeadline), System.currentTimeMillis());
            holder.jiezhi_time.setText(date);
        } else {
            holder.jiezhi_time.setText("");
        }
        holder.send_bidding_user.setText(item.enterpriseName);


        // The same null rule applies to the enterprise date, which is formatted by
        // DateUtil.timeStamp2Date with FORMAT_yyyy_MM_dd.
        if (item.enterpriseDate != null) {
            String date = DateUtil.timeStamp2Date(item.enterpriseDate, DateUtil.FORMAT_yyyy_MM_dd);
            holder.start_time.setText(date);
        } else {
            holder.start_time.setText("");
        }

        holder.bidding_cycle.setText(item.tenderDays);
        holder.bidding_count.setText(item.bidderCount);
        return view;
    }
    public class ViewHolder {
        TextView name = null;
        TextView localtion = null;
        TextView jiezhi_time = null;
        TextView send_bidding_user =null;
        TextView start_time = null;
        TextView bidding_cycle = null;
        TextView bidding_count = null;

    }
}
