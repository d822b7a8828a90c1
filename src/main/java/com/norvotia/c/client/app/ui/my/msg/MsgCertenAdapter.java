/*
 * Fills a RecyclerView with message-centre rows and routes taps on them. Each bound row gets an
 * icon chosen by its type and notify subtype, an unread badge when its count is positive, and a
 * description and date only when the description is not empty. Each holder sets one click
 * listener, which reads the current row at tap time. The listener opens chat, a login or message
 * list, or the market home screen, or shows a toast. The adapter keeps the caller's list object,
 * so updateDefault changes that same list.
 */
package com.norvotia.c.client.app.ui.my.msg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.activity.MarketHomeActivity;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.List;

public class MsgCertenAdapter extends RecyclerView.Adapter<MsgCertenAdapter.HoderView> {
    /**
     * Used to start activities and show toasts from the click handlers, so it must be able to
     * launch activities.
     */
    private Context mContext;
    /**
     * Stored by reference, not copied; the caller's list and this adapter see the same rows.
     */
    private List<MsgCertenBean> mDatas;

    public MsgCertenAdapter(Context context, List<MsgCertenBean> list) {
        mContext = context;
        mDatas = list;
    }

    /**
     * Clears first and then copies, so passing null or an empty list empties the view; for
     * example, 3 rows then updateDefault(null) leaves 0. The stored list must be mutable, or clear
     * throws UnsupportedOperationException.
     */
    public void updateDefault(List<MsgCertenBean> data) {
        mDatas.clear();
        if (data != null && data.size() > 0) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is passed only for layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_msg_certen, viewGroup, false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int i) {
        MsgCertenBean msgCertenBean = mDatas.get(i);
        holder.tvName.setText(msgCertenBean.getName());
        // The notify subtype picks one of six icons, and any row that is not a notify row gets the
        // user icon.
        if (msgCertenBean.getType() == MsgCertenBean.MSG_TYPE_NOTIFY) {
            if (msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_ORDER) {
                holder.imgIcon.setImageResource(R.drawable.message_center_list_icon_order_message);
            } else if (msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_FW) {
                holder.imgIcon.setImageResource(R.drawable.message_center_list_icon_service_message);
            } else if (msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_XT) {
                holder.imgIcon.setImageResource(R.drawable.message_center_list_icon_system_message);
            } else if (msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_ONLINE) {
                holder.imgIcon.setImageResource(R.drawable.message_center_list_icon_online_message);
            } else if (msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_COMMENT) {
                holder.imgIcon.setImageResource(R.drawable.message_center_list_icon_comment_message);
            } else if (msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_MARKET) {
                holder.imgIcon.setImageResource(R.drawable.message_center_list_icon_market);
            }
        } else {
            holder.imgIcon.setImageResource(R.drawable.icon_user_boy);
        }

        // Only visibility is set here; the badge text is not filled in. GONE also removes the
        // badge's space, so a count of 0 leaves no gap.
        if (msgCertenBean.getMsgCount() > 0) {
            holder.tvMsgCount.setVisibility(View.VISIBLE);

        } else {
            holder.tvMsgCount.setVisibility(View.GONE);
        }

        // Both branches set both views' visibility, because a recycled holder keeps whatever state
        // the previous row left on it.
        if (!TextUtils.isEmpty(msgCertenBean.getDre())) {
            holder.tvDre.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvDre.setText(mDatas.get(i).getDre());
            // The row's timestamp is formatted with DateUtil.FORMAT_point_yyyy_MM_dd.
            holder.tvTime.setText(DateUtil.timeStamp2Date(mDatas.get(i).getTime(), DateUtil.FORMAT_point_yyyy_MM_dd));
        } else {
            holder.tvDre.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the row views once per holder and sets one click listener that works for whichever
     * row the holder is showing at the time.
     */
    class HoderView extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvMsgCount;
        TextView tvName;
        TextView tvDre;
        TextView tvTime;

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            imgIcon = itemView.findViewById(R.id.msg_certen_img);
            tvMsgCount = itemView.findViewById(R.id.msg_certen_img_count);
            tvName = itemView.findViewById(R.id.msg_certen_name);
            tvDre = itemView.findViewById(R.id.msg_certen_dre);
            tvTime = itemView.findViewById(R.id.msg_certen_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not captured when the row is bound, so
                    // inserts or removals since then still resolve to the right row. NO_POSITION,
                    // during a pending update, makes the tap do nothing.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    MsgCertenBean msgCertenBean = mDatas.get(position);
                    if (msgCertenBean.getType() == MsgCertenBean.MSG_TYPE_NOTIFY) {
                        //跳转对话
                        if (msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_ONLINE) {
                            OpenChatUtils.openChat(mContext);
                        } else if (msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_XT || msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_ORDER
                                || msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_FW || msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_COMMENT) {
                            // The token is read on every tap, so a login or logout since the list
                            // was drawn takes effect at once. A missing or empty token opens the
                            // login screen and does not open the list.
                            String mUSER_TOKEN = SharedPreferencesTool.getInstance(mContext).getString(GloableConstans.GLOABLE_USER_TOKEN, null);
                            if (TextUtils.isEmpty(mUSER_TOKEN)) {
                                //登陆
                                Intent intent = new Intent(mContext, LoginMainActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, MsgCertenListActivity.class);
                                // The subtype is sent as an extra so the list screen knows which
                                // of the four notify types to show.
                                intent.putExtra(MsgCertenListActivity.EXTRA_NOTIFY_TYPE, msgCertenBean.getNotyfyType());
                                mContext.startActivity(intent);
                            }

                        }else if(msgCertenBean.getNotyfyType() == MsgCertenBean.MSG_TYPE_NOTIFY_MARKET){
                            Intent intent = new Intent(mContext, MarketHomeActivity.class);
                            // The market home screen is opened with the extra "type" set to "msg".
                            intent.putExtra("type", "msg");
                            mContext.startActivity(intent);
                        }
                    } else {
                        // Rows that are not notify rows do no navigation; a tap only shows this
                        // toast.
                        ToastUtil.getInstance().showToast(mContext, "联系客服...");
                    }

                }
            });
        }

    }
}
