/*
 * Feeds a list view with rows built from ProductCenterListBean.Content.Data items, inflating a
 * fixed-height row only when the list offers no view to recycle. getView caches the row's seven
 * text views in a ViewHolder stored as the view's tag, so a recycled row reuses them and only gets
 * new text. The item list is held by reference and read by getCount, getItem and getView, so
 * changes the caller makes to it show up once the adapter is notified.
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
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.List;

/**
 * 悬赏大厅
 */
public class ARewardHallAdapter extends BaseAdapter {
    Context contetxt = null;
    List<ProductCenterListBean.Content.Data> product_content_data = null;
    MvpFragment fragment = null;
    public ARewardHallAdapter(Context context, List<ProductCenterListBean.Content.Data> product_content_data){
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
        // The position doubles as the id, so ids follow list order and change when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View view;
        // A null convertView means the list has nothing to recycle, so a row is inflated and its
        // holder filled; otherwise the tag is read back, which works only for views this method
        // created.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops the layout root's own layout parameters, which is
            // why full width and a height from DensityUtil.dip2px with 125, truncated to int, are
            // set explicitly just below.
            view = LayoutInflater.from(contetxt).inflate(R.layout.projectcenter_areward_hall_adapter_item_layout, null);
            float h = DensityUtil.dip2px(contetxt, 125);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) h));
            holder.name = (TextView) view.findViewById(R.id.name_id);
            holder.localtion = (TextView) view.findViewById(R.id.localtion_id);
            holder.company = (TextView) view.findViewById(R.id.company_id);
            holder.reward_amount = (TextView) view.findViewById(R.id.reward_amount_id);
            holder.start_time = (TextView) view.findViewById(R.id.start_time_id);
            holder.bidding_num = (TextView) view.findViewById(R.id.bidding_num_id);
            holder.stop_time = (TextView) view.findViewById(R.id.stop_time_id);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        ProductCenterListBean.Content.Data item = product_content_data.get(position);
        holder.name.setText(item.orderName);
        holder.localtion.setText(item.dealAddress);
        holder.company.setText("大********天有限公司");
        holder.reward_amount.setText("¥1000000");
        holder.start_time.setText("2018.07.10");
        holder.bidding_num.setText("12");
        holder.stop_time.setText("15天");
        return view;
    }
    public class ViewHolder {
        TextView name = null;
        TextView localtion = null;
        TextView company = null;
        TextView reward_amount =null;
        TextView start_time = null;
        TextView stop_time = null;
        TextView bidding_num = null;

    }
}
