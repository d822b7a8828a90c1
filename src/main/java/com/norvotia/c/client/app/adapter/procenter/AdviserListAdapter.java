/*
 * Adapts a list of plain strings to a list view, one fixed-height row per string, showing that
 * string in the row's name view. Rows are inflated only when no recycled view is given, and the
 * single name view is cached in a ViewHolder tag so reused rows skip the lookup.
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
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.List;

/**
 * 顾问列表
 */
public class AdviserListAdapter extends BaseAdapter {
    Context contetxt = null;
    List<String> product_content_data = null;
    MvpFragment fragment = null;
    public AdviserListAdapter(Context context, List<String> product_content_data){
        this.contetxt = context;
        this.product_content_data = product_content_data;
    }

    public void setCurFragment(MvpFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public int getCount() {
        // Reads the caller's list directly, so an empty list shows no rows and a null one throws
        // here.
        return product_content_data.size();
    }

    @Override
    public Object getItem(int position) {
        return product_content_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View view;
        // Only a null convertView inflates; a reused view must carry the ViewHolder tag set in
        // this branch for the cast below to work.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent the inflated root keeps none of its layout parameters, so full
            // width and a height from DensityUtil.dip2px(contetxt, 102) are applied by hand.
            view = LayoutInflater.from(contetxt).inflate(R.layout.project_center_adviser_list_adapter_layout, null);
            float h = DensityUtil.dip2px(contetxt, 102);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) h));
            holder.name = (TextView) view.findViewById(R.id.name_id);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        String item = product_content_data.get(position);
        holder.name.setText(item);
        return view;
    }
    public class ViewHolder {
        TextView name = null;

    }
}
