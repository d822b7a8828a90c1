/*
 * Binds a recommended goods entry from search results into a row: owner avatar, rounded goods
 * image, a bold trademark name decorated with spans, a price or a fallback text, a view count, and
 * clickable owner views. The name decoration depends on the category name and on whether
 * authStatus is 1. It takes one of four forms: plain name, category badge, authority icon, or
 * badge plus icon.
 */
package com.norvotia.c.client.market.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsEsBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.MyImageSpan;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketGoodsRecommendAdapter extends BaseQuickAdapter<GoodsEsBean.ContentBeanX.ContentBean, BaseViewHolder> {

    private int layoutResId;
    public MarketGoodsRecommendAdapter(int layoutResId, @Nullable List<GoodsEsBean.ContentBeanX.ContentBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketGoodsRecommendAdapter(@Nullable List<GoodsEsBean.ContentBeanX.ContentBean> data) {
        super(data);
    }

    public MarketGoodsRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEsBean.ContentBeanX.ContentBean item) {

        ImageView ivGoodsIcon = helper.getView(R.id.market_goods_icon);
        ImageView ivOwnerIcon = helper.getView(R.id.market_goods_owner_icon);
        ImageView ivAuthentication = helper.getView(R.id.iv_authentication);
        TextView tvGoodsName = helper.getView(R.id.market_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.market_tv_goods_price);
        TextView tvGoodsVisit = helper.getView(R.id.market_goods_visit);
        TextView tvOwnerName = helper.getView(R.id.market_goods_owner_name);
        TextView tvUnit = helper.getView(R.id.tv_unit);
        // An empty or null avatar URL falls back to the bundled default header drawable, shown
        // round.
        if (TextUtils.isEmpty(item.getUserImg())) {
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext, R.drawable.default_header_1, ivOwnerIcon);
        } else {
            ImageLoadHelper.glideShowCircleImageWithUrl(mContext, item.getUserImg(), ivOwnerIcon);
        }
        //产品图片
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getHeadImg(), ivGoodsIcon);

        tvGoodsName.setTypeface(Typeface.DEFAULT_BOLD);

        String categoryName = item.getCategoryName();
        // The name is shown plain when the category is empty, or when it is the text "null" and
        // authStatus is not 1. Every other case reaches the span branches below.
        if (TextUtils.isEmpty(categoryName) || (TextUtils.equals("null", categoryName) && item.getAuthStatus() != 1)) {
            tvGoodsName.setText(item.getTrademarkName());
        } else {
            // Real category with authStatus 1: in "abcde " + name, the IconTextSpan covers "a"
            // (0–1) with the category badge. MyImageSpan covers "bcde" (1–5) with the
            // platform_authority bitmap, leaving the space at index 5 in front of the name.
            if (!(TextUtils.isEmpty(categoryName)) && (!TextUtils.equals("null", categoryName) && item.getAuthStatus() == 1)) {
                IconTextSpan iconTextSpan = new IconTextSpan(mContext, R.color.color_E5EEFF, categoryName);
                iconTextSpan.setmTextColorResId(R.color.color_3D7EFF);
                iconTextSpan.setmTextSize(12);
                iconTextSpan.setRightMarginDpValue(6);
                String tradeName = item.getTrademarkName();
                SpannableString ss = new SpannableString("abcde " + tradeName);
                ss.setSpan(iconTextSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Bitmap mbitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.platform_authority);
                MyImageSpan imgspan = new MyImageSpan(mContext,mbitmap);
                ss.setSpan(imgspan, 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsName.setText(ss);
            } else if (TextUtils.equals("null", categoryName) && item.getAuthStatus() == 1) {
                String tradeName = item.getTrademarkName();
                SpannableString ss = new SpannableString("abcd " + tradeName);
                Bitmap mbitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.platform_authority);
                MyImageSpan imgspan = new MyImageSpan(mContext,mbitmap);
                ss.setSpan(imgspan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsName.setText(ss);
            } else {
                IconTextSpan iconTextSpan = new IconTextSpan(mContext, R.color.color_E5EEFF, categoryName);
                iconTextSpan.setmTextColorResId(R.color.color_3D7EFF);
                iconTextSpan.setmTextSize(12);
                iconTextSpan.setRightMarginDpValue(6);
                String tradeName = item.getTrademarkName();
                SpannableString ss = new SpannableString("a" + tradeName);
                ss.setSpan(iconTextSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsName.setText(ss);
            }
        }

        // intValue drops the fraction. A price of 0.99 gives 0, hides the unit and shows "沟通协商". A
        // price of 1.5 gives 1 and shows the converted price with 元.
        if (item.getTrademarkPrice().intValue() >= 1) {
            tvUnit.setVisibility(View.VISIBLE);
            tvGoodsPrice.setText(StringUtils.unitConver(item.getTrademarkPrice() + "") + "元");
        } else {
            tvUnit.setVisibility(View.GONE);
            tvGoodsPrice.setText("沟通协商");
        }

        tvGoodsVisit.setText(String.valueOf(item.getVisitCount()) + "人浏览");
        tvOwnerName.setText(item.getUserName());

        // Clicks on the avatar, the name and the user-info block go to the child-click listener
        // set on this adapter, identified by view id.
        helper.addOnClickListener(R.id.market_goods_owner_icon).addOnClickListener(R.id.market_goods_owner_name).addOnClickListener(R.id.user_info_ll);
    }
}
