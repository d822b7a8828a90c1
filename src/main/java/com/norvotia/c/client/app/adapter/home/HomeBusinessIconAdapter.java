/*
 * Backs an adapter view of icon tiles, each showing a HomeBusinessIconBean's name and an image
 * that Glide loads from its iconUrl. Each tile is inflated once with a fixed height and then
 * recycled through a ViewHolder tag. Glide shows ic_launcher while loading and when a load fails.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.List;

public class HomeBusinessIconAdapter extends BaseAdapter {
    /**
     * Must be non-null before the adapter view asks for getCount.
     */
    List<HomeBusinessIconBean> homeBusinessIconBeanList = null;
    Context context;

    private int iconItemHeight;

    public HomeBusinessIconAdapter(Context context, List<HomeBusinessIconBean> homeBusinessIconBeanList) {
        this.context = context;
        this.homeBusinessIconBeanList = homeBusinessIconBeanList;
    }


    @Override
    public int getCount() {
        return homeBusinessIconBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return homeBusinessIconBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A separate local is used so a reused view is returned as it came and a new one is
        // returned after inflation.
        View convertView = null;
        if (view == null) {
            holder = new ViewHolder();
            //加载布局
            convertView = LayoutInflater.from(context).inflate(R.layout.home_business_icon_item_layout, null);

            //行高
            int itemHeight = DensityUtil.dip2px(context, 87);
            // Height comes from dip2px(context, 87) and is set once per inflated tile; recycled
            // tiles keep it.
            convertView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));


            holder.icon = (ImageView) convertView.findViewById(R.id.icon_id);
            holder.name = (TextView) convertView.findViewById(R.id.name_id);
            convertView.setTag(holder);
        } else {
            convertView = view;
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is read after the recycle branch, so new and reused tiles bind the same way.
        final HomeBusinessIconBean iconBean = homeBusinessIconBeanList.get(i);
        holder.name.setText(iconBean.iconName);
        // Loads into the reused ImageView on every bind. A recycled tile gets a new request for
        // its current url, which replaces Glide's earlier request on that view.
        Glide.with(context).load(iconBean.iconUrl).placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher).into(holder.icon);

        return convertView;
    }

    public class ViewHolder {
        public ImageView icon = null;
        public TextView name = null;
    }

    /**
     * This adapter reads only iconName and iconUrl; contentObj is carried along for whoever
     * handles the tile.
     */
    public static class HomeBusinessIconBean {
        public String iconName;
        public String iconUrl;
        public Object contentObj;//比如分类的content  ，广告的content
    }
}
