package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketUserMessageBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.TimeUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

/**
 * Chat conversation rows: peer name, last message, unread badge, time and avatars.
 */
public class MarketMsgListAdapter extends BaseQuickAdapter<MarketUserMessageBean.ContentBean.DataBean, BaseViewHolder> {


    public MarketMsgListAdapter(int layoutResId, @Nullable List<MarketUserMessageBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MarketUserMessageBean.ContentBean.DataBean item) {
        if(item==null)return;
        helper
                .setText(R.id.msg_userName,item.getChatUserUserName())
                .setText(R.id.msg_lastMsg,item.getLastMsg())
        ;
        // 获取conversation
        EMConversation conversation =  EMClient.getInstance().chatManager().getConversation(item.getConversationId(),   EaseCommonUtils.getConversationType(  EaseConstant.CHATTYPE_SINGLE),true);
       // The single-chat conversation fetched above supplies the unread count. A count of zero
       // hides the badge.
       if (conversation.getUnreadMsgCount()>0){//设置未读消息
           helper.getView(R.id.msg_unRead).setVisibility(View.VISIBLE);
           helper.setText(R.id.msg_unRead,""+conversation.getUnreadMsgCount());
       }else {
           helper.getView(R.id.msg_unRead).setVisibility(View.GONE);
       }

        // The update time string is turned into a timestamp first and then formatted by TimeUtils.
        helper
                .setText(R.id.msg_lastTime, TimeUtils.changeTime2(DateUtil.date2TimeStamp(item.getUpdateTime(),DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS)));

        // Without a peer avatar URL, the bundled good_service_boy image is shown with rounded
        // corners.
        if(!TextUtils.isEmpty(item.getChatUserHeadImg()))
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext,item.getChatUserHeadImg(),(ImageView) helper.getView(R.id.msg_userIcon));
        else
            ImageLoadHelper.glideShowImageWithResourceyuanjiao(mContext,R.drawable.good_service_boy,(ImageView) helper.getView(R.id.msg_userIcon));

        // With no goods image, nothing is loaded into the goods icon during this bind.
        if(!TextUtils.isEmpty(item.getHeadImg()))
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext,item.getHeadImg(),(ImageView) helper.getView(R.id.msg_goodsIcon));


    }

}
