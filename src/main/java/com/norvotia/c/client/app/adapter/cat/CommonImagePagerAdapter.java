/*
 * Pages through image URLs in a ViewPager, inflating one page per position and loading its image
 * with Glide. Tapping an image opens ImagePagerActivity with every URL and the tapped position.
 * The constructor keeps the caller's list itself rather than a copy, so getCount reflects that
 * list's size each time it is asked.
 */
package com.norvotia.c.client.app.adapter.cat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.home.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class CommonImagePagerAdapter extends PagerAdapter {

    private List<String> imageUrls;
    private Activity context;

    public CommonImagePagerAdapter(Activity context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem( ViewGroup container,final int position) {
        View view = View.inflate(context, R.layout.item_image_guide, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        // The page is added to the container here and removed in destroyItem, so each page exists
        // only while the pager keeps it.
        container.addView(view);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an ArrayList copy of all URLs for the launch, and passes the tapped
                // page's position as the start index.
                ArrayList<String> urls=new ArrayList<String>();
                urls.addAll(imageUrls);
                ImagePagerActivity.startImagePagerActivity(context,urls,position);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough
        // to match them.
        return view == object;
    }
}
