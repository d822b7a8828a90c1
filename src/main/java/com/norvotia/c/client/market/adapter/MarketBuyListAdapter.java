/*
 * Binds one row of the user's own buy-request list: image, name, view count and a price label,
 * plus an edit button and a "more" button. The edit button opens BuyReleaseActivity for the row's
 * trademark number. The "more" button shows a small popup with a single delete entry. Tapping that
 * entry passes the row position to the GoodsMoreOnClickListener registered through
 * setGoodsMoreOnClickListener, so the host must register it before any delete tap.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.BuyReleaseActivity;
import com.norvotia.c.client.market.bean.MarketBuyBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class MarketBuyListAdapter extends BaseQuickAdapter<MarketBuyBean.ContentBean.DataBean, BaseViewHolder> {

    /**
     * Set only by the two-argument constructor; the other constructors leave it at 0.
     */
    private int layoutResId;

    public MarketBuyListAdapter(int layoutResId, @Nullable List<MarketBuyBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketBuyListAdapter(@Nullable List<MarketBuyBean.ContentBean.DataBean> data) {
        super(data);
    }

    public MarketBuyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Called by BaseQuickAdapter each time a row is bound, so every view state here is set anew
     * for recycled rows.
     */
    @Override
    protected void convert(BaseViewHolder helper, MarketBuyBean.ContentBean.DataBean item) {

        ImageView ivGoodsImage = helper.getView(R.id.market_iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.market_tv_goods_name);
        TextView tvGoodsVisit = helper.getView(R.id.market_goods_visit);
        TextView tvGoodsPrice = helper.getView(R.id.market_tv_goods_price);
        TextView tvGoodsEdit = helper.getView(R.id.market_goods_edit);
        TextView tvGoodsMore = helper.getView(R.id.market_goods_more);

        ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getHeadImg(),
                ivGoodsImage);
        tvGoodsName.setText(item.getTrademarkName());
        tvGoodsVisit.setText("浏览：" + item.getVisitCount());

        BigDecimal trademarkPrice = item.getTrademarkPrice();
        // A null price and a zero price both show the negotiable text (沟通协商). Only a non-zero
        // amount goes through unit conversion.
        if (trademarkPrice == null) {
            tvGoodsPrice.setText("沟通协商");
        } else {
            String priceStr = trademarkPrice.toPlainString();
            // compareTo ignores scale, so a stored price of 0.00 counts as zero here and shows the
            // negotiable text.
            if (TextUtils.isEmpty(priceStr) || TextUtils.equals("null", priceStr) || trademarkPrice.compareTo(BigDecimal.ZERO) == 0) {
                tvGoodsPrice.setText("沟通协商");
            } else {
                if (item.getTrademarkPrice().toPlainString().contains("万")) {

                    tvGoodsPrice.setText(StringUtils.unitConver(item.getTrademarkPrice().toPlainString()));
                } else {

                    // Whatever unitConver returns gets the yuan sign 元 appended.
                    tvGoodsPrice.setText(StringUtils.unitConver(item.getTrademarkPrice().toPlainString()) + "元");
                }

            }

        }


        // The edit button passes the trademark number under the key "detailNo".
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity.
        tvGoodsEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String detailNo = item.getTrademarkNo();

                Intent intent = new Intent(mContext, BuyReleaseActivity.class);
                intent.putExtra("detailNo", detailNo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

            }
        });

        tvGoodsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The popup content is one text view reading 删除 ("delete"), padded 10dp top and
                // bottom and 30dp left and right, after dip2px conversion.
                TextView del = new TextView(mContext);
                int topBottom = ScreenUtils.dip2px(mContext, 10);
                int leftRight = ScreenUtils.dip2px(mContext, 30);
                del.setPadding(leftRight, topBottom, leftRight, topBottom);
                del.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dark_black));
                del.setText("删除");
                del.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                del.setTextSize(14);
                // The popup is focusable and has a transparent background drawable set. Together
                // these let a touch outside the popup close it.
                final PopupWindow popupWindow = new PopupWindow(del, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                ColorDrawable dw = new ColorDrawable();
                dw.setColor(Color.parseColor("#00000000"));
                popupWindow.setBackgroundDrawable(dw);
                // Anchored just below the "more" button, shifted 20 px left and 10 px down.
                popupWindow.showAsDropDown(tvGoodsMore, -20, 10);

                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when delete is tapped, not when the row was bound.
                        // The listener is called without a null check, so it must already be set.
                        goodsMoreOnClickListener.goodsMore(helper.getPosition());
                        popupWindow.dismiss();


                    }
                });


            }
        });


    }


    /**
     * Stays null until setGoodsMoreOnClickListener is called.
     */
    private GoodsMoreOnClickListener goodsMoreOnClickListener;

    /**
     * Receives the adapter position of the row whose delete entry was tapped.
     */
    public interface GoodsMoreOnClickListener {
        void goodsMore(int goodsPosition);
    }

    public void setGoodsMoreOnClickListener(GoodsMoreOnClickListener goodsMoreOnClickListener) {
        this.goodsMoreOnClickListener = goodsMoreOnClickListener;
    }
}
