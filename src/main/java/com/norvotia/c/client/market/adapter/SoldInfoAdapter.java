/*
 * Binds one sold-item row: the item name, its price, the seller's name, a view count and a rounded
 * item image. It also loads the seller's avatar, falling back to a bundled default picture when no
 * avatar address is present.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.SoldInfoBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;

import java.util.List;

public class SoldInfoAdapter extends BaseQuickAdapter<SoldInfoBean.ContentBean.DataBean, BaseViewHolder> {

    public SoldInfoAdapter(int layoutResId, @Nullable List<SoldInfoBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoldInfoBean.ContentBean.DataBean item) {
        // A null item returns before any view is touched.
        if (item == null) {
            return;
        }
        // The suffixes are appended to the raw values. For example, an integer price of 25 shows
        // as "25.0元", and a visit count of 12 shows as "12人浏览".
        helper.setText(R.id.market_goods_name, item.getTrademarkName())
                .setText(R.id.market_tv_goods_price, item.getTrademarkPrice() + ".0元")
                .setText(R.id.market_goods_owner_name, item.getUserName())
                .setText(R.id.market_goods_visit, item.getVisitCount() + "人浏览");

        ImageLoadHelper.glideShowCornerImageWithUrl(mContext, item.getHeadImg(), (ImageView) helper.getView(R.id.market_goods_icon));
        // The avatar value is cast to String. TextUtils.isEmpty treats both null and "" as empty,
        // and either case sets the default drawable, which also replaces any avatar left on a
        // recycled row.
        if (!TextUtils.isEmpty((String) item.getUserHeadImg())) {
            ImageLoadHelper.glideShowCornerImageWithUrl(mContext, (String) item.getUserHeadImg(), (ImageView) helper.getView(R.id.market_goods_owner_icon));
        } else {
            helper.setImageResource(R.id.market_goods_owner_icon, R.drawable.default_header_cycle_1);
        }
    }
}
