/*
 * Binds trade listing cards through the BaseQuickAdapter library, which owns the data list and
 * calls convert for each visible item with its view holder. Each bind resets every part of the
 * row: flag tags and category icon tags in a wrapping row, an attribute grid split into two
 * columns, goods and owner images, visit count, owner name, an activity badge, a title with an
 * optional category label, and the price. Clicks on the owner icon, the owner name and the user
 * info area are only registered here as child clicks, to be handled by whoever sets the adapter's
 * child click listener.
 */
package com.norvotia.c.client.market.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketTradeHomeBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketTradeHomeAdapter extends BaseQuickAdapter<MarketTradeHomeBean.ContentBean.DataBean, BaseViewHolder> {
    private int layoutResId;


    public MarketTradeHomeAdapter(int layoutResId, @Nullable List<MarketTradeHomeBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketTradeHomeAdapter(@Nullable List<MarketTradeHomeBean.ContentBean.DataBean> data) {
        super(data);
    }

    public MarketTradeHomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Called by the library for each item; the holder caches its views and a recycled row may show
     * another item later, so every value below is set or cleared on each call.
     */
    @Override
    protected void convert(BaseViewHolder helper, MarketTradeHomeBean.ContentBean.DataBean item) {
        ImageView ivIcon = (ImageView) helper.getView(R.id.market_goods_icon);
        ImageView ivOwnerPic = (ImageView) helper.getView(R.id.market_goods_owner_icon);
        ImageView iv_authentication = (ImageView) helper.getView(R.id.iv_authentication);
        TextView tvTitle = (TextView) helper.getView(R.id.market_goods_name);
        TextView tvMoney = (TextView) helper.getView(R.id.market_tv_goods_price);
        TextView market_goods_visit = (TextView) helper.getView(R.id.market_goods_visit);
        TextView market_goods_owner_name = (TextView) helper.getView(R.id.market_goods_owner_name);
        WarpLinearLayout wllFlag = (WarpLinearLayout) helper.getView(R.id.wll_flag);
        TextView ivChangePrice = (TextView) helper.getView(R.id.iv_change_price);
        TextView iv_ghf = (TextView) helper.getView(R.id.iv_ghf);
        TextView tvRenZheng = (TextView) helper.getView(R.id.tv_reanzheng);
        // Flags for the tag row in the order bargaining, transfer fee, authentication; a flag is
        // added only when its field equals 1 and is hidden otherwise.
        List<TextView> tagList = new ArrayList<>();
        if (item.getBargaining() == 1) {
            //可议价
            ivChangePrice.setVisibility(View.VISIBLE);
            tagList.add(ivChangePrice);
        } else {
            ivChangePrice.setVisibility(View.GONE);
            tagList.remove(ivChangePrice);
        }
        if (item.getBearsTransferFee()==1){
            iv_ghf.setVisibility(View.VISIBLE);
            tagList.add(iv_ghf);
        }else {
            iv_ghf.setVisibility(View.GONE);
            tagList.remove(iv_ghf);
        }
        if (item.getAuthStatus()==1){
            tvRenZheng.setVisibility(View.VISIBLE);
            tagList.add(tvRenZheng);
        }else {
            tvRenZheng.setVisibility(View.GONE);
            tagList.remove(tvRenZheng);
        }

        // Rebuilds the tag row from the flags, followed by one image per category mark URL.
        MarketTradeHomeAdapter.this.addHistoryView(wllFlag, tagList, item.getCategoryMarkList());
        LinearLayout llLeft = helper.getView(R.id.ll_left);
        LinearLayout llRight = helper.getView(R.id.ll_right);
        // The columns are emptied first because setBeanData only adds views.
        llLeft.removeAllViews();
        llRight.removeAllViews();
        if (item.getAttributeName() != null && item.getAttributeName().size() > 0) {
            if (item.getAttributeName().size() == 1) {
                llLeft.setVisibility(View.VISIBLE);
                // A single attribute leaves the right column INVISIBLE, still occupying its space,
                // rather than GONE.
                llRight.setVisibility(View.INVISIBLE);
                MarketTradeHomeBean.ContentBean.DataBean.AttributeNameBean attributeNameBean = item.getAttributeName().get(0);
                setBeanData(attributeNameBean, 0, llLeft, llRight);
            } else {
                llLeft.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.VISIBLE);
                // Each index is routed by parity, so four attributes put indices 0 and 2 on the
                // left and 1 and 3 on the right.
                for (int i = 0; i < item.getAttributeName().size(); i++) {
                    MarketTradeHomeBean.ContentBean.DataBean.AttributeNameBean attributeNameBean = item.getAttributeName().get(i);
                    setBeanData(attributeNameBean, i, llLeft, llRight);
                }
            }
        } else {
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
        }
        // The goods image goes to the corner loader without an emptiness check, unlike the owner
        // image below.
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getHeadImg(), ivIcon);

        // An empty owner image URL falls back to the local round default header drawable.
        if (!TextUtils.isEmpty(item.getUserImg())){
            ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getUserImg(), ivOwnerPic);
        }else {
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext, R.drawable.default_header_cycle_1, ivOwnerPic);
        }
        // Visit count plus its suffix, so 25 visits becomes "25人浏览".
        market_goods_visit.setText(String.valueOf(item.getVisitCount())+"人浏览");
        market_goods_owner_name.setText(item.getUserName());

        // These ids are reported through the adapter's item child click callback set by the
        // caller; no page is opened here.
        helper.addOnClickListener(R.id.market_goods_owner_icon)
                .addOnClickListener(R.id.market_goods_owner_name)
                .addOnClickListener(R.id.user_info_ll);

        // The badge is shown only for a non-empty activity icon URL and hidden otherwise, so
        // recycled rows drop it.
        if (!TextUtils.isEmpty(item.getActivityIconUrl())){
            iv_authentication.setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(mContext, item.getActivityIconUrl(), iv_authentication);
        }else{
            iv_authentication.setVisibility(View.GONE);
        }
       String labName = item.getCategoryName();
        // The label is drawn only for a name that is neither empty nor the literal text "null".
        if (!TextUtils.isEmpty(labName)&&!TextUtils.equals("null",labName)){
            IconTextSpan iconTextSpan = new IconTextSpan(mContext, R.color.color_E5EEFF,
                    labName);
            iconTextSpan.setmTextColorResId(R.color.color_3D7EFF);
            iconTextSpan.setmTextSize(12);
            iconTextSpan.setRightMarginDpValue(6);
            String text = item.getTrademarkName();
            // The "a" is a placeholder that the label span over index 0 to 1 replaces on screen,
            // so the label comes before the trademark name.
            SpannableString imgSpanStr = new SpannableString("a" + text);
            imgSpanStr.setSpan(iconTextSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(imgSpanStr);
        }else {
            tvTitle.setText(item.getTrademarkName());
        }
        tvMoney.setVisibility(View.VISIBLE);
        // When the converted price already includes the 万 unit it is shown unchanged; otherwise 元
        // is appended.
        String priceString = StringUtils.unitConver(item.getTrademarkPrice().toPlainString());
        if (priceString.contains("万")) {
            tvMoney.setText(priceString);
        } else {
            tvMoney.setText(priceString + "元");
        }
    }

    /**
     * Inflates one attribute cell: even positions get the left cell layout and go into llLeft, odd
     * positions get the right cell layout and go into llRight. An empty value or the literal text
     * "null" shows "-".
     */
    private void setBeanData(MarketTradeHomeBean.ContentBean.DataBean.AttributeNameBean attributeNameBean, int position, LinearLayout llLeft, LinearLayout llRight) {
        View view;
        TextView tvName, tvValue;
        if (position % 2 == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_left, null);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvName.setText(attributeNameBean.getAttributeName());
            if (TextUtils.isEmpty(attributeNameBean.getAttributeValue()) || TextUtils.equals("null", attributeNameBean.getAttributeValue())) {
                tvValue.setText("-");
            } else {
                tvValue.setText(attributeNameBean.getAttributeValue());
            }
            llLeft.addView(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_right, null);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvName.setText(attributeNameBean.getAttributeName());
            if (TextUtils.isEmpty(attributeNameBean.getAttributeValue()) || TextUtils.equals("null", attributeNameBean.getAttributeValue())) {
                tvValue.setText("-");
            } else {
                tvValue.setText(attributeNameBean.getAttributeValue());
            }
            llRight.addView(view);
        }

    }

    /**
     * Clears the wrapping layout, then adds the flag views and after them one image cell per URL,
     * so a recycled row does not keep the previous item's tags; a null URL list adds only the
     * flags.
     */
    private void addHistoryView(WarpLinearLayout wrapLayout, List<TextView> textViews, List<String> iconUrls) {
        wrapLayout.removeAllViews();
        for (TextView textView : textViews) {
            wrapLayout.addView(textView);
        }
        if (iconUrls != null) {
            for (int i = 0; i < iconUrls.size(); i++) {
                String url = iconUrls.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_iamge, null);
                ImageView imageView = view.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(mContext, url, imageView);
                wrapLayout.addView(view);
            }
        }
    }
}
