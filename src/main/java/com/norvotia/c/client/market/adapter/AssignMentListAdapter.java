/*
 * Binds one listing row of the assignment list. The row shows a title with a category badge, the
 * price, the owner's avatar and name, a visit count, flag badges, category-mark images and a
 * two-column attribute grid. convert picks which flag badges show and hands them to
 * addHistoryView, which rebuilds the wrap layout with those badges followed by one image per mark
 * URL. setBeanData spreads the attributes over the left and right columns, alternating by index.
 * Child views are cleared at the start of each bind because holders are recycled, and the owner
 * icon and name are registered as child clicks.
 */
package com.norvotia.c.client.market.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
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
import com.norvotia.c.client.market.bean.AssignmentListBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignMentListAdapter extends BaseQuickAdapter<AssignmentListBean.ContentBeanX.ContentBean, BaseViewHolder> {

    public AssignMentListAdapter(int layoutResId, @Nullable List<AssignmentListBean.ContentBeanX.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssignmentListBean.ContentBeanX.ContentBean item) {
        if (item == null) {
            return;
        }
        WarpLinearLayout flagLayout = (WarpLinearLayout) helper.getView(R.id.wll_flag);
        TextView changePriceView = (TextView) helper.getView(R.id.iv_change_price);
        TextView ghfView = (TextView) helper.getView(R.id.iv_ghf);
        TextView reauthView = (TextView) helper.getView(R.id.tv_reanzheng);
        TextView priceView = (TextView) helper.getView(R.id.market_tv_goods_price);

        // This list is built fresh on every bind in a fixed order: bargaining, transfer fee, then
        // re-authentication. That order is the order the badges appear in the wrap layout.
        List<TextView> flagViews = new ArrayList<>();
        // Each flag counts as set only when its value is exactly 1.
        if (item.getBargaining() == 1) {
            changePriceView.setVisibility(View.VISIBLE);
            flagViews.add(changePriceView);
        } else {
            changePriceView.setVisibility(View.GONE);
            flagViews.remove(changePriceView);
        }

        if (item.getBearsTransferFee() == 1) {
            ghfView.setVisibility(View.VISIBLE);
            flagViews.add(ghfView);
        } else {
            ghfView.setVisibility(View.GONE);
            flagViews.remove(ghfView);
        }

        if (item.getAuthStatus() == 1) {
            reauthView.setVisibility(View.VISIBLE);
            flagViews.add(reauthView);
        } else {
            reauthView.setVisibility(View.GONE);
            flagViews.remove(reauthView);
        }

        // The shown badges are laid out first, then the category-mark images after them.
        addHistoryView(flagLayout, flagViews, item.getCategoryMarkList());

        //认证标签
        if (!TextUtils.isEmpty(item.getActivityIconUrl())) {
            helper.getView(R.id.iv_authentication).setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(mContext,item.getActivityIconUrl(),((ImageView) helper.getView(R.id.iv_authentication)));
        } else {
            helper.getView(R.id.iv_authentication).setVisibility(View.GONE);
        }

        LinearLayout llLeft = (LinearLayout) helper.getView(R.id.ll_left);
        LinearLayout llRight = (LinearLayout) helper.getView(R.id.ll_right);
        // Both columns are emptied first, so a recycled row does not keep the previous item's
        // attribute views.
        llLeft.removeAllViews();
        llRight.removeAllViews();
        if (item.getAttributeName() != null && item.getAttributeName().size() > 0) {
            // With a single attribute, the right column is INVISIBLE rather than GONE. It still
            // takes its space, so the left column keeps the width it has in two-column rows.
            if (item.getAttributeName().size() == 1) {
                llLeft.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.INVISIBLE);
                setBeanData(item.getAttributeName().get(0), 0, llLeft, llRight);
            } else {
                llLeft.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.VISIBLE);
                // Attributes alternate by index, so with three attributes, indices 0 and 2 go left
                // and index 1 goes right.
                for (int j = 0; j < item.getAttributeName().size(); j++) {
                    setBeanData(item.getAttributeName().get(j), j, llLeft, llRight);
                }
            }
        } else {
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
        }

        TextView tvName = (TextView) helper.getView(R.id.market_goods_name);

        helper.setText(R.id.market_goods_visit, item.getVisitCount() + "人浏览")
                .setText(R.id.market_goods_owner_name, item.getUserName());
        priceView.setVisibility(View.VISIBLE);
        // If the converted price already contains the 万 (ten-thousand) unit, it is shown as is.
        // Otherwise 元 (yuan) is appended, as in "8000元".
        String resultPrice = StringUtils.unitConver(item.getTrademarkPrice().toPlainString());
        if(resultPrice.contains("万")){
            priceView.setText(resultPrice);
        }else {
            priceView.setText(resultPrice+"元");
        }
        // The avatar URL is used only when it is non-null and non-empty. Otherwise the default
        // header drawable is shown.
        if (item.getUserHeadImg() != null && !TextUtils.isEmpty(item.getUserHeadImg() + "")) {
            ImageLoadHelper.glideShowCircleImageWithUrl(mContext, item.getUserHeadImg() + "", helper.getView(R.id.market_goods_owner_icon));
        } else {
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext, R.drawable.default_header_1, helper.getView(R.id.market_goods_owner_icon));
        }
        ImageLoadHelper.glideShowImageWithUrl(mContext,item.getHeadImg(),helper.getView(R.id.market_goods_icon));
        helper.setTypeface(R.id.market_goods_name, Typeface.DEFAULT_BOLD);
        String specName = item.getCategoryName();
        // A category name that is empty or the literal text "null" counts as missing, and then the
        // plain trademark name is shown.
        if (TextUtils.isEmpty(specName) || TextUtils.equals("null", specName)) {
            tvName.setText(item.getTrademarkName());
        } else {
            // The category is drawn as a coloured badge: text size 12 and a right margin of 6 dp.
            IconTextSpan iconSpan = new IconTextSpan(mContext, R.color.color_E5EEFF, specName);
            iconSpan.setmTextColorResId(R.color.color_3D7EFF);
            iconSpan.setmTextSize(12);
            iconSpan.setRightMarginDpValue(6);
            String title = item.getTrademarkName();
            // A placeholder "a" is placed before the title, and the span covers only that
            // character. With the title "T", the text is "aT" and characters 0 to 1 are drawn as
            // the category badge.
            SpannableString spannableString = new SpannableString("a"+title);
            spannableString.setSpan(iconSpan, 0, "a".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(spannableString);
        }
        // Taps on the owner's avatar or name reach the list's item-child-click listener.
        helper.addOnClickListener(R.id.market_goods_owner_icon)
                .addOnClickListener(R.id.market_goods_owner_name);
    }

    /**
     * Even indices inflate the left layout and go into llLeft; odd indices inflate the right
     * layout and go into llRight. In both, a value that is empty or the text "null" is shown as
     * "-".
     */
    private void setBeanData(AssignmentListBean.ContentBeanX.ContentBean.AttributeNameBean attributeNameBean, int i, LinearLayout llLeft, LinearLayout llRight) {
        View view;
        TextView tvLeftName;
        TextView tvLeftValue;
        if (i % 2 == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_left, null);
            tvLeftName = view.findViewById(R.id.tv_name);
            tvLeftValue = view.findViewById(R.id.tv_value);
            tvLeftName.setText(attributeNameBean.getAttributeName());
            if (TextUtils.isEmpty(attributeNameBean.getAttributeValue()) || TextUtils.equals("null", attributeNameBean.getAttributeValue())) {
                tvLeftValue.setText("-");
            } else {
                tvLeftValue.setText(attributeNameBean.getAttributeValue());
            }
            llLeft.addView(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_right, null);
            tvLeftName = view.findViewById(R.id.tv_name);
            tvLeftValue = view.findViewById(R.id.tv_value);
            tvLeftName.setText(attributeNameBean.getAttributeName());
            if (TextUtils.isEmpty(attributeNameBean.getAttributeValue()) || TextUtils.equals("null", attributeNameBean.getAttributeValue())) {
                tvLeftValue.setText("-");
            } else {
                tvLeftValue.setText(attributeNameBean.getAttributeValue());
            }
            llRight.addView(view);
        }
    }

    /**
     * Clearing first means a rebound row keeps none of the previous item's badges or mark images.
     * The badges are then re-added in the order of flagViews.
     */
    private void addHistoryView(WarpLinearLayout flagLayout, List<TextView> flagViews, List<String> categoryMarkList) {
        flagLayout.removeAllViews();
        for (TextView flagView : flagViews) {
            flagLayout.addView(flagView);
        }
        // A null mark list adds nothing; otherwise each URL gets its own inflated image view, in
        // list order.
        if (categoryMarkList != null) {
            for (int i = 0; i < categoryMarkList.size(); i++) {
                String url = categoryMarkList.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_iamge, null);
                ImageView imageView = view.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(mContext, url, imageView);
                flagLayout.addView(view);
            }
        }

    }
}
