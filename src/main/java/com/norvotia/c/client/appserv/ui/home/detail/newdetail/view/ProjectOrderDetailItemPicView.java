/*
 * Shows a horizontally scrolling strip of 80dp square thumbnails that Glide loads from a list of
 * URLs. HorizontalScrollView allows one direct child, so all images go into a single horizontal
 * LinearLayout created in the constructor. A tap reports the tapped ImageView, its URL, its index
 * in the original list and the whole list to the one listener set through setOnImgClick.
 */
package com.norvotia.c.client.appserv.ui.home.detail.newdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.ScreenUtils;

import java.util.List;

public class ProjectOrderDetailItemPicView extends HorizontalScrollView {
    private LinearLayout mImgContainer;
    private OnImgClick mOnImgClick = null;

    public interface OnImgClick {
        void onClick(ImageView imageView, String currentUrl, int position, List<String> imgDatas);
    }

    public ProjectOrderDetailItemPicView(Context context) {
        this(context, null);
    }

    public ProjectOrderDetailItemPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Padding is 32dp on the left and right and 10dp on the top and bottom, on a white background.
     */
    public ProjectOrderDetailItemPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(getResources().getColor(R.color.white));
        int paddingX = ScreenUtils.dip2px(getContext(), 32);
        int paddingRight = ScreenUtils.dip2px(getContext(), 32);
        int paddingY = ScreenUtils.dip2px(getContext(), 10);
        setPadding(paddingX, paddingY, paddingRight, paddingY);

        // FrameLayout params are used because HorizontalScrollView lays out its child as a
        // FrameLayout does.
        FrameLayout.LayoutParams imgContainerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mImgContainer = new LinearLayout(getContext());
        mImgContainer.setOrientation(LinearLayout.HORIZONTAL);
        mImgContainer.setGravity(Gravity.CENTER_VERTICAL);
        mImgContainer.setLayoutParams(imgContainerParams);
        addView(mImgContainer);
    }

    /**
     * Appends to what is already shown and never clears it, so a second call adds a second set of
     * images. A null list does nothing. Null or empty URLs are skipped, but position still counts
     * them: for ["", "a"] one image is added and it reports position 1.
     */
    public void setImgData(final List<String> imgDatas) {
        if (imgDatas == null) {
            return;
        }
        for (int i = 0; i < imgDatas.size(); i++) {
            final String imgUrl = imgDatas.get(i);
            if (TextUtils.isEmpty(imgUrl)) {
                continue;
            }
            final ImageView img = getImgview();
            Glide.with(getContext()).load(imgUrl).into(img);
            final int position = i;
            img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnImgClick may be called before or
                    // after setImgData.
                    if (mOnImgClick != null) {
                        mOnImgClick.onClick((ImageView) v, imgUrl, position, imgDatas);
                    }
                }
            });
            mImgContainer.addView(img);
        }
    }

    /**
     * FIT_XY stretches each picture to fill the 80 by 80dp square, and the 5dp left margin spaces
     * the thumbnails apart.
     */
    private ImageView getImgview() {
        ImageView img = new ImageView(getContext());
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 80), ScreenUtils.dip2px(getContext(), 80));
        imgLayoutParams.setMargins(ScreenUtils.dip2px(getContext(), 5), 0, 0, 0);
        img.setLayoutParams(imgLayoutParams);
        return img;
    }

    public void setOnImgClick(OnImgClick onImgClick) {
        mOnImgClick = onImgClick;
    }
}
