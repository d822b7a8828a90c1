/*
 * Binds each top-level message row: author avatar and name, relative time, text, a reply count,
 * and controls whose visibility depends on whether the signed-in user sent the message. Each bind
 * also builds a nested reply list for the row. It records that row's reply adapter, RecyclerView,
 * open and close layouts and reply-count view in maps keyed by the message id, and the public
 * getters expose those maps. Every tap is forwarded to the listener set through setListener, with
 * a type code that separates top-level rows (1) from reply rows (2 or 0). Opening and closing
 * replies is left to the listener's open and close.
 */
package com.norvotia.c.client.market.adapter.goodsdetial;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.adapter.LiuyanAdapter;
import com.norvotia.c.client.market.adapter.LiuyanReplyListAdapter;
import com.norvotia.c.client.market.bean.LiuyanBean;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.widget.GlideCircleTransform;
import com.evlabex.eu.dialoglibray.utils.UtilOther;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiuyanAdapterOne extends BaseQuickAdapter<LiuyanBean.ContentBean.DataBean, BaseViewHolder> {
    /**
     * Must be set through setListener before the first bind, since convert can call open during
     * binding and every click handler below calls it.
     */
    private LiuyanAdapter.OpenLiuyanReplyListListener listener;

    public void setListener(LiuyanAdapter.OpenLiuyanReplyListListener listener) {
        this.listener = listener;
    }
    /**
     * Every nested reply adapter is constructed with this one list reference; this class never
     * adds to or clears it.
     */
    private List<LiuyanBean.ContentBean.DataBean> liuyanReplyList = new ArrayList<>();
    /**
     * The five maps are keyed by String.valueOf(item.getId()); a later bind of the same id
     * replaces its entry, so each map holds the views from the latest bind of that message.
     */
    private Map<String, TextView> replyNumMap = new HashMap<>();
    private Map<String, LiuyanReplyListAdapter> adapterMap = new HashMap<>();
    private Map<String, RecyclerView> recyclerViewMap = new HashMap<>();
    private Map<String, LinearLayout> openMap = new HashMap<>();
    private Map<String, LinearLayout> closeMap = new HashMap<>();
    private int layoutResId;


    /**
     * Only this constructor copies layoutResId into the field; the other two leave it at 0.
     */
    public LiuyanAdapterOne(int layoutResId, @Nullable List<LiuyanBean.ContentBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public LiuyanAdapterOne(@Nullable List<LiuyanBean.ContentBean.DataBean> data) {
        super(data);
    }

    public LiuyanAdapterOne(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Runs on every bind, including re-binds of recycled rows, so every click listener and map
     * entry set below is replaced with one that captures the current item.
     */
    @Override
    protected void convert(BaseViewHolder helper, LiuyanBean.ContentBean.DataBean item) {
        ImageView liuyan_owner_icon = helper.getView(R.id.liuyan_owner_icon);
        ImageView iv_self = helper.getView(R.id.iv_self);
        ImageView iv_reply_img = helper.getView(R.id.iv_reply_img);
        TextView liuyan_owner_name = helper.getView(R.id.liuyan_owner_name);
        TextView liuyan_time = helper.getView(R.id.liuyan_time);
        ImageView liuyan_delete_icon = helper.getView(R.id.liuyan_delete_icon);
        TextView liuyan_content = helper.getView(R.id.liuyan_content);
        TextView liuyan_reply_total = helper.getView(R.id.liuyan_reply_total);
        TextView tv_liuyan_reply_total = helper.getView(R.id.tv_liuyan_reply_total);
        TextView tv_dot = helper.getView(R.id.tv_dot);
        TextView tv_reply_text = helper.getView(R.id.tv_reply_text);
        LinearLayout ll_reply = helper.getView(R.id.ll_reply);
        LinearLayout layout_open_liuyan = helper.getView(R.id.layout_open_liuyan);
        LinearLayout layout_close_liuyan = helper.getView(R.id.layout_close_liuyan);
        // Starts hidden on every bind; for a message whose isOpen is true, setLiuyanReplyList
        // hands the row to the listener's open instead of hiding it again.
        layout_close_liuyan.setVisibility(View.GONE);
        RecyclerView rv_huifu_liuyan = helper.getView(R.id.rv_huifu_liuyan);
        ImageView iv_expand = helper.getView(R.id.iv_expand);


        // Three cases: signed in and the sender code equals the user's code shows the delete icon
        // and iv_self and hides the reply image and text; signed in as anyone else is the reverse;
        // no user info hides all four. An empty sender code counts as someone else.
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
            if (!TextUtils.isEmpty(item.getSendUserCode()) && TextUtils.equals(item.getSendUserCode(), UserHelper.getUserInfo().content.getUserCode())) {
                liuyan_delete_icon.setVisibility(View.VISIBLE);
                iv_reply_img.setVisibility(View.GONE);
                tv_reply_text.setVisibility(View.GONE);

                iv_self.setVisibility(View.VISIBLE);
            } else {
                liuyan_delete_icon.setVisibility(View.GONE);
                iv_reply_img.setVisibility(View.VISIBLE);
                tv_reply_text.setVisibility(View.VISIBLE);

                iv_self.setVisibility(View.GONE);
            }
        } else {
            liuyan_delete_icon.setVisibility(View.GONE);
            iv_self.setVisibility(View.GONE);
            iv_reply_img.setVisibility(View.GONE);
            tv_reply_text.setVisibility(View.GONE);

        }


        GlideCircleTransform glideCircleTransform = new GlideCircleTransform();
        com.bumptech.glide.request.RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(glideCircleTransform);
        // The avatar is cropped to a circle, forced to 30 dp square, and shows default_header_1
        // while loading and on error.
        requestOptions.placeholder(R.drawable.default_header_1).override(UtilOther.dpToPx(mContext, 30), UtilOther.dpToPx(mContext, 30)).error(R.drawable.default_header_1);
        Glide.with(mContext)
                .load(item.getSendUserImg())
                .apply(requestOptions)
                .into(liuyan_owner_icon);
        // A null or empty name is shown as "--".
        if (TextUtils.isEmpty(item.getSendUserName())) {
            liuyan_owner_name.setText("--");
        } else {
            liuyan_owner_name.setText(item.getSendUserName());

        }
        String changeTime = item.getCreateTime();
        // An empty creation time shows the fixed text "刚刚" instead of a value from
        // TimeUtils.changeTime3.
        if (!TextUtils.isEmpty(changeTime)) {
            liuyan_time.setText(TimeUtils.changeTime3(changeTime));
        } else {
            liuyan_time.setText("刚刚");

        }
        liuyan_content.setText(item.getMessageContent());
        // A count of one or more shows the open control, expand icon and count text; zero or less
        // hides the open control and expand icon.
        if(item.getReplyTotal()>=1) {
            layout_open_liuyan.setVisibility(View.VISIBLE);
            iv_expand.setVisibility(View.VISIBLE);
            tv_liuyan_reply_total.setVisibility(View.VISIBLE);

        }else{
            layout_open_liuyan.setVisibility(View.GONE);
            iv_expand.setVisibility(View.GONE);

        }
        // The label is set whatever the count, e.g. a replyTotal of 3 gives "展开3条回复".
        tv_liuyan_reply_total.setText("展开" + item.getReplyTotal() + "条回复");
        // Tapping the reply area reports this message to the listener's reply with type 1.
        ll_reply.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.reply(item, 1);
            }
        });
        // Avatar and name both report look with type 1.
        liuyan_owner_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.look(item, 1);
            }
        });
        liuyan_owner_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.look(item, 1);
            }
        });
        liuyan_delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(item, 1);
            }
        });
        // Builds this row's nested reply list and registers its views in the maps under the
        // message id.
        setLiuyanReplyList(layout_open_liuyan, layout_close_liuyan, rv_huifu_liuyan,item,liuyan_reply_total);
    }
    /**
     * Each getter returns the live map, so callers can find a row's views and reply adapter by
     * message id, and any change they make to a map is seen by this adapter.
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


    //添加评论数据
    private void setLiuyanReplyList(LinearLayout layout_open, LinearLayout layout_close, RecyclerView rv_huifu_liuyan, LiuyanBean.ContentBean.DataBean item, TextView liuyan_reply_total) {
        // A new layout manager and reply adapter are created on every bind, replacing whatever a
        // recycled RecyclerView held.
        rv_huifu_liuyan.setLayoutManager(new LinearLayoutManager(mContext));
        LiuyanReplyListAdapter liuyanReplyListAdapter = new LiuyanReplyListAdapter(R.layout.market_huifu_liuyan_item, liuyanReplyList);
        rv_huifu_liuyan.setAdapter(liuyanReplyListAdapter);
        adapterMap.put(String.valueOf(item.getId()), liuyanReplyListAdapter);
        recyclerViewMap.put(String.valueOf(item.getId()), rv_huifu_liuyan);
        openMap.put(String.valueOf(item.getId()), layout_open);
        closeMap.put(String.valueOf(item.getId()), layout_close);
        replyNumMap.put(String.valueOf(item.getId()), liuyan_reply_total);
        // A message already marked open has its replies restored through the listener during the
        // bind; otherwise the reply list and the collapse control are hidden.
        if (item.isOpen()) {
            listener.open(item);
        } else {
            rv_huifu_liuyan.setVisibility(View.GONE);
            layout_close.setVisibility(View.GONE);
        }
        // Positions index the reply adapter's own data, so a tap on reply row 2 reports
        // getData().get(2) to reply with type 2.
        liuyanReplyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiuyanBean.ContentBean.DataBean bean = liuyanReplyListAdapter.getData().get(position);
                listener.reply(bean, 2);

            }
        });

        liuyanReplyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Avatar or name reports look with type 2, the content text reports look with type
                // 0, and the delete icon reports delete with type 2; any other child id is
                // ignored.
                switch (view.getId()) {
                    case R.id.liuyan_owner_icon:
                    case R.id.liuyan_owner_name:
                        LiuyanBean.ContentBean.DataBean bean = liuyanReplyListAdapter.getData().get(position);
                        listener.look(bean, 2);
                        break;
                    case R.id.liuyan_content:
                        LiuyanBean.ContentBean.DataBean bean2 = liuyanReplyListAdapter.getData().get(position);
                        listener.look(bean2, 0);
                        break;
                    case R.id.iv_delete_icon:
                        LiuyanBean.ContentBean.DataBean bean3 = liuyanReplyListAdapter.getData().get(position);
                        listener.delete(bean3, 2);
                        break;
                }
            }
        });
        // Expanding and collapsing only notify the listener with the message; nothing in this
        // adapter changes visibility in response.
        layout_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.open(item);
            }
        });

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.close(item);
            }
        });
    }
    public interface  OpenLiuyanReplyListListener{
        void look(LiuyanBean.ContentBean.DataBean bean,int type);
        void reply(LiuyanBean.ContentBean.DataBean bean,int type);
        void delete(LiuyanBean.ContentBean.DataBean bean,int type);
        void open(LiuyanBean.ContentBean.DataBean bean);
        void close(LiuyanBean.ContentBean.DataBean bean);
    }

}
