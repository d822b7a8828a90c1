/*
 * Binds each recommended-goods entry into one list row. BaseQuickAdapter calls convert once per
 * row it shows, and convert fills in the goods image, the owner's avatar and name, the trademark
 * name, a price or a fallback text, and a view count. Clicks on the avatar, the name and the
 * user-info block are passed as child clicks to whatever listener the owning screen sets on this
 * adapter.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsBuyBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.uilts.StringUtils;
import com.evlabex.eu.dialoglibray.utils.UtilOther;

import java.math.BigDecimal;
import java.util.List;

public class MarketGoodsBuyRecommendAdapter extends BaseQuickAdapter<GoodsBuyBean.ContentBean, BaseViewHolder> {

    private int layoutResId;
    public MarketGoodsBuyRecommendAdapter(int layoutResId, @Nullable List<GoodsBuyBean.ContentBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketGoodsBuyRecommendAdapter(@Nullable List<GoodsBuyBean.ContentBean> data) {
        super(data);
    }

    public MarketGoodsBuyRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBuyBean.ContentBean item) {

        ImageView ivGoodsIcon = helper.getView(R.id.market_goods_icon);
        ImageView ivOwnerIcon = helper.getView(R.id.market_goods_owner_icon);
        ImageView ivAuthentication = helper.getView(R.id.iv_authentication);
        TextView tvGoodsName = helper.getView(R.id.market_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.market_tv_goods_price);
        TextView tvGoodsVisit = helper.getView(R.id.market_goods_visit);
        TextView tvOwnerName = helper.getView(R.id.market_goods_owner_name);
        TextView tvUnit = helper.getView(R.id.tv_unit);
        RequestOptions requestOptions = new RequestOptions();
        // The goods image is center-cropped and loaded at a 145dp square, converted to pixels for
        // the current density. The place drawable shows while the image loads and if the load
        // fails.
        RequestOptions requestOptions1 = requestOptions.placeholder(R.drawable.place).centerCrop().override(UtilOther.dpToPx(mContext,145),UtilOther.dpToPx(mContext,145));
        requestOptions1.error(R.drawable.place);
        Glide.with(mContext).load(item.getHeadImg()).apply(requestOptions1).into(ivGoodsIcon);
        String userImgUrl = item.getUserHeadImg();
        // An empty or null avatar URL falls back to the bundled round default header instead of
        // asking for a network image.
        if (!TextUtils.isEmpty(userImgUrl)) {
            ImageLoadHelper.glideShowCircleImageWithUrl(mContext, userImgUrl, ivOwnerIcon);
        } else {
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext, R.drawable.default_header_cycle_1, ivOwnerIcon);

        }
        // The badge view is hidden on every bind in this adapter, so a recycled row never shows
        // it.
        ivAuthentication.setVisibility(View.GONE);

        tvGoodsName.setText(item.getTrademarkName());
        // BigDecimal.compareTo returns 1 only for a price above zero. A price of 0.01 shows the
        // converted amount with 元 and the unit view. A price of 0, a negative price or a null
        // price hides the unit and shows "沟通协商".
        if (item.getTrademarkPrice() != null && item.getTrademarkPrice().compareTo(BigDecimal.ZERO) == 1) {
            tvUnit.setVisibility(View.VISIBLE);
            tvGoodsPrice.setText(StringUtils.unitConver(item.getTrademarkPrice().toPlainString()) + "元");
        } else {
            tvUnit.setVisibility(View.GONE);
            tvGoodsPrice.setText("沟通协商");
        }

        tvGoodsVisit.setText(String.valueOf(item.getVisitCount()) + "人浏览");
        tvOwnerName.setText(item.getUserName());

        // The owner's OnItemChildClickListener receives the clicked view's id, which tells the
        // avatar, the name and the user-info block apart.
        helper.addOnClickListener(R.id.market_goods_owner_icon).addOnClickListener(R.id.market_goods_owner_name).addOnClickListener(R.id.user_info_ll);
    }
}
