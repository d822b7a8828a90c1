/*
 * Fills one goods row of the market list from a GoodsBean entry. Row views are recycled, so
 * convert clears and rebuilds the row's dynamic parts on every bind. addHistoryView refills the
 * wrapping flag strip with the flag text views the item turns on, then adds one inflated image per
 * category mark URL. setBeanData spreads the attribute name/value pairs over a left and a right
 * column. Images load through ImageLoadHelper with bundled fallbacks, and the name gets a category
 * badge span in front when a category is present.
 */
package com.norvotia.c.client.market.adapter;

import android.graphics.Typeface;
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
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketGoodsListAdapter extends BaseQuickAdapter<GoodsBean.ContentBean.DataBean, BaseViewHolder> {
    private int layoutResId;

    public MarketGoodsListAdapter(int layoutResId, @Nullable List<GoodsBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketGoodsListAdapter(@Nullable List<GoodsBean.ContentBean.DataBean> data) {
        super(data);
    }

    public MarketGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.ContentBean.DataBean item) {
        ImageView ivGoodsIcon = helper.getView(R.id.market_goods_icon);
        ImageView ivOwnerIcon = helper.getView(R.id.market_goods_owner_icon);
        ImageView ivAuthentication = helper.getView(R.id.iv_authentication);
        TextView tvGoodsName = helper.getView(R.id.market_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.market_tv_goods_price);
        TextView tvGoodsVisit = helper.getView(R.id.market_goods_visit);
        TextView tvOwnerName = helper.getView(R.id.market_goods_owner_name);
        WarpLinearLayout wll_flag = helper.getView(R.id.wll_flag);
        TextView ivChangePrice = helper.getView(R.id.iv_change_price);
        TextView ivGhf = helper.getView(R.id.iv_ghf);
        TextView tvZheng = helper.getView(R.id.tv_reanzheng);
        // Collects the flag views the item turns on, in a fixed order: bargaining, transfer fee,
        // then auth. A flag equal to 1 shows the view and adds it to the strip; any other value
        // hides it and leaves it out.
        List<TextView> historyViewList = new ArrayList<>();
        if (item.getBargaining() == 1) {
            ivChangePrice.setVisibility(View.VISIBLE);
            historyViewList.add(ivChangePrice);
        } else {
            ivChangePrice.setVisibility(View.GONE);
            historyViewList.remove(ivChangePrice);
        }
        if (item.getBearsTransferFee() == 1) {
            ivGhf.setVisibility(View.VISIBLE);
            historyViewList.add(ivGhf);
        } else {
            ivGhf.setVisibility(View.GONE);
            historyViewList.remove(ivGhf);
        }
        if (item.getAuthStatus() == 1) {
            tvZheng.setVisibility(View.VISIBLE);
            historyViewList.add(tvZheng);
        } else {
            tvZheng.setVisibility(View.GONE);
            historyViewList.remove(tvZheng);
        }
        // This runs after the three checks, so the strip receives exactly the flags enabled above.
        addHistoryView(wll_flag, historyViewList, item.getCategoryMarkList());
        //活动图标显示
        if (!TextUtils.isEmpty(item.getActivityIconUrl())) {
            ivAuthentication.setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(mContext, item.getActivityIconUrl(), ivAuthentication);
        } else {
            ivAuthentication.setVisibility(View.GONE);
        }

        LinearLayout llLeft = helper.getView(R.id.ll_left);
        LinearLayout llRight = helper.getView(R.id.ll_right);
        // Clearing both columns first keeps a recycled row from stacking up attribute rows from
        // earlier items.
        llLeft.removeAllViews();
        llRight.removeAllViews();
        if (item.getAttributeName() != null && item.getAttributeName().size() > 0) {
            // With a single attribute only the left column is filled. The right column is
            // INVISIBLE rather than GONE, so it still takes up its space in the layout.
            if (item.getAttributeName().size() == 1) {
                llLeft.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.INVISIBLE);
                setBeanData(item.getAttributeName().get(0), 0, llLeft, llRight);
            } else {
                llLeft.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.VISIBLE);
                // Attributes alternate by index. With five attributes, indices 0, 2 and 4 go to
                // the left column and 1 and 3 go to the right.
                for (int i = 0; i < item.getAttributeName().size(); i++) {
                    GoodsBean.ContentBean.DataBean.AttributeNameBean bean = item.getAttributeName().get(i);
                    setBeanData(bean, i, llLeft, llRight);
                }
            }
        } else {
            // With no attributes both columns are GONE and take no space.
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getHeadImg())) {
            ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getHeadImg(), ivGoodsIcon);
        } else {
            ImageLoadHelper.glideShowImageWithResourceyuanjiao(mContext, R.drawable.place, ivGoodsIcon);
        }

        if (!TextUtils.isEmpty(item.getUserImg())) {
            ImageLoadHelper.glideShowCircleImageWithUrl(mContext, item.getUserImg(), ivOwnerIcon);
        } else {
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext, R.drawable.default_header_cycle_1, ivOwnerIcon);
        }
        tvGoodsPrice.setVisibility(View.VISIBLE);
        // toPlainString gives unitConver the digits without exponent notation. If the converted
        // text already contains 万, it is shown as it is; otherwise 元 is appended.
        String money = StringUtils.unitConver(item.getTrademarkPrice().toPlainString());
        if (money.contains("万")) {
            tvGoodsPrice.setText(money);
        } else {
            tvGoodsPrice.setText(money + "元");
        }
        tvGoodsVisit.setText(String.valueOf(item.getVisitCount()) + "人浏览");
        tvOwnerName.setText(item.getUserName());

        // The three child views report clicks through the adapter's child-click listener,
        // identified by view id.
        helper.addOnClickListener(R.id.market_goods_owner_icon).addOnClickListener(R.id.market_goods_owner_name).addOnClickListener(R.id.user_info_ll);

        tvGoodsName.setTypeface(Typeface.DEFAULT_BOLD);

        String categoryName = item.getCategoryName();
        // An empty category, or the literal text "null", counts as no category, so the name is
        // shown alone.
        if (TextUtils.isEmpty(categoryName) || TextUtils.equals("null", categoryName)) {
            tvGoodsName.setText(item.getTrademarkName());
        } else {
            IconTextSpan iconTextSpan = new IconTextSpan(mContext, R.color.color_E5EEFF, categoryName);
            iconTextSpan.setmTextColorResId(R.color.color_3D7EFF);
            iconTextSpan.setmTextSize(12);
            iconTextSpan.setRightMarginDpValue(6);
            String tradeName = item.getTrademarkName();
            // The leading "a" is a placeholder character. The IconTextSpan covers it on range 0–1
            // and draws the category badge in its place, ahead of the trademark name.
            SpannableString ss = new SpannableString("a" + tradeName);
            ss.setSpan(iconTextSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGoodsName.setText(ss);
        }
    }

    private void addHistoryView(WarpLinearLayout ll, List<TextView> historyList, List<String> imgUrlList) {
        // Clearing first detaches the flag views and mark images added on an earlier bind.
        // Re-adding them then neither duplicates entries nor carries over another item's marks.
        ll.removeAllViews();
        for (TextView tv : historyList) {
            ll.addView(tv);
        }
        // A null mark list leaves the strip holding only the flag views.
        if (null != imgUrlList) {
            for (int i = 0; i < imgUrlList.size(); i++) {
                String tag = imgUrlList.get(i);
                // One item_iamge view is inflated per mark URL, without a parent, and added to the
                // strip in list order.
                View historyView = LayoutInflater.from(mContext).inflate(R.layout.item_iamge, null);
                ImageView tvTag = historyView.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(mContext, tag, tvTag);
                ll.addView(historyView);
            }
        }
    }


    /**
     * notifyItemChanged makes the library call convert again for that one position.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);//刷新
    }

    private void setBeanData(GoodsBean.ContentBean.DataBean.AttributeNameBean bean, int i, LinearLayout llLeft, LinearLayout llRight) {
        // Even indices build a row from the left-column layout and odd indices a row from the
        // right-column layout.
        if (i % 2 == 0) {
            View leftView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_left, null);
            TextView tvNameLeft = leftView.findViewById(R.id.tv_name);
            TextView tvValueLeft = leftView.findViewById(R.id.tv_value);
            tvNameLeft.setText(bean.getAttributeName());
            // A missing value, meaning empty or the text "null", is shown as "-".
            if (TextUtils.isEmpty(bean.getAttributeValue()) || TextUtils.equals("null", bean.getAttributeValue())) {
                tvValueLeft.setText("-");
            } else {
                tvValueLeft.setText(bean.getAttributeValue());
            }
            llLeft.addView(leftView);
        } else {
            View rightView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_right, null);
            TextView tvNameRight = rightView.findViewById(R.id.tv_name);
            TextView tvValueRight = rightView.findViewById(R.id.tv_value);
            tvNameRight.setText(bean.getAttributeName());
            if (TextUtils.isEmpty(bean.getAttributeValue()) || TextUtils.equals("null", bean.getAttributeValue())) {
                tvValueRight.setText("-");
            } else {
                tvValueRight.setText(bean.getAttributeValue());
            }

            llRight.addView(rightView);
        }
    }
}
