/*
 * Builds a horizontally scrolling tab bar from a list of titles. initNavFromDataToUI makes one
 * clickable label cell per title in the content row, and a matching cell holding a small indicator
 * bar in a second row of the same cell width. A click goes through onClick to onSelectItem, which
 * shows only the chosen indicator and recolors every label, and then the optional listener is
 * told. The color, size, width and style setters only store values, so they take effect at the
 * next rebuild or selection. textViewList and imageViewList hold each tab's label and indicator at
 * the same index.
 */
package com.altetec.smoothtabllebarlibray;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import flowlayout.DensitysUtils;

import java.util.ArrayList;
import java.util.List;

public class SmoothTablleBar extends LinearLayout implements View.OnClickListener {
    private HorizontalScrollView vHorizontalScrollView = null;
    private LinearLayout linContent = null;
    private int textSizeMax = 15;
    private int textSizeSmall = 13;
    /**
     * Pixel width shared among tabs when average is false. It stays 0 until setScreenWidth is
     * called, which makes every such cell 0 wide.
     */
    private int mScreenWidth;
    /**
     * Divisor for the fixed cell width. Since mScreenWidth / tabCount is integer division, a count
     * of 0 throws ArithmeticException during the build.
     */
    private int tabCount = 5;
    private LinearLayout mImageViewParentRel = null;
    /**
     * Indicators in tab order, index-aligned with textViewList. onSelectItem walks both lists with
     * one index.
     */
    List<ImageView> imageViewList = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();
    private boolean average = false;//默认不均匀
    /**
     * Used as a color resource id: it goes to getColor for the selected label and to
     * setBackgroundResource for the indicator.
     */
    private Integer textOneSelectColor;
    /**
     * Applied directly as a color value to unselected labels, unlike textUnSelectDefalteColor,
     * which is looked up as a color resource.
     */
    private Integer textDefalteColor;
    private Integer textUnSelectDefalteColor;
    private SmoothTablleBarOnClickListener smoothTablleBarOnClickListener;
    /**
     * When true, only the first label is built at textSizeMax and the rest use textSizeSmall.
     */
    boolean isShowSmall = false;
    private boolean isTextStyle = false;
    /**
     * Indicator background resource; it is only consulted when textOneSelectColor is set.
     */
    Integer mImageViewBg = null;
    Context contenxt;

    public SmoothTablleBar(Context context) {
        super(context);
        this.contenxt = context;
        initView();
    }

    public void setTextOneSelectColor(Integer textOneSelectColor) {
        this.textOneSelectColor = textOneSelectColor;
    }

    public SmoothTablleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.contenxt = context;
        initView();
    }

    /**
     * Inflates the layout without a parent and adds it as this view's child. The three views found
     * here are where initNavFromDataToUI places its cells.
     */
    private void initView() {
        View view = LayoutInflater.from(contenxt).inflate(R.layout.smooth_tablle_bar, null);
        vHorizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.hsv_view);
        linContent = (LinearLayout) view.findViewById(R.id.hsv_content);
        mImageViewParentRel = (LinearLayout) view.findViewById(R.id.img1_parent_id);
        addView(view);
    }

    /**
     * Keeps 20dp less than the given width. For example, 1080 at density 3 loses 60px, leaving
     * 1020.
     */
    public void setScreenWidth(int width) {
        mScreenWidth = width - dip2px(contenxt, 20);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 3dp at density 2.75
     * is 8.25 + 0.5 = 8.75, which becomes 8.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 选项卡的名字是否需要大小变化
     *
     * @param isShowSmall true 默认是13大小
     */
    public void isTextViewMaxAndSmall(boolean isShowSmall) {
        this.isShowSmall = isShowSmall;
    }

    /**
     * Clears both lists and both rows first, so repeated calls replace the tabs instead of
     * appending. Each title's index becomes its cell's tag.
     */
    public void initNavFromDataToUI(List<String> list) {
        textViewList.clear();
        imageViewList.clear();
        linContent.removeAllViews();
        mImageViewParentRel.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            RelativeLayout mRel = new RelativeLayout(contenxt);
            TextView mTextView = new TextView(contenxt);
            mTextView.setText(list.get(i));
            RelativeLayout.LayoutParams mLinearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRel.setLayoutParams(mLinearLayoutParams);
            RelativeLayout.LayoutParams mRelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            mTextView.setLayoutParams(mRelParams);
            textViewList.add(mTextView);
            mRel.addView(mTextView);
            // With average true, the width follows title length: DensitysUtils.sp2px of
            // (characters × textSizeMax), plus 50. Otherwise every cell gets mScreenWidth /
            // tabCount. For example, 1020 / 5 = 204, because the integer division happens before
            // 0.5 is added.
            if (average) {
                linContent.addView(mRel, (int) ((DensitysUtils.sp2px(contenxt, list.get(i).length() * textSizeMax)) + 50.0f), ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                linContent.addView(mRel, (int) ((mScreenWidth / tabCount) + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // The index tag set here is what onClick reads back to choose the tab.
            mRel.setOnClickListener(this);
            mRel.setTag(i);
            RelativeLayout mImgRel = new RelativeLayout(contenxt);
            ImageView mImageView = new ImageView(contenxt);
            // The 4px height given here is replaced at once by 40dp × 3dp.
            mRelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
            mRelParams.width = dip2px(contenxt, 40);
            mRelParams.height = dip2px(contenxt, 3);
            mRelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mImageView.setLayoutParams(mRelParams);
            // Background priority: mImageViewBg, then textOneSelectColor (which must be set for
            // either to apply), then the library's img_clolor.
            if (textOneSelectColor != null) {
                if (mImageViewBg == null) {
                    mImageView.setBackgroundResource(textOneSelectColor);
                } else {
                    mImageView.setBackgroundResource(mImageViewBg);
                }
            } else {
                mImageView.setBackgroundResource(R.color.img_clolor);
            }
            mLinearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mImgRel.setLayoutParams(mLinearLayoutParams);
            mImgRel.addView(mImageView);
            // TextView.setTextSize reads these values as sp.
            if (!isShowSmall) {
                mTextView.setTextSize(textSizeMax);
            } else if (isShowSmall) {
                if (i == 0) {
                    mTextView.setTextSize(textSizeMax);

                } else {
                    mTextView.setTextSize(textSizeSmall);
                }
            }
            // The first tab starts selected with a visible indicator and the selected color. The
            // others are INVISIBLE, so they keep their space, and fall back through the unselected
            // colors to white.
            if (i == 0) {
                mImageView.setVisibility(View.VISIBLE);
                if (textOneSelectColor != null) {
                    mTextView.setTextColor(contenxt.getResources().getColor(textOneSelectColor));
                } else {
                    mTextView.setTextColor(contenxt.getResources().getColor(R.color.smooth_text_cololr));
                }
            } else {
                mImageView.setVisibility(View.INVISIBLE);
                if (textDefalteColor != null) {
                    mTextView.setTextColor(textDefalteColor);
                } else if (textUnSelectDefalteColor != null) {
                    mTextView.setTextColor(contenxt.getResources().getColor(textUnSelectDefalteColor));
                } else {
                    mTextView.setTextColor(Color.WHITE);
                }
            }
            imageViewList.add(mImageView);
            if (average) {
                // Same width rule as the label cell, so each indicator stays centered under its
                // own label.
                mImageViewParentRel.addView(mImgRel, ((int) ((DensitysUtils.sp2px(contenxt, list.get(i).length() * textSizeMax)) + 50.0f)), ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                mImageViewParentRel.addView(mImgRel, (int) ((mScreenWidth / tabCount) + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            }
            invalidate();
        }
    }

    /**
     * Compares every index to position, so the position must be one of the tag indices. A null
     * position throws NullPointerException when unboxed for the comparison.
     */
    public void onSelectItem(Integer position) {
        for (int i = 0; i < imageViewList.size(); i++) {
            ImageView mImageViews = imageViewList.get(i);
            TextView mTextView = textViewList.get(i);
            if (i == position) {
                mImageViews.setVisibility(VISIBLE);
                if (textOneSelectColor != null) {
                    mTextView.setTextColor(contenxt.getResources().getColor(textOneSelectColor));
                    // Bold and resizing happen only when both textOneSelectColor and isTextStyle
                    // are set. The paint size is in pixels: textSizeMax 15 at density 2 gives
                    // 30px.
                    if (isTextStyle) {
                        TextPaint paint = mTextView.getPaint();
                        paint.setFakeBoldText(true);
                        paint.setTextSize(dip2px(contenxt, textSizeMax));
                    }
                } else {
                    mTextView.setTextColor(contenxt.getResources().getColor(R.color.smooth_text_cololr));
                }
            } else {
                mImageViews.setVisibility(View.INVISIBLE);
                if (textDefalteColor != null) {
                    mTextView.setTextColor(textDefalteColor);
                    if (isTextStyle) {
                        TextPaint paint = mTextView.getPaint();
                        paint.setFakeBoldText(false);
                        paint.setTextSize(dip2px(contenxt, textSizeSmall));
                    }
                } else if (textUnSelectDefalteColor != null) {
                    mTextView.setTextColor(contenxt.getResources().getColor(textUnSelectDefalteColor));
                    // Bold and size are reset here and when textDefalteColor is set.
                    if (isTextStyle) {
                        TextPaint paint = mTextView.getPaint();
                        paint.setFakeBoldText(false);
                        paint.setTextSize(dip2px(contenxt, textSizeSmall));
                    }
                } else {
                    // With no unselected color configured, the label turns white and its paint
                    // bold and size are left unchanged.
                    mTextView.setTextColor(Color.WHITE);
                }
            }
        }
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // The selection is updated before the listener runs, so the listener sees the new state.
        onSelectItem((Integer) v.getTag());
        if (smoothTablleBarOnClickListener != null) {
            smoothTablleBarOnClickListener.onClick(v);
        }
    }

    public void setTextDefalteColor(Integer textDefalteColor) {
        this.textDefalteColor = textDefalteColor;
    }

    public void setTextUnSelectDefalteColor(Integer textUnSelectDefalteColor) {
        this.textUnSelectDefalteColor = textUnSelectDefalteColor;
    }

    public void setOnSmoothTablleBarOnClickListener(SmoothTablleBarOnClickListener smoothTablleBarOnClickListener) {
        this.smoothTablleBarOnClickListener = smoothTablleBarOnClickListener;
    }

    /**
     * 设置选中文字是否加粗
     *
     * @param isTextStyle true
     */
    public void isTextStyle(boolean isTextStyle) {
        this.isTextStyle = isTextStyle;
    }

    /**
     * 设置被选中的textview的大小
     *
     * @param textSize 选中的文字大小
     */
    public void setCurrentTextSize(int textSize) {
        this.textSizeMax = textSize;
    }

    /**
     * 设置没有被选择的Text尺寸，默认13
     *
     * @param textSize 没有被选中的文字大小
     */
    public void setNoCurrentTextSize(int textSize) {
        this.textSizeSmall = textSize;
    }

    public void setmImageViewBg(Integer res) {
        this.mImageViewBg = res;
    }

    public void setTabCount(int count) {
        this.tabCount = count;
    }

    public void setTabIsAverage(boolean b) {
        this.average = b;
    }

    public interface SmoothTablleBarOnClickListener {
        void onClick(View v);
    }
}
