/*
 * Full-screen image viewer. The two static starters put a URL list and a start index into the
 * Intent. onCreate reads them back, gives the URLs to the pager adapter, opens the pager at the
 * start index and adds one dot per image. The dots are kept in guideViewList, which the page
 * listener uses to move the selection as pages change. Tapping an image closes the screen.
 */
package com.norvotia.c.client.app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.persenter.BasePresenter;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.view.widget.PinchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class ImagePagerActivity extends MvpActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_guideGroup)
    LinearLayout llGuideGroup;

    /**
     * URLs of the images to page through. onCreate replaces this list with the Intent extra, and
     * it is also used to build the dots.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();

    /**
     * Holds one dot view per image, in image order, so index i matches pager page i. addGuideView
     * fills it and the page listener reads it.
     */
    private List<View> guideViewList = new ArrayList<>();

    /**
     * Puts the URL list under "imgUrls" and the start index under "postion". onCreate reads the
     * same keys, so the spellings must match on both sides.
     */
    public static void startImagePagerActivity(Activity activity, ArrayList<String> imgUrls, int position) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra("imgUrls", imgUrls);
        intent.putExtra("postion",position);
        activity.startActivity(intent);
    }

    /**
     * Works like the Activity overload but starts from any Context. The List is cast to ArrayList
     * so it can go into the Intent extra.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) imgUrls);
        intent.putExtra("postion",position);
        context.startActivity(intent);
    }

    /**
     * There is no presenter, because this screen only shows images and sends no requests.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // The start index falls back to 0 when the extra is missing or when reading the extras
        // throws.
        int position = 0;
        try {
            position = getIntent().getIntExtra("postion",0);
            imgUrls = getIntent().getStringArrayListExtra("imgUrls");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageViewPagerAdapter imageViewPagerAdapter = new ImageViewPagerAdapter();
        imageViewPagerAdapter.setDatas(imgUrls);
        viewpager.setAdapter(imageViewPagerAdapter);
        // The page is set before the listener is added, so onPageSelected does not fire for it.
        // That is why addGuideView is given the same index directly to select the first dot.
        viewpager.setCurrentItem(position);
        addGuideView(llGuideGroup, position, imgUrls);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the dot whose index equals the new page is selected. For example, moving to
                // page 2 of 4 leaves dots 0, 1 and 3 unselected.
                for (int i = 0; i < guideViewList.size(); i++) {
                    guideViewList.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Adds one 6dp square dot per image to the given layout and selects the one at
     * currentPosition. A null or empty list adds nothing and leaves guideViewList as it was.
     */
    private void addGuideView(LinearLayout linearLayout, int currentPosition, ArrayList<String> images) {
        if (images != null && images.size() > 0) {
            guideViewList.clear();
            View itemView;
            LinearLayout.LayoutParams layoutParams;
            for (int i = 0; i < images.size(); i++) {
                itemView = new View(this);
                itemView.setBackgroundResource(R.drawable.selector_guide_bg);
                itemView.setSelected(i == currentPosition);

                layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mActivity, 6),
                        DensityUtil.dip2px(mActivity, 6));
                // The dots are spaced by a left margin of 10 raw pixels; unlike the dot size, this
                // is not converted from dp.
                layoutParams.setMargins(10, 0, 0, 0);
                linearLayout.addView(itemView, layoutParams);
                guideViewList.add(itemView);
            }
        }
    }

    //viewPager适配器
    private class ImageViewPagerAdapter extends PagerAdapter {

        private List<String> datas = new ArrayList<>();

        /**
         * Copies the given URLs into the adapter's own list, so later changes to the caller's list
         * do not change the pages.
         */
        public void setDatas(List<String> views) {
            if (datas != null) {
                datas.clear();
                datas.addAll(views);
            }
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a newly inflated view holding a zoomable image that Glide loads from
            // its URL. Tapping the image finishes the activity.
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_image_pager, container, false);
            PinchImageView imageView = itemView.findViewById(R.id.image);
            String url = datas.get(position);
            Glide.with(mActivity).load(url).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            container.addView(itemView);
            // The page view itself is returned as the key object. That is why isViewFromObject
            // compares the two with equals and destroyItem casts the key back to a View.
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }
}
