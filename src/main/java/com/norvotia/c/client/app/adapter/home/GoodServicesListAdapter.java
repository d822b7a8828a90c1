/*
 * Lists service providers with an avatar, a name, a star rating and a bid-count line whose number
 * is colored. Tapping a row opens ServerDetailNewActivity for that provider's server number.
 * getItemCount caps the list at three rows. The view fields are refilled on every convert call, so
 * they point at the row being bound only during that call.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailNewActivity;
import com.norvotia.c.client.mvp.bean.GoodServiceBean;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.view.widget.GlideRoundTransform;
import com.idlestar.ratingstar.RatingStarView;

import java.util.List;

public class GoodServicesListAdapter extends BaseQuickAdapter<GoodServiceBean.ContentBean,BaseViewHolder> {
    /**
     * Shared across all rows and overwritten in each convert; they hold the views of the last
     * bound row only.
     */
    private ImageView ivGoodsserviceHead;
    private TextView tvGoodsserviceName;
    private TextView tvGoodsserviceItemnum;
    private RatingStarView ratingStarView;

    public GoodServicesListAdapter(int layoutResId, @Nullable List<GoodServiceBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodServiceBean.ContentBean item) {
        ivGoodsserviceHead = holder.getView(R.id.iv_goodsservice_head);
        tvGoodsserviceName = holder.getView(R.id.tv_goodsservice_name);
        tvGoodsserviceItemnum = holder.getView(R.id.tv_goodsservice_itemnum);
        ratingStarView = holder.getView(R.id.ratingStarView);
        // Example: quoteCount "12" gives a prefix of two characters and a space, then "12", then "
        // 单". The span runs from 3 to 3 + 2 = 5, so only "12" is colored.
        SpannableString spannableString =new SpannableString("竞标 "+item.getQuoteCount()+" 单");
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF7384)),3,3+item.getQuoteCount().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodsserviceItemnum.setText(spannableString);
        tvGoodsserviceName.setText(item.getUserName());
        // A null score counts as 0. A non-numeric score makes Float.valueOf throw
        // NumberFormatException.
        float score =0;
        if (item.getScore()!=null){
            score = Float.valueOf(item.getScore());
        }
        // The score is halved before display; for example, "8" shows 4 stars.
        ratingStarView.setRating(score/2);
        // When showPic is 1, headUrl is loaded with 3dp corners, including the bottom corners. If
        // that load fails, the drawable chosen by sex is shown, and 1 picks the first one.
        if (item.getShowPic()==1){
            //1显示  默认使用头像
            RequestOptions options = new RequestOptions();
            GlideRoundTransform glideRoundTransform = new GlideRoundTransform(ScreenUtils.dip2px(mContext,3));
            glideRoundTransform.setIsBottomRound(true);
            options.transform(glideRoundTransform);
            if (item.getSex()==1){
                //男
                options.error(R.drawable.good_service_boy);
            }else {
                //女
                options.error(R.drawable.good_service_girl);
            }
            Glide.with(mContext).load(item.getHeadUrl()).apply(options).into(ivGoodsserviceHead);
        }else {
            // Cancels any Glide load still pending on this recycled view, so it cannot overwrite
            // the fixed drawable set next.
            Glide.with(mContext).clear(ivGoodsserviceHead);
            if (item.getSex()==1){
                //男
                ivGoodsserviceHead.setImageResource(R.drawable.good_service_boy);
            }else {
                //女
                ivGoodsserviceHead.setImageResource(R.drawable.good_service_girl);
            }
        }
        // Set again on each bind so the click uses this row's item.
        holder.getView(R.id.ll_root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ServerDetailNewActivity.class);
                intent.putExtra("SERVER_NO",item.getServerNo());
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Creates the adapter without data.
     */
    public GoodServicesListAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    public int getItemCount() {
        // At most three rows are shown whatever the data size; for example, 5 items give 3 and 2
        // items give 2.
        return super.getItemCount()<=3?super.getItemCount():3;
    }
}
