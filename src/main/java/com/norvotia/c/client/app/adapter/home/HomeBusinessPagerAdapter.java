/*
 * Hands a ViewPager the pages held in a list owned by the caller, one view per position, and each
 * page view serves as its own key.
 */
package com.norvotia.c.client.app.adapter.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages the given views; the list is shared, so views added to it show after notifyDataSetChanged.
 */
public class HomeBusinessPagerAdapter extends PagerAdapter {
    private final ArrayList<View> views;

    public HomeBusinessPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view still attached to another parent would make addView throw IllegalStateException,
        // so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This only removes the view from the pager. It stays in the list, and instantiateItem
        // adds it again later.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself.
        return view == object;
    }
}
