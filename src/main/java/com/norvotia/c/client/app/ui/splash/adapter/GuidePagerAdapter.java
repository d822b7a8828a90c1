/*
 * Supplies the guide ViewPager with one full-page image for each drawable resource id in the given
 * list, in list order. Each page is inflated fresh when needed and removed from the container when
 * destroyed. The inflated view itself is the page key returned to the pager.
 */
package com.norvotia.c.client.app.ui.splash.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvotia.c.client.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    private List<Integer> idRes;

    private Context context;

    public GuidePagerAdapter(Context context, List<Integer> idRes) {
        this.idRes = idRes;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the list must not be null.
        return idRes.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = View.inflate(context, R.layout.item_image_guide, null);
        ImageView imageView = item.findViewById(R.id.image);
        imageView.setImageResource(idRes.get(position));
        container.addView(item);
        // Returning the view lets isViewFromObject match pages by identity and lets destroyItem
        // remove the same view.
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
