/*
 * Binds one want-to-buy post per row of a BaseQuickAdapter list: the contact name, a price label,
 * the trademark image, the trademark name and the poster's avatar. When a category is present, it
 * is drawn as an IconTextSpan tag before the trademark name. Missing avatars fall back to a
 * bundled default image.
 */
package com.norvotia.c.client.market.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketWantToBuyBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketWantToBuyGoodsAdapter extends BaseQuickAdapter<MarketWantToBuyBean.ContentBeanX.ContentBean,BaseViewHolder> {
    public MarketWantToBuyGoodsAdapter(int layoutResId, @Nullable List<MarketWantToBuyBean.ContentBeanX.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MarketWantToBuyBean.ContentBeanX.ContentBean item) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item ==null){
            return;
        }
        //联系人
        helper.setText(R.id.want_to_buy_userName,item.getUserName());
        //金额
        if (item.getTrademarkPrice() == 0){
            helper.setText(R.id.tradeMarkPrice,"沟通协商");
        }else if (item.getTrademarkPrice() < 10000){
           helper.setText(R.id.tradeMarkPrice, StringUtils.unitConver(String.valueOf(item.getTrademarkPrice()))+"元");
        }else {
            helper.setText(R.id.tradeMarkPrice, StringUtils.unitConver(String.valueOf(item.getTrademarkPrice())));
        }
        //商标图标
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext,item.getHeadImg(),(ImageView)helper.getView(R.id.categoryName));
        String categoryName = item.getCategoryName();
        // The literal text "null" is treated like a missing category, so a serialized null never
        // shows up as a tag.
        if (TextUtils.isEmpty(categoryName) || TextUtils.equals("null",categoryName)){
            helper.setText(R.id.want_to_buy_tradeMarkName,item.getTrademarkName());
        }else {
            IconTextSpan span = new IconTextSpan(mContext, R.color.color_E5EEFF, item.getCategoryName());
            span.setmTextColorResId(R.color.color_3D7EFF);
            span.setmTextSize(12);
            span.setRightMarginDpValue(6);
            String trademarkName = item.getTrademarkName();
            // The leading "a" gives the tag span a one-character range [0, 1) to attach to, ahead
            // of the trademark name. With trademark "ABC" the text is "aABC" and the span covers
            // only the "a".
            trademarkName =  "a"+ trademarkName;
            SpannableString spannableString = new SpannableString(trademarkName);
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.want_to_buy_tradeMarkName,spannableString);
        }
        //用户头像
        if (item.getUseHeadImg() != null && !TextUtils.isEmpty(String.valueOf( item.getUseHeadImg()))) {
            ImageLoadHelper.glideShowCircleImageWithUrl(mContext,item.getUseHeadImg(),(ImageView)helper.getView(R.id.want_to_buy_UserIcon));
        } else {
            // 展示默认头像
            ImageLoadHelper.glideShowImageWithResourceyuanxing(mContext,R.drawable.default_header_1,(ImageView)helper.getView(R.id.want_to_buy_UserIcon));

        }
    }
}
