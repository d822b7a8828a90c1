/*
 * Backs the category menu list, showing each CategoryMenuBean's title and highlighting the row
 * whose position equals selectItem. The selected row gets a white background, a visible line view
 * and the color_FF761A text color. Every other row gets the color_F7F7F7 background, a hidden line
 * and black text.
 */
package com.norvotia.c.client.app.adapter.categray;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private List<CategoryMenuBean> list;
    private Context context;
    /**
     * Position of the highlighted row; 0 by default, so the first row is highlighted until
     * setSelectItem is called.
     */
    private int selectItem = 0;

    public MenuAdapter(Context context, List<CategoryMenuBean> list) {
        this.list = list;
        this.context = context;
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the position. Rows already on screen change their highlight when the list next
     * binds them, for example after notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        // Requires a non-null list, since there is no null guard here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.categray_item_menu, null);
            holder.parent_view = (LinearLayout) convertView.findViewById(R.id.parent_view_id);
            holder.tv_name = (TextView) convertView.findViewById(R.id.item_name);
            holder.line = convertView.findViewById(R.id.line_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background, line visibility and text color, so a recycled row
        // never keeps the highlight of the position it showed before.
        if (position == selectItem) {
            holder.parent_view.setBackgroundColor(Color.WHITE);
            holder.line.setVisibility(View.VISIBLE);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_FF761A));
        } else {
            holder.parent_view.setBackgroundColor(context.getResources().getColor(R.color.color_F7F7F7));
            holder.line.setVisibility(View.GONE);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The title is bound after the styling, for both new and reused rows.
        holder.tv_name.setText(list.get(position).title);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private LinearLayout parent_view;
        private View line;
    }
}
