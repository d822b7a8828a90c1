/*
 * Binds one trade-market goods item per row on the home page, with the list capped at four rows.
 * convert reads the item's flags to build a list of visible badge views, then hands them to
 * addHistoryView together with the tag image URLs. It splits the attribute list across two columns
 * through setBeanData. It then loads the activity icon, the cover and the circular owner avatar
 * with Glide, and fills in the name, price, visit count and owner name. Each container is cleared
 * before it is refilled, because holders are reused between items.
 */
package com.norvotia.c.client.app.adapter.home;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.widget.GlideCircleTransform;
import com.evlabex.eu.dialoglibray.utils.UtilOther;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 -》 交易市场 商品数据
 */
public class HomeMarketListAdapter extends BaseQuickAdapter<GoodsBean.ContentBean.DataBean, BaseViewHolder> {


    /**
     * Set only by the two-argument constructor; the other constructors leave it at 0.
     */
    private int layoutResId;

    public HomeMarketListAdapter(int layoutResId, @Nullable List<GoodsBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public HomeMarketListAdapter(@Nullable List<GoodsBean.ContentBean.DataBean> data) {
        super(data);
    }

    public HomeMarketListAdapter(int layoutResId) {
        super(layoutResId);

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean.ContentBean.DataBean dataBean) {

        ImageView ivIcon = (ImageView) baseViewHolder.getView(R.id.market_goods_icon);
        ImageView market_goods_owner_icon = (ImageView) baseViewHolder.getView(R.id.market_goods_owner_icon);
        TextView market_goods_name = (TextView) baseViewHolder.getView(R.id.market_goods_name);
        TextView market_tv_goods_price = (TextView) baseViewHolder.getView(R.id.market_tv_goods_price);
        TextView market_goods_visit = (TextView) baseViewHolder.getView(R.id.market_goods_visit);
        TextView market_goods_owner_name = (TextView) baseViewHolder.getView(R.id.market_goods_owner_name);
        //认证
        ImageView iv_authentication = (ImageView) baseViewHolder.getView(R.id.iv_authentication);
        //标签
        WarpLinearLayout wll_flag = (WarpLinearLayout) baseViewHolder.getView(R.id.wll_flag);
        //可议价
        TextView iv_change_price = (TextView) baseViewHolder.getView(R.id.iv_change_price);
        //过户费
        TextView iv_ghf = (TextView) baseViewHolder.getView(R.id.iv_ghf);
        //实名认证
        TextView tv_reanzheng = (TextView) baseViewHolder.getView(R.id.tv_reanzheng);
        // Badges are collected in display order: bargaining, transfer fee, then real-name
        // authentication. Only a flag equal to 1 adds its view; any other value hides it.
        List<TextView> mListTextView = new ArrayList<>();
        if (dataBean.getBargaining() == 1) {
            iv_change_price.setVisibility(View.VISIBLE);
            mListTextView.add(iv_change_price);
        } else {
            iv_change_price.setVisibility(View.GONE);
            mListTextView.remove(iv_change_price);
        }
        if (dataBean.getBearsTransferFee() == 1) {
            iv_ghf.setVisibility(View.VISIBLE);
            mListTextView.add(iv_ghf);
        } else {
            iv_ghf.setVisibility(View.GONE);
            mListTextView.remove(iv_ghf);

        }
        if (dataBean.getAuthStatus() == 1) {
            tv_reanzheng.setVisibility(View.VISIBLE);
            mListTextView.add(tv_reanzheng);
        } else {
            tv_reanzheng.setVisibility(View.GONE);
            mListTextView.remove(tv_reanzheng);

        }
        // Tag images are added first and the collected badges after them, so the badges follow the
        // tags inside the wrapping layout.
        addHistoryView(wll_flag, mListTextView, dataBean.getCategoryMarkList());
        LinearLayout ll_left = (LinearLayout) baseViewHolder.getView(R.id.ll_left);
        LinearLayout ll_right = (LinearLayout) baseViewHolder.getView(R.id.ll_right);
        // Attribute rows are added on each bind, so both columns are emptied first; otherwise rows
        // from a previously bound item would pile up.
        ll_left.removeAllViews();
        ll_right.removeAllViews();
        if (dataBean.getAttributeName() != null && dataBean.getAttributeName().size() > 0) {
            // With a single attribute the right column is INVISIBLE rather than GONE, so it still
            // takes its space and the left column keeps the same width as in two-column rows.
            if (dataBean.getAttributeName().size() == 1) {
                ll_left.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.INVISIBLE);
                setBeanData(dataBean.getAttributeName().get(0), 0, ll_left, ll_right);
            } else {
                ll_left.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.VISIBLE);
                // Index parity picks the column: with three attributes, indices 0 and 2 land in
                // the left column and 1 in the right.
                for (int i = 0; i < dataBean.getAttributeName().size(); i++) {
                    setBeanData(dataBean.getAttributeName().get(i), i, ll_left, ll_right);
                }
            }
        } else {
            ll_left.setVisibility(View.GONE);
            ll_right.setVisibility(View.GONE);
        }

        // The authentication image view shows the activity icon and is visible only when its URL
        // is non-empty.
        if (!TextUtils.isEmpty(dataBean.getActivityIconUrl())) {
            iv_authentication.setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(mContext, dataBean.getActivityIconUrl(), iv_authentication);
        } else {
            iv_authentication.setVisibility(View.GONE);
        }
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext, dataBean.getHeadImg(), ivIcon);
        // The owner avatar is cropped to a circle and decoded at 20dp square. The default header
        // drawable is shown while loading and when loading fails.
        GlideCircleTransform circleCrop = new GlideCircleTransform();
        RequestOptions options = new RequestOptions();
        options.transform(circleCrop);
        options = options.placeholder(R.drawable.default_header_cycle_1).override(UtilOther.dpToPx(mContext, 20.f), UtilOther.dpToPx(mContext, 20.f)).error(R.drawable.default_header_cycle_1);
        Glide.with(mContext).load(dataBean.getUserHeadImg()).apply(options).into(market_goods_owner_icon);
        String smallCategoryName = dataBean.getSecondCategoryName();
        // The literal text "null" is treated like an empty category name.
        if (!TextUtils.isEmpty(smallCategoryName) && !TextUtils.equals("null", smallCategoryName)) {
            IconTextSpan span = new IconTextSpan(mContext, R.color.color_E5EEFF, smallCategoryName);
            span.setmTextColorResId(R.color.color_3D7EFF);
            span.setmTextSize(12f);
            span.setRightMarginDpValue(6);
            String faBuGoodName = dataBean.getTrademarkName();
            // The leading "a" is a placeholder character that the span covers (range 0 to 1), so
            // the category label sits in front of the trademark name and the name itself starts at
            // index 1.
            SpannableString spannable = new SpannableString("a" + faBuGoodName);
            spannable.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            market_goods_name.setText(spannable);
        } else {
            market_goods_name.setText(dataBean.getTrademarkName());
        }

        market_tv_goods_price.setVisibility(View.VISIBLE);
        // toPlainString avoids scientific notation before conversion. If the converted text
        // already contains 万 it is shown as is; otherwise 元 is appended.
        String price = StringUtils.unitConver(dataBean.getTrademarkPrice().toPlainString());
        if (price.contains("万")) {
            market_tv_goods_price.setText(price);
        } else {
            market_tv_goods_price.setText(price + "元");
        }


        market_goods_visit.setText((dataBean.getVisitCount()) + "人浏览");
        market_goods_owner_name.setText(dataBean.getUserName());
    }


    /**
     * Caps the list at four rows: 10 items report 4, and 3 items report 3.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() <= 4 ? super.getItemCount() : 4;
    }


    /**
     * Inflates one name/value row and adds it to the left column for even indices or the right
     * column for odd ones. An empty value or the literal "null" is shown as "-".
     */
    private void setBeanData(GoodsBean.ContentBean.DataBean.AttributeNameBean bean, int i, LinearLayout ll_left, LinearLayout ll_right) {
        if (i % 2 == 0) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_left, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_value = view.findViewById(R.id.tv_value);
            tv_name.setText(bean.getAttributeName());
            if (TextUtils.isEmpty(bean.getAttributeValue()) || TextUtils.equals("null", bean.getAttributeValue())) {
                tv_value.setText("-");
            } else {
                tv_value.setText(bean.getAttributeValue());
            }
            ll_left.addView(view);
        } else {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_right, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_value = view.findViewById(R.id.tv_value);
            tv_name.setText(bean.getAttributeName());
            if (TextUtils.isEmpty(bean.getAttributeValue()) || TextUtils.equals("null", bean.getAttributeValue())) {
                tv_value.setText("-");
            } else {
                tv_value.setText(bean.getAttributeValue());
            }
            ll_right.addView(view);
        }

    }

    /**
     * Rebuilds the wrapping tag layout. It clears it, adds one inflated image per URL in list
     * order (none when the list is null), then appends the given badge views.
     */
    private void addHistoryView(WarpLinearLayout mWlLayout, List<TextView> mListTextView, List<String> imgs) {
        mWlLayout.removeAllViews();
        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                String imgUrl = imgs.get(i);
                final View view = LayoutInflater.from(mContext).inflate(R.layout.item_iamge, null);
                ImageView iv_tag = view.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(mContext, imgUrl, iv_tag);
                mWlLayout.addView(view);
            }
        }

        for (
                TextView textView : mListTextView) {
            mWlLayout.addView(textView);
        }

    }


}
