/*
 * Shows up to five second-level market categories as icon-and-name tiles, each opening
 * TestActivity with its category number. A tile whose category has a corner mark shows the mark
 * image and moves it up and down in an endless animation. That animator is controlled by an
 * attach-state listener kept in the title view's tag. When a recycled tile is rebound, its
 * previous animator can be cancelled and detached before a new one is added or the mark is hidden.
 */
package com.norvotia.c.client.app.adapter.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeHotMarketAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContent;
    private List<MarketSecondCategoryBean.ContentBean> mList;

    public HomeHotMarketAdapter(Context context){
        mContent=context;
        mList=new ArrayList<>();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContent).inflate(R.layout.item_market_home_hot,null);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((ViewHodler)holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, but never more than five. For example, eight categories show five
        // tiles.
        return mList.size()<5?mList.size():5;
    }



    public void setData(List<MarketSecondCategoryBean.ContentBean> list) {
        // The list is cleared before the null check, so null or empty input removes all tiles.
        mList.clear();
        if(list !=null && list.size()>0){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    class ViewHodler extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView ivIcon;
        private View itemView;
        private ImageView ivLogo;

        public ViewHodler(View itemView) {
            super(itemView);
            this.itemView=itemView;
            tvTitle=itemView.findViewById(R.id.tv_title);
            ivIcon=itemView.findViewById(R.id.iv_icon);
            ivLogo=itemView.findViewById(R.id.iv_logo);

        }

        public void setData(final int position) {
            // Each bind reloads the icon and title from mList at this position. Recycled tiles
            // therefore always show the current item.
            Glide.with(mContent).load(mList.get(position).getCategoryAppIcon()).into(ivIcon);
            tvTitle.setText(mList.get(position).getCategoryName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContent, TestActivity.class);
                    intent.putExtra("secondCategoryNo",mList.get(position).getCategoryNo());
                    mContent.startActivity(intent);

                }
            });
            // Only a non-empty corner mark URL makes the logo visible and starts its animation.
            if(!TextUtils.isEmpty(mList.get(position).getCornerMark())){
                ivLogo.setVisibility(View.VISIBLE);
                ImageLoadHelper.glideShowCornerImageWithUrl(mContent,mList.get(position).getCornerMark(),ivLogo);
                setTranslateAnimation(ivLogo,tvTitle);
            }else{
                ivLogo.setVisibility(View.GONE);
                // A tile that had a mark may now be bound to an item without one. The stored
                // listener's detach callback cancels its animator, and removing the listener stops
                // later attach events from restarting it.
                if (tvTitle.getTag() instanceof View.OnAttachStateChangeListener) {
                    ((View.OnAttachStateChangeListener) tvTitle.getTag()).onViewDetachedFromWindow(tvTitle);
                    tvTitle.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) tvTitle.getTag());
                }
            }

        }

    }

    /**
     * 平移动画效果展示
     */
    private void setTranslateAnimation(final ImageView logoView, TextView titleView) {
        // The offset runs 0, -12, 0 pixels over 1000 ms, lifting the logo 12 px and dropping it
        // back. It is eased by AccelerateDecelerateInterpolator and restarts endlessly.
        final ValueAnimator animator =ValueAnimator.ofInt(0, -12, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                logoView.setTranslationY(currentValue);
                // Translation is applied to the logo on every animation frame.
                logoView.requestLayout();
            }
        });
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        // A listener left on this reused title view from an earlier bind is stopped and removed
        // first, so each tile runs at most one animator.
        if (titleView.getTag() instanceof View.OnAttachStateChangeListener) {
            ((View.OnAttachStateChangeListener) titleView.getTag()).onViewDetachedFromWindow(titleView);
            titleView.removeOnAttachStateChangeListener(
                    (View.OnAttachStateChangeListener) titleView.getTag());
        }
        View.OnAttachStateChangeListener listener
                = new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                // On attach, the animation starts only if the title view is visible; otherwise any
                // running animation is cancelled.
                if (v.getVisibility() == View.VISIBLE) {
                    animator.start();
                } else {
                    animator.cancel();
                }
            }
            @Override
            public void onViewDetachedFromWindow(View v) {
                // Leaving the window cancels the endless animator.
                animator.cancel();
            }
        };

        titleView.addOnAttachStateChangeListener(listener);
        // The listener is kept in the title's tag so later binds, here or in setData, can find,
        // stop and remove it.
        titleView.setTag(listener);
        // If the title is already attached, no attach event will arrive, so the callback is called
        // directly to start the animation now.
        if (ViewCompat.isAttachedToWindow(titleView)) {
            listener.onViewAttachedToWindow(titleView);
        }
    }




}
