/*
 * Shows released goods as cards with the goods name, a price converted by StringUtils.unitConver,
 * a "人浏览" (people viewed) count, the owner's name, the goods image and the owner's avatar.
 * setmPosition marks one card as selected by storing its adapter position and redrawing every row.
 * Redrawing every row lets the previously selected card lose its highlight background and
 * authentication icon. A null or empty avatar URL falls back to a round default header image.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsReleasedBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketReleaseGoodsListAdapter extends BaseQuickAdapter<GoodsReleasedBean.ContentBean.DataBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no card starts highlighted.
     */
    private int mPosition=-1;
    public MarketReleaseGoodsListAdapter(int layoutResId, @Nullable List<GoodsReleasedBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Redraws all rows instead of two, because the previously selected position is not kept
     * anywhere else.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsReleasedBean.ContentBean.DataBean item) {
        // A null entry binds nothing, so a recycled card keeps its last content.
        if (item == null) {
            return;
        }

        // The selected card gets select_goods_bg and the authentication icon; every other card is
        // set back to the white background with the icon hidden, which also clears highlight state
        // left in recycled views.
        if (mPosition == helper.getAdapterPosition()){
            helper.setBackgroundRes(R.id.release_goods_ll,R.drawable.select_goods_bg);
            helper.getView(R.id.iv_authentication).setVisibility(View.VISIBLE);
        }else{
            helper.setBackgroundRes(R.id.release_goods_ll,R.drawable.bk_white_bg_5dp);
            helper.getView(R.id.iv_authentication).setVisibility(View.GONE);
        }
        helper.setText(R.id.market_goods_name, item.getTrademarkName())// 商品名称
                .setText(R.id.market_tv_goods_price, StringUtils.unitConver(String.valueOf(item.getTrademarkPrice())))//商品价格
                .setText(R.id.market_goods_visit, item.getVisitCount() + "人浏览")//人浏览
                .setText(R.id.market_goods_owner_name, item.getUserName());//用户名称
        ImageLoadHelper.glideShowImageWithUrl(mContext,item.getHeadImg(),(ImageView)helper.getView(R.id.market_goods_icon));//商品图片
        // TextUtils.isEmpty treats null and "" alike, so both show the default avatar.
        if (!TextUtils.isEmpty(item.getUserHeadImg())) {//判断用户头像
            ImageLoadHelper.glideShowCircleImageWithUrl(mContext, item.getUserHeadImg(), (ImageView) helper.getView(R.id.market_goods_owner_icon));//商品用户头像
        } else {
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext, R.drawable.default_header_1, (ImageView) helper.getView(R.id.market_goods_owner_icon));//默认头像
        }
    }
}
