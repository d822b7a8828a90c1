/*
 * SmartRefreshLayout reports the pull through onStateChanged and the end of a refresh through
 * onFinish, the only callbacks that change the view; every other RefreshHeader callback is empty.
 * Unlike the footer there is no latch, so every state change reaches the switch. getTitleText
 * hands out the live TextView: text a screen sets is replaced on the next state change, but its
 * colour stays, since only the constructor sets the colour.
 */
package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's pull-to-refresh header: a title that follows the pull (pull, release, refreshing,
 * done) with a spinner while refreshing. getTitleText gives the title so screens can colour it.
 */
public class FQMClassicsHearder extends LinearLayout implements RefreshHeader {
    private final TextView titleText;
    private final ProgressBar progress;

    public FQMClassicsHearder(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 16 dp in pixels, truncated; e.g. density 2.75 gives 44 pixels of padding and a 22-pixel
        // gap after the 18 dp spinner.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context);
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = pad / 2;
        progress.setVisibility(GONE);
        addView(progress, lp);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setText("下拉刷新");
        addView(titleText);
    }

    public TextView getTitleText() {
        return titleText;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header down with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        progress.setVisibility(GONE);
        titleText.setText(success ? "刷新完成" : "刷新失败");
        // The layout waits 300 milliseconds before closing, so the done or failed text stays on
        // screen that long.
        return 300;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // None and PullDownToRefresh both restore the pull prompt and hide the spinner, which
            // resets the view after a finished or cancelled refresh.
            case None:
            case PullDownToRefresh:
                progress.setVisibility(GONE);
                titleText.setText("下拉刷新");
                break;
            // Passing the trigger point only swaps the title; the spinner stays hidden until
            // Refreshing.
            case ReleaseToRefresh:
                titleText.setText("释放立即刷新");
                break;
            case Refreshing:
                progress.setVisibility(VISIBLE);
                titleText.setText("正在刷新...");
                break;
            // Other states keep the current text, so the result from onFinish is not replaced
            // until the layout returns to None.
            default:
                break;
        }
    }
}
