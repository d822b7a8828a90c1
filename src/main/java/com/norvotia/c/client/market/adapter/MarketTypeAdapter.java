/*
 * Binds category grid cells that show a name, an icon and an optional corner mark that floats up
 * and down. The floating animator is tied to the title view through an attach-state listener kept
 * in that view's tag. This lets each bind cancel and remove the listener left by an earlier bind
 * before adding a new one. Cells without a corner mark stop any animation they inherited.
 */
package com.norvotia.c.client.market.adapter;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;

import java.util.List;

public class MarketTypeAdapter extends BaseQuickAdapter<MarketSecondCategoryBean.ContentBean, BaseViewHolder> {

    public MarketTypeAdapter(int layoutResId, @Nullable List<MarketSecondCategoryBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketSecondCategoryBean.ContentBean item) {
        ImageView ivLogo = (ImageView) helper.getView(R.id.iv_logo);
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_title, item.getCategoryName());
        // 加载类型图
        if (TextUtils.equals("more", item.getCategoryAppIcon())) {
            ImageLoadHelper.glideShowImageWithResource(mContext, R.drawable.gengduo, ivIcon);
        } else {
            ImageLoadHelper.glideShowImageWithUrl(mContext, item.getCategoryAppIcon(), ivIcon);
        }
        if (!TextUtils.isEmpty(item.getCornerMark())) {
            ivLogo.setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getCornerMark(), ivLogo);
            setTranslateAnimation(ivLogo,tvTitle);
        } else {
            ivLogo.setVisibility(View.GONE);
            // A recycled cell may still carry the listener from an earlier item that had a mark;
            // calling its detach callback cancels that animator, and the listener is then removed.
            if (tvTitle.getTag() instanceof View.OnAttachStateChangeListener) {
                ((View.OnAttachStateChangeListener) tvTitle.getTag()).onViewDetachedFromWindow(tvTitle);
                tvTitle.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) tvTitle.getTag());
            }
        }


    }

    /**
     * Builds an endless animator that runs while the title view is attached and visible. Each 1000
     * ms cycle moves the vertical offset from 0 to -12 and back to 0 pixels, so the logo rises 12
     * pixels and returns.
     */
    private void setTranslateAnimation(ImageView logoView, TextView titleView) {
        // 属性动画实现上下浮动
        final ValueAnimator mAnimator = ValueAnimator.ofInt(0,  -12,0);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int)animation.getAnimatedValue();
                logoView.setTranslationY(currentValue);
                logoView.requestLayout();
            }
        });
        //设置重复模式，RESTART表示同方向重新开始。
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        //无限循环播放动画
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(1000);

        // Any earlier listener is cancelled and removed first, so one cell never runs two
        // animators at once.
        if (titleView.getTag() instanceof View.OnAttachStateChangeListener) {//防止重复添加
            ((View.OnAttachStateChangeListener) titleView.getTag()).onViewDetachedFromWindow(titleView);
            titleView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) titleView.getTag());
        }

        View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View view) {
                // Starts only while the title view is visible and cancels otherwise.
                if (view.getVisibility() == View.VISIBLE){
                    mAnimator.start();
                }else {
                    mAnimator.cancel();
                }

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                mAnimator.cancel();
            }
        };
        titleView.addOnAttachStateChangeListener(onAttachStateChangeListener);
        // Kept in the tag so the next bind of this view can find and remove it.
        titleView.setTag(onAttachStateChangeListener);
        // If the view is already attached, no attach callback will arrive, so the start is
        // triggered directly.
        if (ViewCompat.isAttachedToWindow(titleView)) {
            onAttachStateChangeListener.onViewAttachedToWindow(titleView);
        }
    }
}
