/*
 * Binds reply rows under a message: a circular avatar, the sender name, a content line that starts
 * with 回复 and carries a span built from the reply target's name, a relative time, and controls
 * that depend on ownership. Taps on the delete icon, avatar, name and content are registered as
 * child clicks and reach whatever item child click listener is set on the adapter.
 */
package com.norvotia.c.client.market.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.LiuyanBean;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.widget.GlideCircleTransform;
import com.evlabex.eu.dialoglibray.utils.UtilOther;

import java.util.List;

/**
 * @描述 留言回复列表适配器
 */
public class LiuyanReplyListAdapter extends BaseQuickAdapter<LiuyanBean.ContentBean.DataBean, BaseViewHolder> {

    private int layoutResId;

    public LiuyanReplyListAdapter(int layoutResId, @Nullable List<LiuyanBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public LiuyanReplyListAdapter(@Nullable List<LiuyanBean.ContentBean.DataBean> data) {
        super(data);
    }

    public LiuyanReplyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiuyanBean.ContentBean.DataBean item) {
        ImageView head = helper.getView(R.id.liuyan_owner_icon);//头像
        TextView name = helper.getView(R.id.liuyan_owner_name);//用户名
        TextView time = helper.getView(R.id.liuyan_time);//时间
        LinearLayout re = helper.getView(R.id.rl_delete_icon);//删除按钮
        ImageView deleteIcon = helper.getView(R.id.iv_delete_icon);//删除按钮
        TextView content = helper.getView(R.id.liuyan_content);//内容
        TextView tv_reply_text = helper.getView(R.id.tv_reply_text);//"回复"
        ImageView iv_self = helper.getView(R.id.iv_self);
        ImageView iv_reply_img = helper.getView(R.id.iv_reply_img);

        // Uses the same circle avatar setup as the message rows, but at 26dp.
        GlideCircleTransform transformation = new GlideCircleTransform();
        RequestOptions options1 = new RequestOptions();
        options1.transform(transformation);
        options1.placeholder(R.drawable.default_header_1)
                .override(UtilOther.dpToPx(mContext, 26), UtilOther.dpToPx(mContext, 26))
                .error(R.drawable.default_header_1);
        Glide.with(mContext)
                .load(item.getSendUserImg())
                .apply(options1)
                .into(head);
        name.setText(item.getSendUserName());

        IconTextSpan iconTextSpan = new IconTextSpan(mContext, R.color.white, item.getReplyUserName());
        iconTextSpan.setmTextColorResId(R.color.color_E8833D);
        iconTextSpan.setmTextSize(14);
        iconTextSpan.setRightMarginDpValue(6);
        // For content "hi", the text is "回复: hi". Indexes 0 and 1 hold 回复, so span 2 to 3 covers
        // only the colon, and the span is built with the reply user's name.
        String s = ": " + item.getMessageContent();
        SpannableString spanString = new SpannableString("回复" + s);
        spanString.setSpan(iconTextSpan, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        content.setText(spanString);


        // For your own reply, the delete and self marks show and the reply icon and text are
        // hidden; for someone else's reply, it is the reverse; when not logged in, all four are
        // hidden.
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
            if (TextUtils.equals(item.getSendUserCode(), UserHelper.getUserInfo().content.getUserCode())) {
                deleteIcon.setVisibility(View.VISIBLE);
                iv_self.setVisibility(View.VISIBLE);

                iv_reply_img.setVisibility(View.GONE);
                tv_reply_text.setVisibility(View.GONE);
            } else {
                deleteIcon.setVisibility(View.GONE);
                iv_self.setVisibility(View.GONE);

                iv_reply_img.setVisibility(View.VISIBLE);
                tv_reply_text.setVisibility(View.VISIBLE);
            }
        } else {
            iv_self.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);
            iv_reply_img.setVisibility(View.GONE);
            tv_reply_text.setVisibility(View.GONE);
        }


        String paytime = item.getCreateTime();
        if (!TextUtils.isEmpty(paytime)) {
            // Parses createTime with DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS into milliseconds before
            // changeTime2 formats it; an empty time shows 刚刚 instead.
            long millisecond = DateUtil.date2TimeStamp(paytime, DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS);

            time.setText(TimeUtils.changeTime2(millisecond));
        } else {
            time.setText("刚刚");
        }


        // Registered on each bind so the item child click listener receives taps on these four
        // views.
        helper.addOnClickListener(R.id.iv_delete_icon);
        helper.addOnClickListener(R.id.liuyan_owner_icon);
        helper.addOnClickListener(R.id.liuyan_owner_name);
        helper.addOnClickListener(R.id.liuyan_content);

    }
}
