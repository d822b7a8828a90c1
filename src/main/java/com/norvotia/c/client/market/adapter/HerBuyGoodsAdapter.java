/*
 * Binds each goods entry of a seller's listing into a card row showing the price, visit count, a
 * wrapping row of flag labels and tag images, a two-column attribute grid, cover and avatar
 * images, and a name that can carry a category badge. convert reads the entry's fields and toggles
 * views in the item layout. It calls setBeanData once per attribute and addHistoryView once for
 * the flag row. The only state kept across rows is the position value from the constructor, which
 * switches the same overlay on or off for every row.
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
import com.norvotia.c.client.market.bean.HerBuyInfoBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 发现页－卖家-新版主页 商品表
 */
public class HerBuyGoodsAdapter extends BaseQuickAdapter<HerBuyInfoBean.ContentBean.DataBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime: when it equals 1, every row shows the iv_sale_over image,
     * and any other value hides it in every row.
     */
    private int position;

    public HerBuyGoodsAdapter(int layoutResId, @Nullable List<HerBuyInfoBean.ContentBean.DataBean> data, int position) {
        //参数一:每一个Item的布局文件;参数二:数据源
        super(layoutResId, data);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, HerBuyInfoBean.ContentBean.DataBean item) {

        // A null entry returns before any view is touched.
        if (item == null) {
            return;
        }

        TextView priceView = helper.getView(R.id.market_tv_goods_price);
        ImageView saleView = helper.getView(R.id.iv_sale_over);


        helper.setText(R.id.market_tv_goods_price, item.getTrademarkPrice() + ".0元")//价格
                .setText(R.id.market_goods_owner_name, item.getUserName())//用户名
                .setText(R.id.market_goods_visit, item.getVisitCount() + "人浏览");

        WarpLinearLayout qishou = helper.getView(R.id.wll_flag);
        TextView tv_renzheng = helper.getView(R.id.iv_change_price);

        //标签
        TextView iv_ghf = helper.getView(R.id.iv_ghf);

        //认证相符标记
        TextView iv_reanzheng = helper.getView(R.id.tv_reanzheng);
        // The seller info block and the divider line are hidden on every row, whatever the data.
        helper.setVisible(R.id.user_info_ll, false);
        helper.setVisible(R.id.line, false);
        // Flags are collected in the order bargaining, transfer fee, auth, and the wrapping row
        // keeps that order. A flag counts only when its field is exactly 1; any other value hides
        // its label.
        List<TextView> lvs = new ArrayList<>();
        if (item.getBargaining() == 1) {
            tv_renzheng.setVisibility(View.VISIBLE);
            lvs.add(tv_renzheng);
        } else {
            tv_renzheng.setVisibility(View.GONE);
            lvs.remove(tv_renzheng);
        }
        if (item.getBearsTransferFee() == 1) {
            iv_ghf.setVisibility(View.VISIBLE);
            lvs.add(iv_ghf);
        } else {
            iv_ghf.setVisibility(View.GONE);
            lvs.remove(iv_ghf);
        }
        if (item.getAuthStatus() == 1) {
            iv_reanzheng.setVisibility(View.VISIBLE);
            lvs.add(iv_reanzheng);
        } else {
            iv_reanzheng.setVisibility(View.GONE);
            lvs.remove(iv_reanzheng);
        }
        // Labels come first, then one image per URL in categoryMarkList, so with two flags set and
        // three URLs the row holds five children.
        addHistoryView(qishou, lvs, item.getCategoryMarkList());

        if (position == 1) {
            saleView.setVisibility(View.VISIBLE);
        } else {
            saleView.setVisibility(View.GONE);
        }
        // The activity icon is shown and loaded only for a non-empty URL; otherwise it is GONE.
        if (!TextUtils.isEmpty(item.getActivityIconUrl())) {
            helper.getView(R.id.iv_authentication).setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(mContext, item.getActivityIconUrl(), helper.getView(R.id.iv_authentication));
        } else {
            helper.getView(R.id.iv_authentication).setVisibility(View.GONE);
        }

        LinearLayout ll_left = helper.getView(R.id.ll_left);
        LinearLayout ll_right = helper.getView(R.id.ll_right);
        // Rows are reused, so both columns are emptied before attribute views are added; otherwise
        // an earlier entry's attributes would pile up.
        ll_left.removeAllViews();
        ll_right.removeAllViews();
        if (item.getAttributeName() != null && item.getAttributeName().size() > 0) {
            //对奇数 和偶数  的处理
            if (item.getAttributeName().size() == 1) {
                ll_left.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.INVISIBLE);
                setBeanData(item.getAttributeName().get(0), 0, ll_left, ll_right);
            } else {
                ll_left.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.VISIBLE);
                for (int i = 0; i < item.getAttributeName().size(); i++) {
                    setBeanData(item.getAttributeName().get(i), i, ll_left, ll_right);
                }
            }
        } else {
            ll_left.setVisibility(View.GONE);
            ll_right.setVisibility(View.GONE);
        }

        priceView.setVisibility(View.VISIBLE);
        // The shown price is the unitConver result for the plain string form of trademarkPrice. A
        // result that already contains 万 is shown as is, and any other result gets 元 appended.
        String priceText = StringUtils.unitConver(item.getTrademarkPrice().toPlainString());
        if (priceText.contains("万")) {
            priceView.setText(priceText);
        } else {
            priceView.setText(priceText + "元");
        }

        ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getHeadImg(), helper.getView(R.id.market_goods_icon));
        if (!TextUtils.isEmpty(item.getUserHeadImg())) {
            ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getUserHeadImg(), helper.getView(R.id.market_goods_owner_icon));
        } else {
            helper.setImageResource(R.id.market_goods_owner_icon, R.drawable.default_header_cycle_1);
        }


        helper.setTypeface(R.id.market_goods_name, Typeface.DEFAULT_BOLD);
        //---文字
        String categoryName = item.getCategoryName();
        // The badge is used only when the category name is non-empty and is not the literal text
        // "null".
        if (!TextUtils.isEmpty(categoryName) && !TextUtils.equals("null", categoryName)) {

            IconTextSpan iconTextSpan = new IconTextSpan(mContext, R.color.color_E5EEFF, categoryName);
            iconTextSpan.setmTextColorResId(R.color.color_3D7EFF);
            iconTextSpan.setmTextSize(12);
            iconTextSpan.setRightMarginDpValue(6);
            String s = item.getTrademarkName();
            // The span covers index 0 to 1, which is the placeholder "a". For the name "Lamp", the
            // string is "aLamp" and only "a" carries the category span, leaving "Lamp" as plain
            // text.
            SpannableString spanString = new SpannableString("a" + s);
            spanString.setSpan(iconTextSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.market_goods_name, spanString);
        } else {
            helper.setText(R.id.market_goods_name, item.getTrademarkName());
        }


    }

    /**
     * Places attribute i by parity: even indexes go to the left column and odd indexes to the
     * right, so five attributes put 0, 2 and 4 left and 1 and 3 right. Each call inflates a fresh
     * view from that column's layout, and a value that is empty or the text "null" shows as "-".
     */
    private void setBeanData(HerBuyInfoBean.ContentBean.DataBean.AttributeNameBean bean, int i, LinearLayout ll_left, LinearLayout ll_right) {
        if (i % 2 == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_left, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_value = view.findViewById(R.id.tv_value);
            tv_name.setText(bean.getAttributeName());
            if (!TextUtils.isEmpty(bean.getAttributeValue()) && !TextUtils.equals("null", bean.getAttributeValue()))
                tv_value.setText(bean.getAttributeValue());
            else tv_value.setText("-");
            ll_left.addView(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_right, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_value = view.findViewById(R.id.tv_value);
            tv_name.setText(bean.getAttributeName());
            if (!TextUtils.isEmpty(bean.getAttributeValue()) && !TextUtils.equals("null", bean.getAttributeValue()))
                tv_value.setText(bean.getAttributeValue());
            else tv_value.setText("-");
            ll_right.addView(view);
        }
    }

    /**
     * 标签列表
     *
     * @param warpLinearLayout 标签容器
     * @param oldData          老数据
     * @param newsData         新数据
     */
    private void addHistoryView(WarpLinearLayout warpLinearLayout, List<TextView> oldData, List<String> newsData) {
        // Clears the container first so a reused row never keeps the previous entry's labels or
        // images; a null newsData adds only the labels.
        warpLinearLayout.removeAllViews();
        for (TextView str : oldData) {
            warpLinearLayout.addView(str);
        }
        if (newsData != null) {
            for (int i = 0; i < newsData.size(); i++) {
                String str = newsData.get(i);
                // Each URL gets its own inflated image view, loaded through ImageLoadHelper.
                View gv = LayoutInflater.from(mContext).inflate(R.layout.item_iamge, null);
                ImageView iv_tag = gv.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(mContext,str,iv_tag);
                warpLinearLayout.addView(gv);
            }
        }
    }


}
