/*
 * Binds one row of the delisted tab of the trademark market. Each row shows the goods image, name,
 * price, view, message and want counts, and a delisting reason. Edit and delete taps pass the
 * row's trademark number to a GoodsXiaJiaOnClickListener that the screen sets through the setter.
 */
package com.norvotia.c.client.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsReleasedBean;
import com.norvotia.c.client.uilts.StringUtils;
import com.evlabex.eu.dialoglibray.utils.UtilOther;

import java.util.List;

/**
 * 商标超市 下架 tab的适配器
 */
public class MarketGoodsXiaJiaAdapter extends BaseQuickAdapter<GoodsReleasedBean.ContentBean.DataBean, BaseViewHolder> {

    private int layoutResId;

    public MarketGoodsXiaJiaAdapter(int layoutResId, @Nullable List<GoodsReleasedBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public MarketGoodsXiaJiaAdapter(@Nullable List<GoodsReleasedBean.ContentBean.DataBean> data) {
        super(data);
    }

    public MarketGoodsXiaJiaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsReleasedBean.ContentBean.DataBean item) {
        TextView tvreason = helper.getView(R.id.tv_reason);
        ImageView goodsheader = helper.getView(R.id.tv_goodsheader);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_liulan = helper.getView(R.id.tv_liulan);
        TextView tv_liuyan = helper.getView(R.id.tv_liuyan);
        TextView tv_want = helper.getView(R.id.tv_want);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_delete = helper.getView(R.id.tv_delete);

        // Shows the placeholder drawable while the image loads and again on error, and
        // center-crops it to a 145dp square.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.place).centerCrop()
                .override(UtilOther.dpToPx(mContext, 145), UtilOther.dpToPx(mContext, 145))
                .error(R.drawable.place);
        Glide.with(mContext).load(item.getHeadImg()).apply(options).into(goodsheader);
        tv_name.setText(item.getTrademarkName());
        // Compares the whole-number part of the price. Example: a price of 0.5 gives intValue 0
        // and shows 沟通协商; a price of 1 or more shows the converted amount followed by 元.
        if (item.getTrademarkPrice().intValue() >= 1) {
            tv_price.setText(StringUtils.unitConver("" + item.getTrademarkPrice()) + "元");
        } else {
            tv_price.setText("沟通协商");
        }
        tv_liulan.setText(item.getVisitCount() + "人浏览");
        tv_liuyan.setText("流言" + item.getMessageCount());
        tv_want.setText(item.getConnectCount() + "人想要");


        // Only source 1 writes a reason. Other values clear tv_reason.
        if (item.getSource() == 1) {
            tvreason.setText("下架原因：自主下架");
        } else {
            tvreason.setText("");
        }
        // New listeners are attached on every bind and capture item, so a recycled row always
        // reports the trademark number of the item it shows now.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsXiaJiaOnClickListener.goodsEdit(item.getTrademarkNo());
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsXiaJiaOnClickListener.goodsDelete(item.getTrademarkNo());
            }
        });
    }

    /**
     * The click handlers call this without a null check, so it must be set before any edit or
     * delete button can be tapped.
     */
    private GoodsXiaJiaOnClickListener goodsXiaJiaOnClickListener;

    public void setGoodsXiaJiaOnClickListener(GoodsXiaJiaOnClickListener goodsXiaJiaOnClickListener) {
        this.goodsXiaJiaOnClickListener = goodsXiaJiaOnClickListener;
    }

    //下架适配器的监听器
    public interface GoodsXiaJiaOnClickListener{
        void goodsEdit(String tradeMarkNo);
        void goodsDelete(String tradeMarkNo);
    }
}
