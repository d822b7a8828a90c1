/*
 * Feeds an ExpandableListView with at most one group whose single child is the text last passed to
 * update. getGroupCount hides the group while that text is null or empty, so getChildrenCount can
 * return 1 without a check. Group and child rows are plain TextViews built by row, which reuses
 * convertView when it already is one.
 */
package com.norvotia.c.client.app.adapter.guize;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

/**
 * The rule centre's list: one group, the platform rules, whose child is the rule text from
 * /v2/agreement/list. Nothing shows until update brings a non-empty text.
 */
public class GuizeAdapter extends BaseExpandableListAdapter {
    private static final String GROUP_TITLE = "平台规则";
    private final Context context;
    /**
     * Null until update is called; read by getGroupCount, getChild and getChildView.
     */
    private String content;

    public GuizeAdapter(Context context) {
        this.context = context;
    }

    public void update(String content) {
        this.content = content;
        // Without this the list keeps its old group count, and a text that has just arrived would
        // stay hidden.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return TextUtils.isEmpty(content) ? 0 : 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The list asks for children only of groups below getGroupCount, so this runs only while
        // content is non-empty.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return GROUP_TITLE;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return content;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group title uses larger, darker text than the child row.
        TextView tv = row(convertView, 15, "#333333");
        tv.setText(GROUP_TITLE);
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView tv = row(convertView, 13, "#666666");
        tv.setText(content);
        return tv;
    }

    private TextView row(View convertView, int sp, String color) {
        // Group and child rows use different sizes and colours, so padding, size and colour are
        // reset on every call rather than trusted from a reused view.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 15dp in pixels. At density 2.0 pad is 30, which gives 60px on the left and 30px
        // elsewhere, so the text is indented.
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Only the child row ignores taps; the group header still expands and collapses.
        return false;
    }
}
