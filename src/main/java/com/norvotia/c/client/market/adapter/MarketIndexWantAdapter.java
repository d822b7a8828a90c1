/*
 * Binds want-to-buy entries into rows showing the category, the trademark name, the user name, a
 * price and two images. A tap on the user icon is reported through the adapter's child-click
 * listener. When the category name is present, the description is rebuilt as styled text with a
 * colored category tag drawn before the trademark name.
 */
package com.norvotia.c.client.market.adapter;

import android.text.SpannableString;
import android.text.Spanned;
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

public class MarketIndexWantAdapter extends BaseQuickAdapter<MarketWantToBuyBean.ContentBeanX.ContentBean, BaseViewHolder> {


    public MarketIndexWantAdapter(int layoutResId, @Nullable List<MarketWantToBuyBean.ContentBeanX.ContentBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MarketWantToBuyBean.ContentBeanX.ContentBean item) {
        if(item==null)return;

        // The plain description set here is always replaced below, by either the tagged text or
        // the plain trademark name.
        helper.setText(R.id.market_index_want_seconedName,item.getCategoryName())
                .setText(R.id.market_index_want_desc,item.getTrademarkName())
                .setText(R.id.market_index_want_userName,item.getUserName());

        String seconedName=item.getCategoryName();

        // The literal text "null" counts as empty, so such a category gets no tag.
        if(!TextUtils.isEmpty(seconedName)&&!TextUtils.equals("null",seconedName)){
            IconTextSpan span = new IconTextSpan(mContext,R.color.color_E5EEFF, seconedName);
            span.setmTextColorResId(R.color.color_3D7EFF); //字体颜色
            span.setmTextSize(12); //字体大小
            span.setRightMarginDpValue(6); //右侧间距
            String name = item.getTrademarkName();
            // 首位占位字符替换为分类标签
            SpannableString string = new SpannableString("a"+name);
            string.setSpan(span,0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.market_index_want_desc,string);

        }else {
            helper.setText(R.id.market_index_want_desc,item.getTrademarkName());
        }

        // A price of zero or less shows the negotiable text. A positive price is formatted with
        // %f, which gives six decimals (12.5 becomes "12.500000"), then passed to
        // StringUtils.unitConver, and 元 is appended.
        if(item.getTrademarkPrice()>0){
            helper.setText(R.id.market_index_want_price,StringUtils.unitConver(String.format("%f",item.getTrademarkPrice()))+"元");
        }else {
            helper.setText(R.id.market_index_want_price,"沟通协商");
        }
        // Appending "" turns a null URL into the string "null" before it is handed to the loader.
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext,item.getHeadImg()+"",(ImageView) helper.getView(R.id.iv_icon));
        ImageLoadHelper.glideShowCircleImageWithUrl(mContext,item.getUseHeadImg()+"",(ImageView) helper.getView(R.id.market_index_want_userIcon));
        // Taps on the avatar go to the adapter's OnItemChildClickListener, not its item click
        // listener.
        helper.addOnClickListener(R.id.market_index_want_userIcon);



    }
}
