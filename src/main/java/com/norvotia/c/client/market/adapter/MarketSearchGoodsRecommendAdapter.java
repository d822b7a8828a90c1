/*
 * Binds search-recommended goods to cards: goods image, owner avatar and name, authentication
 * badge, price with unit, and visit count. Clicks on the owner icon, owner name and user_info_ll
 * are registered as child clicks, so the screen's item child click listener decides what they do.
 * Each visibility is set in both branches because rows are recycled.
 */
package com.norvotia.c.client.market.adapter;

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
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketSearchGoodsRecommendAdapter extends BaseQuickAdapter<GoodsEsBean.ContentBeanX.ContentBean, BaseViewHolder> {
    /**
     * Assigned only by the two-argument constructor; the other constructors leave it 0.
     */
    private int layoutResId;
    public MarketSearchGoodsRecommendAdapter(int layoutResId, @Nullable List<GoodsEsBean.ContentBeanX.ContentBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketSearchGoodsRecommendAdapter(@Nullable List<GoodsEsBean.ContentBeanX.ContentBean> data) {
        super(data);
    }

    public MarketSearchGoodsRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEsBean.ContentBeanX.ContentBean item) {
        ImageView goodsIcon=helper.getView(R.id.market_goods_icon);
        ImageView ownerIcon=helper.getView(R.id.market_goods_owner_icon);
        ImageView authenticationImg=helper.getView(R.id.iv_authentication);
        TextView goodsName=helper.getView(R.id.market_goods_name);
        TextView goodsPrice=helper.getView(R.id.market_tv_goods_price);
        TextView goodsVisit=helper.getView(R.id.market_goods_visit);
        TextView ownerName=helper.getView(R.id.market_goods_owner_name);
        TextView tvUnit=helper.getView(R.id.tv_unit);
        // A null or empty avatar URL falls back to the default header drawable shown round;
        // otherwise the URL is loaded as a circle.
        if(TextUtils.isEmpty(item.getUserHeadImg())){
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext,R.drawable.default_header_1,ownerIcon);
        }else
            ImageLoadHelper.glideShowCircleImageWithUrl(mContext,item.getUserHeadImg(),ownerIcon);

        ImageLoadHelper.glideShowCornerImageWithUrl(mContext,item.getHeadImg(),goodsIcon);

        // Only authStatus 1 shows the badge; any other value hides it.
        if(item.getAuthStatus()==1){
            authenticationImg.setVisibility(View.VISIBLE);
        }else
            authenticationImg.setVisibility(View.GONE);

        goodsName.setText(item.getTrademarkName());
        // intValue drops the fraction, so a price of 0.5 counts as 0 and shows 沟通协商 with the unit
        // hidden, while 1.0 or more is formatted by unitConver with the unit shown.
        if(item.getTrademarkPrice().intValue()>=1){
            tvUnit.setVisibility(View.VISIBLE);
            goodsPrice.setText(StringUtils.unitConver(item.getTrademarkPrice()+""));
        }
        else {
            tvUnit.setVisibility(View.GONE);
            goodsPrice.setText("沟通协商");
        }

        // The visit count is shown followed by the 人浏览 suffix, for example 12 becomes 12人浏览.
        goodsVisit.setText(item.getVisitCount()+"人浏览");
        ownerName.setText(item.getUserName());

        helper
                .addOnClickListener(R.id.market_goods_owner_icon)
                .addOnClickListener(R.id.market_goods_owner_name)
                .addOnClickListener(R.id.user_info_ll);
    }
}
