/*
 * Binds a taken-down listing to a BaseQuickAdapter row with its message count, price, name, view
 * count, interest count, trademark logo and owner avatar. It registers the edit and delete buttons
 * as child clicks for the hosting screen to handle. Each field is set on every bind so recycled
 * rows do not keep old values.
 */
package com.norvotia.c.client.market.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MineOffGoodsBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

/**
 * 已下架
 */
public class MineOffGoodsAdapter extends BaseQuickAdapter<MineOffGoodsBean.ContentBean.DataBean, BaseViewHolder> {
    public MineOffGoodsAdapter(int layoutResId, @Nullable List<MineOffGoodsBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOffGoodsBean.ContentBean.DataBean item) {
        if (item ==null){
            return;
        }
        // A count of 0 takes the else branch and prints "留言 0", so the label always shows a
        // number.
        if (item.getMessageCount()!=0&&(!TextUtils.isEmpty(String.valueOf(item.getMessageCount())))){
            helper.setText(R.id.tv_liuyan, "留言 "+ item.getMessageCount());
        }else {
            helper.setText(R.id.tv_liuyan, "留言 0");
        }
        // The price is turned into text and passed to unitConver with a "¥" prefix. If the text is
        // empty, "¥0" is shown instead.
        String count = String.valueOf(item.getTrademarkPrice());
        if (TextUtils.isEmpty(count)) {
            helper.setText(R.id.tv_price, "¥"+"0");
        } else {
            helper.setText(R.id.tv_price, "¥"+StringUtils.unitConver(count));
        }
        helper.setText(R.id.tv_name,item.getTrademarkName())
                .setText(R.id.tv_liulan,"浏览"+item.getVisitCount())
                .setText(R.id.tv_want,item.getConnectCount()+"人想要");
        //商标logo
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext,item.getHeadImg(),(ImageView)helper.getView(R.id.tv_goodsheader));
        //用户头像
        if (!TextUtils.isEmpty(item.getUserHeadImg())) {
            ImageLoadHelper.glideShowCircleImageWithUrl(mContext,item.getUserHeadImg(),(ImageView)helper.getView(R.id.market_goods_owner_icon));
        } else {
            // 展示默认头像
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext,R.drawable.default_header_1,(ImageView)helper.getView(R.id.market_goods_owner_icon));

        }
        // These ids are reported through the BaseQuickAdapter child-click listener rather than
        // handled here, so the hosting screen decides what edit and delete do.
        helper.addOnClickListener(R.id.tv_edit).addOnClickListener(R.id.tv_delete);
        helper.setTypeface(R.id.tv_name, Typeface.DEFAULT_BOLD);//加粗

    }
}
