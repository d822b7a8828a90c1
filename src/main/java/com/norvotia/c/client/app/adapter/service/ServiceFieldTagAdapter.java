/*
 * Supplies plain text tags to an AdapterView-style container and shows at most the first three
 * strings. onlyAddAll replaces the content by copying the given list and then refreshes the view.
 */
package com.norvotia.c.client.app.adapter.service;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvotia.c.client.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceFieldTagAdapter<T> extends BaseAdapter {

    private List<String> mDataList;
    private Context mContext;

    public ServiceFieldTagAdapter(Activity mContext) {
        this.mContext = mContext;
        this.mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Five strings report a count of 3, so only positions 0 to 2 are rendered; shorter lists
        // are shown in full.
        return mDataList.size() <= 3 ? mDataList.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row view; convertView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_field_tag, parent, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(mDataList.get(position));
        return view;
    }

    public void onlyAddAll(List<String> lists) {
        // The clear runs before the null check, so passing null empties the tags and still
        // refreshes.
        mDataList.clear();
        if (lists != null && lists.size() >= 0) {
            mDataList.addAll(lists);
        }
        notifyDataSetChanged();
    }

}
