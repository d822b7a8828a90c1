/*
 * Turns ProductCenterListBean.Content.Data items into list-view rows showing order name, address,
 * enterprise, server name, a formatted deadline date and a price with a ¥ prefix. getView inflates
 * a fixed-height row only when the list has none to recycle, caches its six text views in a
 * ViewHolder tag and rewrites all of them for the current item. The list reference from the
 * constructor is read directly by getCount, getItem and getView.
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
 * 所有历史交易
 */
public class TradePastAdapter extends BaseAdapter {
    Context contetxt = null;
    List<ProductCenterListBean.Content.Data> product_content_data = null;
    MvpFragment fragment = null;
    public TradePastAdapter(Context context, List<ProductCenterListBean.Content.Data> product_content_data){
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
        // Ids are plain positions and are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View view;
        // Only a null convertView inflates; reused views rely on the ViewHolder tag set in this
        // branch.
        if (convertView == null) {
            holder = new ViewHolder();
            // The null parent makes the inflater ignore the root's layout attributes, so full
            // width and a height from DensityUtil.dip2px with 125, truncated to int, are set
            // explicitly.
            view = LayoutInflater.from(contetxt).inflate(R.layout.projectcenter_trade_past_adapter_item_layout, null);
            float h = DensityUtil.dip2px(contetxt, 125);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) h));
            holder.name = (TextView) view.findViewById(R.id.name_id);
            holder.localtion = (TextView) view.findViewById(R.id.localtion_id);
            holder.company = (TextView) view.findViewById(R.id.company_id);
            holder.send_bidding_user = (TextView) view.findViewById(R.id.send_bidding_user_id);
            holder.comple_cycle = (TextView) view.findViewById(R.id.comple_cycle_id);
            holder.comple_price = (TextView) view.findViewById(R.id.comple_price_id);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        ProductCenterListBean.Content.Data item = product_content_data.get(position);
        holder.name.setText(item.orderName);
        holder.localtion.setText(item.dealAddress);
        holder.company.setText(item.enterpriseName);
        holder.send_bidding_user.setText(item.serverName);
        // A null deadline clears the field so a recycled row shows no stale date; otherwise
        // DateUtil.timeStamp2Date formats it with FORMAT_yyyy_MM_dd.
        if (item.tenderDeadline != null) {
            String date = DateUtil.timeStamp2Date(item.tenderDeadline, DateUtil.FORMAT_yyyy_MM_dd);
            holder.comple_cycle.setText(date);
        } else {
            holder.comple_cycle.setText("");
        }
        // The ¥ sign is prepended by string concatenation, which also renders a null price as the
        // word null.
        holder.comple_price.setText("¥"+item.price);
        return view;
    }
    public class ViewHolder {
        TextView name = null;
        TextView localtion = null;
        TextView company = null;
        TextView send_bidding_user =null;
        TextView comple_cycle = null;
        TextView comple_price = null;
    }
}
