/*
 * Binds chat conversation summaries: a goods image, the other user's avatar and name, the last
 * message and the creation time. Both images load through Glide with a circle transform, a fixed
 * decode size and a placeholder that also serves as the error image. The time string is parsed to
 * a timestamp with DateUtil and then rendered by TimeUtils.changeTime2. The three constructors
 * mirror those of BaseQuickAdapter.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketUserMessageBean;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.view.widget.GlideCircleTransform;
import com.evlabex.eu.dialoglibray.utils.UtilOther;

import java.util.List;

public class MarketOrderMessageAdapter extends BaseQuickAdapter<MarketUserMessageBean.ContentBean.DataBean, BaseViewHolder> {
    /**
     * Set only by the two-argument constructor and never read in this class.
     */
    private int layoutResId;

    public MarketOrderMessageAdapter(@Nullable List<MarketUserMessageBean.ContentBean.DataBean> data) {
        super(data);
    }

    public MarketOrderMessageAdapter(int layoutResId, @Nullable List<MarketUserMessageBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId=layoutResId;
    }

    public MarketOrderMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketUserMessageBean.ContentBean.DataBean item) {

        if(item==null)return ;
        ImageView goodsIcon = helper.getView(R.id.market_goods_icon);
        ImageView userIcon = helper.getView(R.id.market_user_icon);
        TextView  userName = helper.getView(R.id.market_user_name);
        TextView  userMessage = helper.getView(R.id.market_user_message);
        TextView  createTime = helper.getView(R.id.market_user_message_createTime);

        GlideCircleTransform multi2 =  new GlideCircleTransform();
        RequestOptions options2 = new RequestOptions();
        // CenterCrop runs before the circle transform, so the goods image fills its square before
        // it is rounded.
        options2.transform(new CenterCrop(), multi2);
        // The decode size is 100dp square, converted to pixels for the current screen density.
        options2.placeholder(R.drawable.place).override(UtilOther.dpToPx(mContext,100),UtilOther.dpToPx(mContext,100)) .error(R.drawable.place);
        Glide.with(mContext).load(item.getHeadImg()).apply(options2).into(goodsIcon);

        GlideCircleTransform multi =  new GlideCircleTransform();
        RequestOptions options = new RequestOptions();
        // The avatar gets only the circle transform, with no crop, and is decoded at 30dp square.
        options.transform(multi);
        options.placeholder(R.drawable.default_header_1).override(UtilOther.dpToPx(mContext,30),UtilOther.dpToPx(mContext,30)) .error(R.drawable.default_header_1);
        Glide.with(mContext).load(item.getChatUserHeadImg()).apply(options).into(userIcon);


        userName.setText(item.getChatUserUserName());
        userMessage.setText(item.getLastMsg());
        // createTime must match the FORMAT_YYYY_MM_DD_HH_MM_SS pattern to be parsed into the
        // timestamp that changeTime2 formats.
        createTime.setText(TimeUtils.changeTime2(DateUtil.date2TimeStamp(item.getCreateTime(),DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS)));
    }


}
