/*
 * Backs a list view with one ImageView per ImageBean and loads each bean's image path through
 * Glide. The caller owns the list, so getCount and getView always read its current contents.
 */
package com.norvotia.c.client.app.adapter.product_detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.mvp.bean.ImageBean;

import java.util.List;

/**
 * The detail images of a product, one full-width image per row in list order.
 */
public class ImageViewAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<ImageBean> images;

    public ImageViewAdapter(Activity activity, List<ImageBean> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled row is reused only if it is an ImageView. New rows get their layout set here,
        // once.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(activity);
            // With a WRAP_CONTENT height and adjusted bounds, each row keeps the image's aspect
            // ratio at full width.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // AbsListView.LayoutParams is the params type a list view expects for its rows.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Glide ties the request to the activity's lifecycle. On a reused view it replaces any
        // load still pending for the row's previous position.
        Glide.with(activity).load(images.get(position).getImgPath()).into(imageView);
        return imageView;
    }
}
