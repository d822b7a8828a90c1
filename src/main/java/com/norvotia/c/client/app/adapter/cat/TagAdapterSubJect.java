/*
 * Supplies tag chips to an AdapterView from a list of strings. The first tag is drawn highlighted,
 * with white text, its own background and no delete icon. Every later tag is drawn plain, with its
 * delete icon visible. onlyAddAll replaces the list and refreshes the view.
 */
package com.norvotia.c.client.app.adapter.cat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvotia.c.client.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapterSubJect<T> extends BaseAdapter {
    private List<String> mDataList;
    private Context mContext;
    public TagAdapterSubJect(Activity context){
        this.mContext = context;
        this.mDataList = new ArrayList<>();
    }

    public int getCount() {
        return mDataList.size();
    }

    public Object getItem(int position) {
        return mDataList.get(position);
    }

    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call instead of reusing convertView, so no styling
        // carries over from an earlier position.
        convertView= LayoutInflater.from(mContext).inflate(R.layout.item_tag_product_type,parent,false);
        TextView tvTag=convertView.findViewById(R.id.tv_tag);
        ImageView image_delete=convertView.findViewById(R.id.image_delete);
        // Position 0 gets the highlighted style. Any other position gets the plain style with a
        // delete icon.
        if(position==0){
            image_delete.setVisibility(View.INVISIBLE);
            tvTag.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvTag.setBackgroundResource(R.drawable.shape_rec_3d7eff);
        }else{
            image_delete.setVisibility(View.VISIBLE);
            tvTag.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
            tvTag.setBackgroundResource(R.drawable.shape_rec_f2f6f6);
        }
        tvTag.setText(mDataList.get(position));
        return convertView;
    }

    public void onlyAddAll(List<String> mTagList){
        // Any non-null list, an empty one included, replaces the tags, while null leaves them as
        // they are.
        if(mTagList != null && mTagList.size() >= 0){
            this.mDataList.clear();
            this.mDataList.addAll(mTagList);
            notifyDataSetChanged();
        }
    }
}
