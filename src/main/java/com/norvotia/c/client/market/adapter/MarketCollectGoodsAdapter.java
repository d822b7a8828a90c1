/*
 * Binds one row of the user's collected goods. Each row shows an image, the owner's avatar and
 * name, a price, a view count, a wrap layout of tags and category-mark images, an optional
 * activity icon, and attribute pairs laid out in two columns. The title gets a category badge
 * drawn by IconTextSpan at its start. The chat button opens MarketChatActivity directly. Taps on
 * the image, the owner avatar and the owner name go to the adapter's child-click listener. Each
 * bind clears and rebuilds the dynamic containers, because rows are recycled.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Intent;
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
import com.norvotia.c.client.market.activity.MarketChatActivity;
import com.norvotia.c.client.market.bean.MarketCollectGoodsBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketCollectGoodsAdapter extends BaseQuickAdapter<MarketCollectGoodsBean.ContentBean.DataBean, BaseViewHolder> {
    /**
     * Assigned only by the two-argument constructor.
     */
    private int layoutResId;

    public MarketCollectGoodsAdapter(int layoutResId, @Nullable List<MarketCollectGoodsBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketCollectGoodsAdapter(@Nullable List<MarketCollectGoodsBean.ContentBean.DataBean> data) {
        super(data);
    }

    public MarketCollectGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketCollectGoodsBean.ContentBean.DataBean item) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        ImageView ivAuthentication = helper.getView(R.id.iv_authentication);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvIm = helper.getView(R.id.tv_im);
        TextView tvOwnerName = helper.getView(R.id.market_goods_owner_name);
        ImageView ivOwnerIcon = helper.getView(R.id.market_goods_owner_icon);

        ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getHeadImg(),
                ivHeader);
        ImageLoadHelper.glideShowCircleImageWithUrl(mContext, item.getUserHeadImg(), ivOwnerIcon);

        tvOwnerName.setText(item.getUserName());

        tvPrice.setVisibility(View.VISIBLE);
        // The price is not null-checked here, so every item must carry a price. If the converted
        // text already contains 万 (ten thousand), it is shown as is; otherwise 元 is appended.
        String price = StringUtils.unitConver(item.getTrademarkPrice().toPlainString());
        if (price.contains("万")) {
            tvPrice.setText(price);
        } else {
            tvPrice.setText(price + "元");
        }
        helper.setText(R.id.market_goods_visit, item.getVisitCount()+"浏览");


        WarpLinearLayout warpLinearLayout = (WarpLinearLayout) helper.getView(R.id.wll_flag);
        TextView iv_flag_change_price = helper.getView(R.id.iv_change_price);
        TextView iv_flag_trans = helper.getView(R.id.iv_ghf);
        TextView iv_reauth = helper.getView(R.id.tv_reanzheng);

        // A new list is built on each bind. It holds only the flag tags whose value is 1, in the
        // order bargaining, transfer fee, re-authentication.
        List<TextView> tagViews = new ArrayList<>();
        if (item.getBargaining() == 1) {
            iv_flag_change_price.setVisibility(View.VISIBLE);
            tagViews.add(iv_flag_change_price);
        } else {
            iv_flag_change_price.setVisibility(View.GONE);
            tagViews.remove(iv_flag_change_price);
        }

        if (item.getBearsTransferFee() == 1) {
            iv_flag_trans.setVisibility(View.VISIBLE);
            tagViews.add(iv_flag_trans);
        } else {
            iv_flag_trans.setVisibility(View.GONE);
            tagViews.remove(iv_flag_trans);
        }

        if (item.getAuthStatus() == 1) {
            iv_reauth.setVisibility(View.VISIBLE);
            tagViews.add(iv_reauth);
        } else {
            iv_reauth.setVisibility(View.GONE);
            tagViews.remove(iv_reauth);
        }

        // The wrap layout is rebuilt: first the visible flag tags, then one image per
        // category-mark URL.
        addHistoryView(warpLinearLayout, tagViews, item.getCategoryMarkList());

        // The activity icon is hidden when no URL is given, so a recycled row does not keep an
        // earlier item's icon.
        if (!TextUtils.isEmpty(item.getActivityIconUrl())) {
            ivAuthentication.setVisibility(View.VISIBLE);
            ImageLoadHelper.glideShowImageWithUrl2(mContext, item.getActivityIconUrl(), ivAuthentication);
        } else {
            ivAuthentication.setVisibility(View.GONE);
        }

        //分类属性
        LinearLayout llLeft = (LinearLayout) helper.getView(R.id.ll_left);
        LinearLayout llRight = (LinearLayout) helper.getView(R.id.ll_right);
        // Recycled rows still hold the attribute views from their previous item, so both columns
        // are emptied before any are added.
        llLeft.removeAllViews();
        llRight.removeAllViews();

        if (item.getAttributeName() != null && item.getAttributeName().size() > 0) {
            if (item.getAttributeName().size() == 1) {
                llLeft.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the right column's space, so a single attribute
                // sits at the same width as in two-column rows.
                llRight.setVisibility(View.INVISIBLE);
                setBeanData(item.getAttributeName().get(0), 0, llLeft, llRight);
            } else {
                llLeft.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.VISIBLE);
                // setBeanData sends even indexes to the left column and odd indexes to the right.
                // For five attributes, indexes 0, 2 and 4 go left and 1 and 3 go right.
                for (int i = 0; i < item.getAttributeName().size(); i++) {
                    setBeanData(item.getAttributeName().get(i), i, llLeft, llRight);
                }
            }
        } else {
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
        }


        tvIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                startChat(item);

            }
        });


        // Image taps are handled by the host through the adapter's child-click listener, not here.
        helper.addOnClickListener(R.id.iv_header);

        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);

        String categoryName = item.getCategoryName();
        // An empty name, or the literal text "null", skips the badge and shows the plain trademark
        // name.
        if (!TextUtils.isEmpty(categoryName) && !TextUtils.equals("null", categoryName)) {
            IconTextSpan span = new IconTextSpan(mContext, R.color.color_E5EEFF, categoryName); //替换普通图片前方文字
            span.setmTextColorResId(R.color.color_3D7EFF);
            span.setmTextSize(12);
            span.setRightMarginDpValue(6);
            String trademarkName = item.getTrademarkName();
            // The leading "a" holds the one character that the span covers, range 0 to 1.
            // IconTextSpan draws the category badge in its place, followed by the trademark name.
            SpannableString systemHeadString = new SpannableString("a" + trademarkName);
            systemHeadString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(systemHeadString);
        } else {
            tvTitle.setText(item.getTrademarkName());
        }

        helper.addOnClickListener(R.id.market_goods_owner_icon)
                .addOnClickListener(R.id.market_goods_owner_name);

    }

    /**
     * Opens chat with the seller's user code and the trademark number. The chatter name is always
     * the same fixed string, not taken from the item.
     */
    private void startChat(MarketCollectGoodsBean.ContentBean.DataBean item) {

        Intent intent = new Intent(mContext, MarketChatActivity.class);

        intent.putExtra("userId", item.getUserCode());
        intent.putExtra("chatter_name", "商家名字缺字段");
        intent.putExtra("detailNo", item.getTrademarkNo());
        mContext.startActivity(intent);

    }

    /**
     * Index parity picks the column layout and container: even goes left, odd goes right. An empty
     * value, or the literal text "null", is shown as "-".
     */
    private void setBeanData(MarketCollectGoodsBean.ContentBean.DataBean.AttributeNameBean attributeNameBean, int i, LinearLayout llLeft, LinearLayout llRight) {

        if (i % 2 == 0) {
            // Inflating with a null parent means the root layout params from the XML are not
            // applied; the view gets the container's defaults when added.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_left, null);
            TextView goodsName = view.findViewById(R.id.tv_name);
            TextView goodsValue = view.findViewById(R.id.tv_value);
            goodsName.setText(attributeNameBean.getAttributeName());
            if (TextUtils.isEmpty(attributeNameBean.getAttributeValue()) || TextUtils.equals("null", attributeNameBean.getAttributeValue())) {
                goodsValue.setText("-");
            } else {
                goodsValue.setText(attributeNameBean.getAttributeValue());
            }
            llLeft.addView(view);
        } else {
            View view_right = LayoutInflater.from(mContext).inflate(R.layout.item_layout_goods_right, null);
            TextView goodsName = view_right.findViewById(R.id.tv_name);
            TextView goodsValue = view_right.findViewById(R.id.tv_value);
            goodsName.setText(attributeNameBean.getAttributeName());
            if (TextUtils.isEmpty(attributeNameBean.getAttributeValue()) || TextUtils.equals("null", attributeNameBean.getAttributeValue())) {
                goodsValue.setText("-");
            } else {
                goodsValue.setText(attributeNameBean.getAttributeValue());
            }
            llRight.addView(view_right);
        }

    }

    /**
     * Clearing must come first. Android refuses to add a view that still has a parent, so the tag
     * views must be detached before they are added again.
     */
    private void addHistoryView(WarpLinearLayout warpLinearLayout, List<TextView> tagViews, List<String> categoryMarkList) {
        warpLinearLayout.removeAllViews(); //清除所有View
        for (TextView view : tagViews) {
            warpLinearLayout.addView(view);
        }
        if (categoryMarkList != null) {
            for (int i = 0; i < categoryMarkList.size(); i++) {
                String classifyListBean = categoryMarkList.get(i);
                // Each mark URL gets its own inflated item_iamge view, and the image is loaded
                // into its iv_tag. A null list adds no images.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_iamge, null);
                ImageView imageView = view.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(mContext, classifyListBean, imageView);
                warpLinearLayout.addView(view);
            }
        }
    }
}
