/*
 * Shows a list of tag strings, each as a rounded, padded TextView chip built in getView. The
 * adapter keeps its own copy of the tags and refills it through onlyAddAll, so later changes to
 * the caller's list do not reach it.
 */
package com.norvotia.c.client.app.adapter.service;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a service evaluation, one grey chip each.
 */
public class ServiceEvaluateGradeTagAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is the adapter's own copy. It starts empty, so no chips show before onlyAddAll.
     */
    private final List<String> tags = new ArrayList<>();

    public ServiceEvaluateGradeTagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the tags with the given ones; null leaves none.
     */
    public void onlyAddAll(List<String> list) {
        // The list is cleared before the null check, so passing null empties the chips instead of
        // keeping the old ones.
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, but every style below is applied again.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#666666"));
        // The padding is 10dp at the sides and 4dp at top and bottom. At density 3.0 that is 30px
        // and 12px.
        tv.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        // A new drawable with 12dp corners is built on every call, including calls that reuse a
        // view.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F5F6F8"));
        bg.setCornerRadius(12 * density);
        tv.setBackground(bg);
        tv.setText(tags.get(position));
        return tv;
    }
}
