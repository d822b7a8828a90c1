// Stand-in for XPopup (com.lxj:xpopup), which no registry serves: a full-screen pager over the images, loaded by
// the XPopupImageLoader; a tap closes it, and each page change goes to the OnSrcViewUpdateListener.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private ImageView srcView;

    public ImageViewerPopupView(Dialog dialog, ImageView srcView, int currentPosition, final List<Object> urls,
                                final boolean isInfinite, int bgColor, final OnSrcViewUpdateListener srcViewUpdateListener,
                                final XPopupImageLoader imageLoader) {
        super(dialog);
        this.srcView = srcView;
        ViewPager pager = new ViewPager(dialog.getContext());
        pager.setBackgroundColor(bgColor);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return isInfinite && urls.size() > 1 ? Integer.MAX_VALUE / 2 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageLoader.loadImage(position % urls.size(), urls.get(position % urls.size()), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        int start = isInfinite && urls.size() > 1 ? urls.size() * 1000 + currentPosition : currentPosition;
        pager.setCurrentItem(start, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position % urls.size());
                }
            }
        });
        dialog.setContentView(pager);
    }

    /** The thumbnail that now stands for the shown page. */
    public ImageViewerPopupView updateSrcView(ImageView srcView) {
        // This only stores the view, which nothing in this stub reads, whereas in XPopup the new
        // thumbnail is where the viewer shrinks back to on close.
        this.srcView = srcView;
        return this;
    }
}
