/*
 * Backs the ListView of a city picker with three row kinds. Position 0 is the current location,
 * position 1 is a grid of hot cities, and every later position is a letter group holding a nested
 * list of cities. Each nested list gets a new inner adapter on every bind. Picking a city copies
 * it into an AreaListBean area object, sets it as the result of the hosting CityListNewActivity
 * and finishes that activity, so the context must be that activity. The location row asks the
 * activity to locate again, and updateLocationText switches that row between the area name and a
 * fixed failure text.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.home.CityListNewActivity;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.AreaOf1and2OrderAreaShort;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.view.categreyte.GridViewForScrollView;
import com.norvotia.c.client.view.categreyte.ListViewForScrollView;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
    /**
     * ListView needs every value from getItemViewType to lie in [0, this count); the three values
     * used are 0, 1 and 2.
     */
    private int VIEW_TYPE = 3;

    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Read by position: entry 0 must hold the located area as the first item of its list, and
     * entry 1 the hot cities.
     */
    public List<AreaOf1and2OrderAreaShort.Content> content;
    /**
     * Set only through updateLocationText; while true, the location row shows failure text in
     * place of the area name.
     */
    private boolean isError = false;

    public CityListAdapter(Context ctx, List<AreaOf1and2OrderAreaShort.Content> content) {
        context = ctx;
        this.content = content;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public Object getItem(int position) {

        return content.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    /**
     * Example: position 0 returns 1 (location row), position 1 returns 2 (hot-city grid), and
     * positions 2, 3, … return 0 (letter groups).
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        }
        return 0;
    }

    /**
     * Copies the picked area field by field into the type the caller expects and sends it under
     * "AreaListBean_tag". setResult runs before finish, so the caller receives result code 10000
     * with this intent.
     */
    private void selectAddress(AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO item) {
        AreaListBean.Content.AreaDictionaryVO data=new AreaListBean.Content.AreaDictionaryVO();
        // Logs the whole picked item under the tag "sun".
        Log.i("sun","顶部=="+item.toString());
        data.areaCode=item.areaCode;
        data.areaId=item.areaId;
        data.id=item.id;
        data.areaName=item.areaName;
        data.areaCode=item.areaCode;
        data.areaShort=item.areaShort;
        data.cityCode=item.cityCode;
        data.center=item.center;
        data.areaLevel=item.areaLevel;
        data.areaParentId=item.areaParentId;
        Intent intent = new Intent();
        intent.putExtra("AreaListBean_tag", data);
        ((CityListNewActivity)context).setResult(10000, intent);
        ((CityListNewActivity)context).finish();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each branch below inflates the layout for its own type, so a recycled convertView always
        // has the holder class that branch casts to.
        int type = getItemViewType(position);
        if (type == 1) {

            TopViewHolder holder = null;
            if (convertView == null) {
                holder = new TopViewHolder();
                convertView = inflater.inflate(R.layout.city_frist_list_item, null);
                holder.reset_location_btn = convertView.findViewById(R.id.reset_location_btn_id);
                holder.name = convertView.findViewById(R.id.lng_city);
                holder.lng_city_top_parent = convertView.findViewById(R.id.lng_city_top_parent);
                convertView.setTag(holder);
            } else {
                holder = (TopViewHolder) convertView.getTag();
            }

            // Group 0 must hold at least one area, or get(0) throws.
            AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO item = content.get(position).areaDictionaryVOList.get(0);
            Log.i("sun","定位数据=="+item.toString());
            // areaId is overwritten with areaCode before the item is tagged, so a pick made from
            // this row carries the code as its id.
            item.areaId=item.areaCode;

            holder.name.setText(item.areaName);

            // The button carries its holder so the listener can find the matching name view from
            // the clicked view alone.
            holder.reset_location_btn.setTag(holder);
            // Comes after the name is set, so while isError is true the failure text replaces the
            // area name.
            if (isError) {
                holder.name.setText("定位失败");
            }
            // A tap shows the in-progress text at once and then asks the activity to locate again.
            // The row changes again only when it is redrawn, for example through
            // updateLocationText.
            holder.reset_location_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    TopViewHolder holder = (TopViewHolder) v.getTag();

                    holder.name.setText("正在定位所在位置...");

                    ((CityListNewActivity)context).initLocation();

                }
            });

            // The tag is reset on every bind, so after recycling the listener reads the item now
            // shown, not the one from the first bind.
            holder.lng_city_top_parent.setTag(item);
            holder.lng_city_top_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO tag =
                            (AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO) v.getTag();

                    // An empty areaCode means there is no usable location yet, so the tap does
                    // nothing.
                    if (TextUtils.isEmpty(tag.areaCode)){
                        return;
                    }

                    selectAddress(tag);
                }
            });

        } else {
            if (type == 2) {
                ViewHotCityHolder holder = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.city_gridview_item, null);
                    holder = new ViewHotCityHolder();
                    holder.alpha = convertView.findViewById(R.id.alpha);
                    holder.city_list = convertView.findViewById(R.id.city_list_name_id);
                    convertView.setTag(holder);

                    // Added only when the row is inflated. It reads the item from whichever
                    // adapter the grid holds at click time, so it stays correct after rebinds.
                    holder.city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {

                            AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO item = (AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO) parent.getAdapter().getItem(
                                    position);
                            selectAddress(item);
                        }
                    });
                } else {
                    holder = (ViewHotCityHolder) convertView.getTag();

                }
                // The letter header is hidden when a group has no cities, and the group's
                // initialsStr is still set as its text.
                final AreaOf1and2OrderAreaShort.Content group = content.get(position);
                if (group.areaDictionaryVOList.size() > 0) {
                    holder.alpha.setVisibility(View.VISIBLE);
                } else {

                    holder.alpha.setVisibility(View.GONE);
                }

                holder.alpha.setText(group.initialsStr);
                // A new adapter is set on every bind, and its getView builds a new TextView for
                // each cell without reusing convertView.
                holder.city_list.setAdapter(new BaseAdapter() {

                    @Override
                    public int getCount() {

                        return group.areaDictionaryVOList.size();
                    }

                    @Override
                    public Object getItem(int position) {

                        return group.areaDictionaryVOList.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {

                        TextView textView = new TextView(context);
                        textView.setTextColor(context.getResources().getColor(R.color.color_333333));
                        textView.setTextSize(12);
                        textView.setGravity(Gravity.CENTER);
                        // 5dp is converted to pixels for the top and bottom padding of each
                        // hot-city button.
                        int padY = DensityUtil.dip2px(context, 5);
                        textView.setPadding(0, padY, 0, padY);
                        textView.setBackgroundResource(R.drawable.shape_bg_corner_hotcity_btn);
                        AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO item = group.areaDictionaryVOList.get(position);
                        textView.setText(item.areaName);

                        return textView;
                    }
                });
            } else {
                ViewHolder holder = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.city_list_item, null);
                    holder = new ViewHolder();
                    holder.alpha = convertView.findViewById(R.id.alpha);
                    holder.city_list = convertView.findViewById(R.id.city_list_name_id);
                    convertView.setTag(holder);

                    holder.city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {

                            AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO item = (AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO) parent.getAdapter().getItem(
                                    position);
                            selectAddress(item);
                        }
                    });
                } else {
                    holder = (ViewHolder) convertView.getTag();

                }
                final AreaOf1and2OrderAreaShort.Content group = content.get(position);
                if (group.areaDictionaryVOList.size() > 0) {
                    holder.alpha.setVisibility(View.VISIBLE);
                } else {

                    holder.alpha.setVisibility(View.GONE);
                }

                holder.alpha.setText(group.initialsStr);

                // Each divider is #ececec and 1dp high.
                holder.city_list.setDivider(new ColorDrawable(Color.parseColor("#ececec")));
                holder.city_list.setDividerHeight(DensityUtil.dip2px(context, 1));
                holder.city_list.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {

                        return group.areaDictionaryVOList.size();
                    }

                    @Override
                    public Object getItem(int position) {

                        return group.areaDictionaryVOList.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {

                        // A recycled convertView is a LinearLayout built by this method, so its
                        // child 0 is the TextView and only the text needs updating.
                        LinearLayout layout = null;
                        if (convertView == null) {
                            layout = new LinearLayout(context);

                            TextView textView = new TextView(context);
                            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
                            textView.setTextSize(16);
                            textView.setGravity(Gravity.CENTER);
                            int padY = DensityUtil.dip2px(context, 15);
                            textView.setPadding(0, padY, 0, padY);
                            textView.setSingleLine(true);
                            // The row is as wide as the screen, so the centered text is centered
                            // across the full width.
                            int screenWidth = ScreenUtils.getScreenWidth(context);
                            layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                            layout.addView(textView);

                        } else {
                            layout = (LinearLayout) convertView;
                        }
                        TextView view = (TextView) layout.getChildAt(0);

                        AreaOf1and2OrderAreaShort.Content.AreaDictionaryVO area_bean = group.areaDictionaryVOList.get(position);
                        view.setText(area_bean.areaName);

                        return layout;
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Stores the flag and redraws every row; passing false brings back the area name in the
     * location row.
     */
    public void updateLocationText(boolean isError) {
        this.isError = isError;
        notifyDataSetChanged();
    }

    /**
     * Views of the location row; reset_location_btn also carries this holder as its tag.
     */
    private class TopViewHolder {
        TextView reset_location_btn;
        TextView name;
        public LinearLayout lng_city_top_parent;
    }

    /**
     * Views of a letter-group row: the letter header and its nested city list.
     */
    private class ViewHolder {
        TextView alpha;
        ListViewForScrollView city_list;
    }

    /**
     * Views of the hot-city row: a header and a grid in place of a list.
     */
    private class ViewHotCityHolder {
        TextView alpha;
        GridViewForScrollView city_list;
    }
}
