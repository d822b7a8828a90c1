/*
 * Supplies a SmartRefreshLayout pull-down header built from an inflated layout holding a
 * stretchable image, an icon and a status label. The library drives it through callbacks.
 * onPullingDown sizes the image to the current pull offset, and onStateChanged swaps the label
 * text and scales the icon in or out as the refresh state moves. Release, finish, horizontal drag
 * and color callbacks are left empty, so those stages change nothing in this view.
 */
package com.norvotia.c.client.uilts;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 自定义header
 */

public class MRefreshHeader extends LinearLayout implements RefreshHeader {

    private RelativeLayout ll_header;
    private View headerView;
    private ImageView refresh_icon;
    private TextView refresh_tv;
    private AnimationDrawable mAnimPull;
    private AnimationDrawable mAnimRefresh;
    private ImageView mImage;

    public MRefreshHeader(Context context) {
        this(context, null);
    }

    public MRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children here, so the lookups
        // below search this view's own subtree.
        View view = View.inflate(context, R.layout.m_refresh_header, this);
        mImage = view.findViewById(R.id.iv_refresh_header);
        ll_header = view.findViewById(R.id.ll_header);
        refresh_icon = view.findViewById(R.id.refresh_icon);
        refresh_tv = view.findViewById(R.id.refresh_tv);
    }

    /**
     * 设置背景颜色方法
     *
     * @param color
     */
    public void setColor(int color) {
        // Only the image's background changes; invalidate asks for this header to be redrawn.
        mImage.setBackgroundColor(color);
        invalidate();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The layout is told to use its Scale style for this header; the visible growth comes from
        // onPullingDown resizing the image.
        return SpinnerStyle.Scale;
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                refresh_tv.setText("下拉刷新");
                // Grows the icon from zero to full size around its own center over one second.
                // fillAfter keeps it at full size once the animation ends.
                ScaleAnimation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                animation.setRepeatCount(0);
                refresh_icon.startAnimation(animation);
                break;
            case Refreshing:
                refresh_tv.setText("正在刷新");
                // Shrinks the icon to zero around its center over two seconds. fillAfter keeps it
                // hidden for the rest of the refresh.
                ScaleAnimation animation1 = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation1.setDuration(2000);
                animation1.setFillAfter(true);
                animation1.setRepeatCount(0);
                refresh_icon.startAnimation(animation1);
                break;
            case ReleaseToRefresh:
                refresh_tv.setText("释放立即刷新");
                break;
            default:
                break;

        }
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // The cast needs the image's parent in the inflated layout to be a RelativeLayout, or it
        // throws ClassCastException. Example: an offset of 120 px sets the image height to 120 px.
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) mImage.getLayoutParams();
        lp1.height = offset;
        mImage.setLayoutParams(lp1);
        // Logs every pull callback at error level.
        Log.e("onPullingDown", percent + "==" + offset + "==" + headerHeight + "---" + extendHeight);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @NonNull
    @Override
    public View getView() {
        // Returns this view itself, so the library places the whole header.
        return MRefreshHeader.this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns zero, asking the layout for no extra delay after the refresh finishes.
        return 0;
    }


}
