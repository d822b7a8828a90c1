/*
 * Lists up to four completed trademark deals through BaseQuickAdapter. Its convert method fills
 * each row with a rounded thumbnail, a shortened update time, an optional category label and a
 * price. When a category is present, the label is shown and the title text is passed through
 * getSpannableString, which indents its first line.
 */
package com.norvotia.c.client.app.adapter.home;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketSuccessCaseBean;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.widget.GlideRoundTransform;

import java.util.List;

public class HomeMarketCaseAdapter extends BaseQuickAdapter<MarketSuccessCaseBean.ContentBean.DataBean, BaseViewHolder> {

    /**
     * Only the two-argument constructor stores this value; the other constructors leave it at 0.
     */
    private int layoutResId;

    public HomeMarketCaseAdapter(int layoutResId, @Nullable List<MarketSuccessCaseBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public HomeMarketCaseAdapter(@Nullable List<MarketSuccessCaseBean.ContentBean.DataBean> data) {
        super(data);
    }

    public HomeMarketCaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MarketSuccessCaseBean.ContentBean.DataBean item) {

        ImageView ivIcon=viewHolder.getView(R.id.iv_icon);
        TextView  tvTitle=viewHolder.getView(R.id.tv_title);
        TextView tvTime=viewHolder.getView(R.id.tv_time);
        TextView  tvPrice=viewHolder.getView(R.id.tv_price);
        viewHolder.getView(R.id.view_line);
        TextView tvSubject=viewHolder.getView(R.id.tv_subject);

        RequestOptions options = new RequestOptions();
        // The thumbnail is centre-cropped, then its corners are rounded with a 3dp radius
        // converted to pixels.
        options.centerCrop().transform(new GlideRoundTransform(ScreenUtils.dip2px(mContext,3)));
        Glide.with(mContext).load(item.getHeadImg()).apply(options).into(ivIcon);

        tvTime.setText(item.getUpdateTime());
        // Update times of ten characters or more show only their first ten characters; shorter
        // strings appear whole.
        if(item.getUpdateTime().length()>=10) {
            tvTime.setText(item.getUpdateTime().substring(0, 10));
        }else{
            tvTime.setText(item.getUpdateTime());
        }

        // With no category name, the label is hidden and the title is unindented. With one, the
        // label shows the name and the title gets the first-line indent.
        if(TextUtils.isEmpty(item.getCategoryName())){
            tvSubject.setVisibility(View.GONE);
            tvTitle.setText(item.getTrademarkName());
        }else{
            tvSubject.setVisibility(View.VISIBLE);
            tvSubject.setText(item.getCategoryName());
            tvTitle.setText(getSpannableString(item.getTrademarkName()));
        }
        // The price is formatted by unitConver and shown as-is if the result contains "万";
        // otherwise "元" is appended. A price of 0 is formatted the same way.
        String price=StringUtils.unitConver(""+item.getTrademarkPrice());
        if(price.contains("万")) {
            tvPrice.setText(price);
        }else{
            tvPrice.setText(price+"元");
        }


    }

    private SpannableString getSpannableString(String content){

        SpannableString spannableString=new SpannableString(content);

        // LeadingMarginSpan.Standard(first, rest) indents the first line by 52dp converted to
        // pixels and wrapped lines by 0, across the whole text.
        spannableString.setSpan(new LeadingMarginSpan.Standard(ScreenUtils.dip2px(mContext,52),0),0,content.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return  spannableString;

    }

    @Override
    public int getItemCount() {
        // Limits the row count to four; fewer items show them all.
        return super.getItemCount()<=4?super.getItemCount():4;
    }
}
