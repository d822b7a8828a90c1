/*
 * Configures a title bar that already sits in an Activity's content view and is found there by id;
 * the class is not a view itself. The constructor pushes the bar below the status bar with a top
 * margin, shows the back arrow and makes it finish the Activity. Chained setters then set texts,
 * icons and colors. Each listener setter attaches only to a view that is visible at that moment,
 * so an icon or text must be shown before its listener is set.
 */
package com.norvotia.c.client.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.utils.StatusBarUtil;

/**
 * 左边或者右边可任意配置图片
 */

public class TitleBarNew {

    public ImageView ivBack;
    private TextView tvTitleMiddle;
    private TextView tvTitleRight;
    private ImageView ivRightIco;
    private ImageView ivRightIcoSecond;
    private RelativeLayout rlTitleBar;


    /**
     * Must run after the Activity's content view is set, because every view comes from
     * findViewById. The layout must contain iv_back, since setLeftIco below uses it without a null
     * check.
     */
    public TitleBarNew(final Activity context) {
        rlTitleBar = context.findViewById(R.id.rl_layout_title);
        ivBack = context.findViewById(R.id.iv_back);
        tvTitleMiddle = context.findViewById(R.id.tv_title);
        tvTitleRight = context.findViewById(R.id.tv_right_title);
        ivRightIco = context.findViewById(R.id.iv_right_ico);
        ivRightIcoSecond = context.findViewById(R.id.iv_right_ico_second);

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        if (rlTitleBar != null) {
            ViewParent viewParent = rlTitleBar.getParent();
            // The margin is set through the LayoutParams type of the bar's parent. With a 24px
            // status bar, a RelativeLayout, LinearLayout or FrameLayout parent gives topMargin 24,
            // and any other parent leaves the bar where it is.
            if (viewParent instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitleBar.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                rlTitleBar.setLayoutParams(layoutParams);
            } else if (viewParent instanceof LinearLayout) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitleBar.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                rlTitleBar.setLayoutParams(layoutParams);
            } else if (viewParent instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlTitleBar.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                rlTitleBar.setLayoutParams(layoutParams);
            }
        }

        setLeftIco(R.drawable.icon_arrow_left);//显示返回图标
        // Attached because setLeftIco just made the arrow visible; a later setLeftIcoListening
        // call replaces this finish action.
        setLeftIcoListening(new View.OnClickListener() { //设置左边键返回
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });

    }

    /**
     * Empty or null text hides the title rather than leaving an empty view.
     */
    public TitleBarNew setTitleText(String text) { //设置标题
        if (!TextUtils.isEmpty(text)) {
            tvTitleMiddle.setVisibility(View.VISIBLE);
            tvTitleMiddle.setText(text);
        } else {
            tvTitleMiddle.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * The int goes straight to setTextColor, so it must be a color value, not a color resource id.
     */
    public TitleBarNew setTitleTextColor(int resId) { //设置标题颜色
        tvTitleMiddle.setTextColor(resId);
        return this;
    }

    public TitleBarNew setTitleTextRightColor(int resId) { //设置右边标题颜色
        tvTitleRight.setTextColor(resId);
        return this;
    }

    /**
     * Showing text hides the first right icon. Empty text changes nothing, so it does not hide
     * text set earlier.
     */
    public TitleBarNew setTitleRight(String text) { //设置右边标题
        if (!TextUtils.isEmpty(text)) {
            tvTitleRight.setVisibility(View.VISIBLE);
            ivRightIco.setVisibility(View.GONE);
            tvTitleRight.setText(text);
        }

        return this;
    }

    //获取右边第二的图标
    public ImageView getRightSecondIcon() {
        if (ivRightIcoSecond == null) {
            return null;
        }
        return ivRightIcoSecond;
    }

    //获取标题右边(文字显示)
    public TextView getTitleRightView() {
        if (tvTitleRight == null) {
            return null;
        }
        return tvTitleRight;
    }

    //设置左边图标
    public TitleBarNew setLeftIco(int id) {
        //判断下是否要显示
        if (id > 0) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        // Only a positive id shows the icon. Hiding the arrow does not remove a listener already
        // attached, such as the constructor's finish action.
        ivBack.setImageResource(id);
        return this;
    }

    //设置右边图标
    public TitleBarNew setRightIco(int id) {
        //判断下是否要显示
        if (id > 0) {
            ivRightIco.setVisibility(View.VISIBLE);
        } else {
            ivRightIco.setVisibility(View.GONE);
        }
        // Call this with a positive id before setRightIcoListening, or that listener is dropped.
        ivRightIco.setImageResource(id);
        return this;
    }

    //设置右边第二个图标
    public TitleBarNew setRightSecondIco(int id) {
        //判断下是否要显示
        if (id > 0) {
            ivRightIcoSecond.setVisibility(View.VISIBLE);
        } else {
            ivRightIcoSecond.setVisibility(View.GONE);
        }
        ivRightIcoSecond.setImageResource(id);
        return this;
    }


    //设置右边第二个图标监听事件
    public TitleBarNew setRightSecondIcoListening(View.OnClickListener listening) {
        // The listener is dropped while the icon is hidden, so call setRightSecondIco with a
        // positive id first.
        if (ivRightIcoSecond.getVisibility() == View.VISIBLE) {
            ivRightIcoSecond.setOnClickListener(listening);
        }
        return this;
    }

    //左边图标监听事件
    public TitleBarNew setLeftIcoListening(View.OnClickListener listening) {
        // After setLeftIco with a non-positive id, a new listener is ignored and the old one
        // stays.
        if (ivBack.getVisibility() == View.VISIBLE) {
            ivBack.setOnClickListener(listening);
        }

        return this;
    }


    //右边图标监听事件
    public TitleBarNew setRightIcoListening(View.OnClickListener listening) {
        if (ivRightIco.getVisibility() == View.VISIBLE) {
            ivRightIco.setOnClickListener(listening);
        }
        return this;
    }

    //右边文字监听事件
    public TitleBarNew setRightTexTListening(View.OnClickListener listening) {
        // Right text becomes visible only through setTitleRight with non-empty text or the layout
        // itself, so call that first.
        if (tvTitleRight.getVisibility() == View.VISIBLE) {
            tvTitleRight.setOnClickListener(listening);
        }
        return this;
    }


    //设置根部的背景颜色
    public TitleBarNew setRootBarBackGround(int color) {
        rlTitleBar.setBackgroundColor(color);
        return this;
    }

    //获取titleBar的高度
    public int getTitleBarHeight(){
        // Returns 0 when the bar is missing and also before the first layout pass, because
        // getHeight is 0 until the view has been laid out.
        if(rlTitleBar == null)
            return 0;

        return rlTitleBar.getHeight();
    }


    //获取到根部的View
    public RelativeLayout getRlTitleBar(){
        return rlTitleBar;
    }

}
