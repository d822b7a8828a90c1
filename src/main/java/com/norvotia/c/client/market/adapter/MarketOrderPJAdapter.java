/*
 * Binds comment entries, each showing a goods thumbnail, the owner name, the goods name, a price
 * and a round user avatar. The thumbnail loads through the Glide class from cn.bumptech.xnglide.
 * The avatar loads through com.bumptech.glide with a circle transform.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bumptech.xnglide.Glide;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.CommentsBean;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.widget.GlideCircleTransform;

import java.util.List;

public class MarketOrderPJAdapter extends BaseQuickAdapter<CommentsBean.ContentBean, BaseViewHolder> {
    /**
     * Set only by the two-argument constructor and never read in this class.
     */
    private int layoutResId;

    public MarketOrderPJAdapter(@Nullable List<CommentsBean.ContentBean> data) {
        super(data);
    }

    public MarketOrderPJAdapter(int layoutResId, @Nullable List<CommentsBean.ContentBean> data) {
        super(layoutResId, data);
        this.layoutResId=layoutResId;
    }

    public MarketOrderPJAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsBean.ContentBean item) {

        ImageView iv_header = helper.getView(R.id.iv_header);
        TextView tv_goods_price = helper.getView(R.id.market_tv_goods_price);
        TextView tv_owner_name = helper.getView(R.id.market_tv_owner_name);
        TextView tv_goods_name = helper.getView(R.id.market_tv_goods_name);
        ImageView iv_goods_image = helper.getView(R.id.market_iv_goods_image);

        Glide.with(mContext).load(item.getTrademarkThumbnail()).into(iv_goods_image);
        tv_owner_name.setText(item.getUserName());
        tv_goods_name.setText(item.getTrademarkName());
        // If unitConver's result contains 万, it already carries a unit and only ¥ is prefixed;
        // otherwise 元 is appended too. So a result "3.5万" shows "¥3.5万", and "800" shows "¥800元".
        String price = StringUtils.unitConver(item.getTrademarkPrice());
        if (price.contains("万")) {
            tv_goods_price.setText("¥" + price);
        } else {
            tv_goods_price.setText("¥" + price + "元");
        }
        GlideCircleTransform multi =  new GlideCircleTransform();
        RequestOptions options = new RequestOptions();
        options.transform(multi);
        // The default header drawable is shown both while the avatar loads and when loading fails.
        options.placeholder(R.drawable.default_header_1).error(R.drawable.default_header_1);
        com.bumptech.glide.Glide.with(mContext).load(item.getUserIcon()).apply(options).into(iv_header);

    }


}
