/*
 * Supplies review tag chips to an AdapterView-style container, each shown as its tag value
 * followed by its count in full-width parentheses. onlyAddAll replaces the content from a copy of
 * the given list, and getCount limits what is shown to the first five tags.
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
import com.norvotia.c.client.mvp.bean.ServerDetailNewBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceEvaluateTagAdapter<T> extends BaseAdapter {

    private List<ServerDetailNewBean.ContentBean.OdrEvaTagListBean> mDataList;
    private Context mContext;

    public ServiceEvaluateTagAdapter(Activity mContext) {
        this.mContext = mContext;
        this.mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Eight tags report a count of 5, so only positions 0 to 4 are rendered; three tags report
        // 3 and all are shown.
        return mDataList.size() <= 5 ? mDataList.size() : 5;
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_evaluate_tag, parent, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(mDataList.get(position).getTagValue() + "（" + mDataList.get(position).getCount() + "）");
        return view;
    }

    public void onlyAddAll(List<ServerDetailNewBean.ContentBean.OdrEvaTagListBean> lists) {
        // Clearing happens before the null check, so a null argument empties the chips instead of
        // keeping the old ones, and the refresh still runs.
        mDataList.clear();
        if (lists != null && lists.size() >= 0) {
            mDataList.addAll(lists);
        }
        notifyDataSetChanged();
    }

}
