/*
 * Binds top-level message rows: avatar, name, relative time, text, reply count, and the delete and
 * self marks when the sender is the logged-in user. Each bind also gives the row's reply
 * RecyclerView a new LiuyanReplyListAdapter. It then records that adapter, the RecyclerView, the
 * open and close layouts and the reply count view in maps keyed by the message id as text. Code
 * holding this adapter can reach a row's views by id through the getters. Taps on delete, avatar
 * and name go to the listener set with setListener.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.LiuyanBean;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.widget.GlideCircleTransform;
import com.evlabex.eu.dialoglibray.utils.UtilOther;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 如需使用多种 item 布局类型, 可在多构造方法中传参设置
 */

public class LiuyanAdapter extends BaseQuickAdapter<LiuyanBean.ContentBean.DataBean, BaseViewHolder> {


    private int layoutResId;
    /**
     * The same list object is passed to every reply adapter created in setLiuyanReplyList, so all
     * rows' reply adapters are built over one list.
     */
    private List<LiuyanBean.ContentBean.DataBean> liuyanReplyList = new ArrayList<>();
    /**
     * Keyed by String.valueOf(message id). Rebinding the same id replaces the earlier entry, so
     * each key holds the views from that message's latest bind.
     */
    private Map<String, TextView> replyNumMap = new HashMap<>();
    private Map<String, LiuyanReplyListAdapter> adapterMap = new HashMap<>();
    private Map<String, RecyclerView> recyclerViewMap = new HashMap<>();
    private Map<String, LinearLayout> openMap = new HashMap<>();
    private Map<String, LinearLayout> closeMap = new HashMap<>();


    public void setListener(OpenLiuyanReplyListListener listener) {
        this.listener = listener;
    }

    private OpenLiuyanReplyListListener listener;

    public LiuyanAdapter(int layoutResId, @Nullable List<LiuyanBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public LiuyanAdapter(@Nullable List<LiuyanBean.ContentBean.DataBean> data) {
        super(data);
    }

    public LiuyanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiuyanBean.ContentBean.DataBean item) {
        ImageView head = helper.getView(R.id.liuyan_owner_icon);//头像
        ImageView iv_self = helper.getView(R.id.iv_self);
        TextView name = helper.getView(R.id.liuyan_owner_name);//用户名
        TextView time = helper.getView(R.id.liuyan_time);//时间
        ImageView deleteIcon = helper.getView(R.id.liuyan_delete_icon);//删除按钮
        RelativeLayout rl_liuyan_gone = helper.getView(R.id.rl_liuyan_gone);
        TextView content = helper.getView(R.id.liuyan_content);//内容
        TextView replayNum = helper.getView(R.id.liuyan_reply_total);//条数
        TextView tv_replayNum = helper.getView(R.id.tv_liuyan_reply_total);//条数


        LinearLayout layout_open = helper.getView(R.id.layout_open_liuyan);//展开按钮
        LinearLayout layout_close = helper.getView(R.id.layout_close_liuyan);//收起按钮
        // Both toggles are hidden on every bind, and nothing in this class shows them again.
        layout_open.setVisibility(View.GONE);
        layout_close.setVisibility(View.GONE);
        RecyclerView recyclerView = helper.getView(R.id.rv_huifu_liuyan);
        ImageView iv_expand = helper.getView(R.id.iv_expand);

        // The options area shows only when user info and its content are present. An empty sender
        // code never counts as the current user, so the delete and self marks stay hidden for it.
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
            rl_liuyan_gone.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getSendUserCode()) && TextUtils.equals(item.getSendUserCode(), UserHelper.getUserInfo().content.getUserCode())) {
                deleteIcon.setVisibility(View.VISIBLE);
                iv_self.setVisibility(View.VISIBLE);
            } else {
                deleteIcon.setVisibility(View.GONE);
                iv_self.setVisibility(View.GONE);
            }
        } else {
            rl_liuyan_gone.setVisibility(View.GONE);
            iv_self.setVisibility(View.GONE);
        }


        // The avatar loads as a circle resized to a 30dp square, with default_header_1 shown while
        // loading and on error.
        GlideCircleTransform transformation = new GlideCircleTransform();
        RequestOptions options1 = new RequestOptions();
        options1.transform(transformation);
        options1.placeholder(R.drawable.default_header_1)
                .override(UtilOther.dpToPx(mContext, 30), UtilOther.dpToPx(mContext, 30))
                .error(R.drawable.default_header_1);
        Glide.with(mContext)
                .load(item.getSendUserImg())
                .apply(options1)
                .into(head);

        if (TextUtils.isEmpty(item.getSendUserName())) {
            name.setText("--");
        } else {
            name.setText(item.getSendUserName());
        }
        // createTime is formatted by TimeUtils.changeTime3; an empty time shows 刚刚.
        String paytime = item.getCreateTime();
        if (!TextUtils.isEmpty(paytime)) {
            time.setText(TimeUtils.changeTime3(paytime));
        } else {
            time.setText("刚刚");
        }
        content.setText(item.getMessageContent());
        // The counter and expand icon show only when replyTotal is at least 1, but the text is set
        // either way; for example, 3 gives " . 3条回复".
        if (item.getReplyTotal() >= 1) {
            iv_expand.setVisibility(View.VISIBLE);
            replayNum.setVisibility(View.VISIBLE);
            tv_replayNum.setVisibility(View.VISIBLE);
        } else {
            iv_expand.setVisibility(View.GONE);
            replayNum.setVisibility(View.GONE);
            tv_replayNum.setVisibility(View.GONE);
        }

        replayNum.setText(" . " + item.getReplyTotal() + "条回复");
        tv_replayNum.setText(" . " + item.getReplyTotal() + "条回复");


        // Every handler here passes 1 as the second argument, marking the top-level message.
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(item, 1);
            }
        });

        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.look(item, 1);
            }
        });

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.look(item, 1);
            }
        });

        // Runs last so the maps receive this bind's views for the message id.
        setLiuyanReplyList(layout_open, layout_close, recyclerView, item, replayNum);

    }

    /**
     * The getters return the maps themselves, not copies, so changes made by callers affect the
     * adapter's maps too.
     */
    public Map<String, TextView> getReplyNumMap() {
        return replyNumMap;
    }

    public Map<String, LiuyanReplyListAdapter> getAdapterMap() {
        return adapterMap;
    }

    public Map<String, RecyclerView> getRecyclerViewMap() {
        return recyclerViewMap;
    }

    public Map<String, LinearLayout> getOpenMap() {
        return openMap;
    }

    public Map<String, LinearLayout> getCloseMap() {
        return closeMap;
    }


    /**
     * Callback contract for the screen using this adapter. This class calls only delete and look,
     * always with 1 as the int argument.
     */
    public interface OpenLiuyanReplyListListener {
        void open(LiuyanBean.ContentBean.DataBean item);

        void close(LiuyanBean.ContentBean.DataBean item);

        void reply(LiuyanBean.ContentBean.DataBean item, int lz);

        void delete(LiuyanBean.ContentBean.DataBean item, int lz);

        void look(LiuyanBean.ContentBean.DataBean item, int lz);
    }


    /**
     * Creates a new reply adapter on every bind instead of reusing one. It attaches the adapter
     * with a vertical LinearLayoutManager, then stores the adapter and the row's views under the
     * message id.
     */
    private void setLiuyanReplyList(LinearLayout layout_open, LinearLayout layout_close, RecyclerView recyclerView, LiuyanBean.ContentBean.DataBean item, TextView replayNum) {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LiuyanReplyListAdapter replyListAdapter = new LiuyanReplyListAdapter(R.layout.market_huifu_liuyan_item, liuyanReplyList);
        recyclerView.setAdapter(replyListAdapter);
        adapterMap.put(String.valueOf(item.getId()), replyListAdapter);
        recyclerViewMap.put(String.valueOf(item.getId()), recyclerView);
        openMap.put(String.valueOf(item.getId()), layout_open);
        closeMap.put(String.valueOf(item.getId()), layout_close);
        replyNumMap.put(String.valueOf(item.getId()), replayNum);
    }

}
