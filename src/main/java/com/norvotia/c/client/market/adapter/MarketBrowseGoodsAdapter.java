/*
 * Renders one browsed goods card. The card shows the goods image, the owner's round avatar and
 * name, an optional activity icon, the price, the visit count, and a bold title that may carry a
 * category chip. A wrap row holds feature badges followed by tag images, and two columns hold
 * attribute name/value pairs. The badges are the layout's own TextViews, re-added to the wrap row
 * according to the bargaining, transfer-fee and auth flags; tag images are inflated once per URL.
 * Attribute pairs alternate between the left and right columns by index. The seller block is
 * registered as a child click for the parent adapter to handle.
 */
package com.norvotia.c.client.market.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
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
import com.norvotia.c.client.market.bean.MarketBrowseHistoryBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketBrowseGoodsAdapter extends BaseQuickAdapter<MarketBrowseHistoryBean.ContentBean.DataBean.SellListBean, BaseViewHolder> {
    private int layoutResId;

    public MarketBrowseGoodsAdapter(int layoutResId, @Nullable List<MarketBrowseHistoryBean.ContentBean.DataBean.SellListBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketBrowseGoodsAdapter(@Nullable List<MarketBrowseHistoryBean.ContentBean.DataBean.SellListBean> data) {
        super(data);
    }

    public MarketBrowseGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketBrowseHistoryBean.ContentBean.DataBean.SellListBean item) {
        ImageView ivGoodsIcon = helper.getView(R.id.market_goods_icon);
        ImageView ivOwnerIcon = helper.getView(R.id.market_goods_owner_icon);
        ImageView ivAuthenticationIcon = helper.getView(R.id.iv_authentication);
        TextView tvName = helper.getView(R.id.market_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.market_tv_goods_price);
        TextView tvGoodsVisit = helper.getView(R.id.market_goods_visit);
        TextView tvGoodsOwnerName = helper.getView(R.id.market_goods_owner_name);
        WarpLinearLayout warpLinearLayout = helper.getView(R.id.wll_flag);
        TextView change_price_name = (TextView) helper.getView(R.id.iv_change_price);
        TextView ghf_name = (TextView) helper.getView(R.id.iv_ghf);
        TextView reauth_name = (TextView) helper.getView(R.id.tv_reanzheng);
        // Collects the badge views whose flag equals 1, in the order bargaining, transfer fee,
        // auth, which is the order they appear in the wrap row.
        List<TextView> bitmaps = new ArrayList<>();
        if (item.getBargaining() == 1) {
            change_price_name.setVisibility(View.VISIBLE);
            bitmaps.add(change_price_name);
        } else {
            change_price_name.setVisibility(View.GONE);
            bitmaps.remove(change_price_name);
        }
        if (item.getBearsTransferFee() == 1) {
            ghf_name.setVisibility(View.VISIBLE);
            bitmaps.add(ghf_name);
        } else {
            ghf_name.setVisibility(View.GONE);
            bitmaps.remove(ghf_name);
        }
        if (item.getAuthStatus() == 1) {
            reauth_name.setVisibility(View.VISIBLE);
            bitmaps.add(reauth_name);
        } else {
            reauth_name.setVisibility(View.GONE);
            bitmaps.remove(reauth_name);
        }
        // Badges are placed before tag images because addHistoryView adds the views list first and
        // the URLs after.
        addHistoryView(warpLinearLayout, bitmaps, item.getCategoryMarkList());
        LinearLayout leftLl = helper.getView(R.id.ll_left);
        LinearLayout rightLl = helper.getView(R.id.ll_right);
        // Both columns are emptied on every bind; without this, a recycled card would pile up
        // attribute rows from earlier goods.
        leftLl.removeAllViews();
        rightLl.removeAllViews();
        if (item.getAttributeName() != null && item.getAttributeName().size() > 0) {
            // With one attribute, the right column is INVISIBLE rather than GONE, so it keeps its
            // space while empty.
            if (item.getAttributeName().size() == 1) {
                leftLl.setVisibility(View.VISIBLE);
                rightLl.setVisibility(View.INVISIBLE);
                setBeanData(item.getAttributeName().get(0), 0, leftLl, rightLl);
            } else {
                leftLl.setVisibility(View.VISIBLE);
                rightLl.setVisibility(View.VISIBLE);
                // Attributes alternate by index: with five, indices 0, 2 and 4 go left and 1 and 3
                // go right.
                for (int i = 0; i < item.getAttributeName().size(); i++) {
                    setBeanData(item.getAttributeName().get(i), i, leftLl, rightLl);
                }
            }
        } else {
            leftLl.setVisibility(View.GONE);
            rightLl.setVisibility(View.GONE);
        }

        // The activity icon view is shown only when an icon URL is present, and hidden otherwise
        // so a recycled card drops the old icon.
        if (!TextUtils.isEmpty(item.getActivityIconUrl())) {
            ivAuthenticationIcon.setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(mContext, item.getActivityIconUrl(), ivAuthenticationIcon);
        } else {
            ivAuthenticationIcon.setVisibility(View.GONE);
        }
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getHeadImg(), ivGoodsIcon);
        String userHeadImg = item.getUserHeadImg();
        ImageLoadHelper.glideShowCircleImageWithUrl(mContext, userHeadImg, ivOwnerIcon);
        tvName.setText(item.getTrademarkName());

        tvGoodsPrice.setVisibility(View.VISIBLE);
        // The price goes through StringUtils.unitConver as a plain decimal string with no exponent
        // notation.
        String itemPrice = StringUtils.unitConver(item.getTrademarkPrice().toPlainString());

        // A converted price that already contains 万 carries its unit, so 元 is appended only when 万
        // is absent.
        if (itemPrice.contains("万")) {
            tvGoodsPrice.setText(itemPrice);
        } else {
            tvGoodsPrice.setText(itemPrice + "元");
        }
        tvGoodsVisit.setText(String.valueOf(item.getVisitCount()) + "人浏览");
        tvGoodsOwnerName.setText(item.getUserName());
        helper.addOnClickListener(R.id.user_info_ll);

        tvName.setTypeface(Typeface.DEFAULT_BOLD);
        String categoryName = item.getCategoryName();
        // An empty category, or the literal text "null", gets no chip and shows the plain name.
        if (!TextUtils.isEmpty(categoryName) && !TextUtils.equals("null",categoryName)){
            IconTextSpan iconTextSpan = new IconTextSpan(mContext, R.color.color_E5EEFF, categoryName);
            iconTextSpan.setmTextColorResId(R.color.color_3D7EFF);
            iconTextSpan.setmTextSize(12.0f);
            iconTextSpan.setRightMarginDpValue(6);

            String name = item.getTrademarkName();
            // The leading "a" is a placeholder character; the span covers index 0 to 1, so the
            // category chip is drawn in its place. The flag value 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            SpannableString spannableString = new SpannableString("a" + name);
            spannableString.setSpan(iconTextSpan, 0, 1, 33);
            tvName.setText(spannableString);

        }else {
            tvName.setText(item.getTrademarkName());
        }
    }

    /**
     * Adds one name/value row for an attribute: even indices inflate the left-row layout into
     * leftLl, and odd indices inflate the right-row layout into rightLl. An empty value or the
     * literal "null" is shown as "-".
     */
    private void setBeanData(MarketBrowseHistoryBean.ContentBean.DataBean.SellListBean.AttributeNameBean bean, int i, LinearLayout leftLl, LinearLayout rightLl) {
        if (i % 2 == 0) {
            View heightView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_left, null);
            TextView tv_name = heightView.findViewById(R.id.tv_name);
            TextView tv_value = heightView.findViewById(R.id.tv_value);
            tv_name.setText(bean.getAttributeName());
            if ( !TextUtils.isEmpty(bean.getAttributeValue()) && !TextUtils.equals("null",bean.getAttributeValue())){
                tv_value.setText(bean.getAttributeValue());
            }else {
                tv_value.setText("-");
            }
            leftLl.addView(heightView);
        } else {
            View weightView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_right, null);
            TextView tv_name = weightView.findViewById(R.id.tv_name);
            TextView tv_value = weightView.findViewById(R.id.tv_value);
            tv_name.setText(bean.getAttributeName());
            if ( !TextUtils.isEmpty(bean.getAttributeValue()) && !TextUtils.equals("null",bean.getAttributeValue())){
                tv_value.setText(bean.getAttributeValue());
            }else {
                tv_value.setText("-");
            }
            rightLl.addView(weightView);
        }
    }

    /**
     * 添加标签视图及标签图片
     */
    private void addHistoryView(WarpLinearLayout wll, List<TextView> bitmaps, List<String> tagUrls) {
        // The wrap row is cleared first so badges and tags from a recycled card's earlier goods
        // are not kept.
        wll.removeAllViews();
        for (TextView bitmap : bitmaps) {
            wll.addView(bitmap);
        }
        // A null tag list leaves only the badges in the row.
        if (tagUrls != null) {
            for (int i = 0; i < tagUrls.size(); i++) {
                String tagUrl = tagUrls.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_iamge, null);
                ImageView iv = view.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(mContext, tagUrl, iv);
                wll.addView(view);
            }
        }
    }
}
