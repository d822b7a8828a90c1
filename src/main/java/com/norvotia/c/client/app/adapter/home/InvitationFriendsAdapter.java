/*
 * Shows either a user's invited friends or their rewards in one RecyclerView, keeping both lists
 * but displaying only one. setData and addData switch to invite mode (type 0) and replace or
 * append the invite list; setData2 and addData2 switch to reward mode (type 1) and do the same for
 * the reward list. Both getItemCount and each bind read type, so whichever of these methods ran
 * last decides what is shown.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.InvitationFriendsBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀好友奖励---好友详情
 */

public class InvitationFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<InvitationFriendsBean.ContentBean.InviteListBean> mInviteList;
    private List<InvitationFriendsBean.ContentBean.RewardListBean> mRewardList;
    /**
     * 0 selects the invite list and 1 the reward list; as an int field it starts at 0.
     */
    private int type;

    public InvitationFriendsAdapter(Context context) {
        this.mContext = context;
        mInviteList = new ArrayList<>();
        mRewardList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invitation_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }


    @Override
    public int getItemCount() {
        // The count must follow the same list that setData(position) reads, or bind would index
        // the wrong list.
        if (type == 0) {
            return mInviteList.size();
        }
        return mRewardList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final TextView tvTime;
        private final TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }

        /**
         * Both branches set visibility, text size and description colour because holders are
         * shared between modes; a holder last used for a reward row must be fully restyled when
         * shown as an invite row.
         */
        public void setData(int position) {
            if (type == 0) {
                InvitationFriendsBean.ContentBean.InviteListBean inviteListBean = mInviteList.get(position);
                tvDesc.setText("注册时间："+inviteListBean.getInviteDate());
                // Falls back to the phone number when the user name is null or empty, since
                // TextUtils.isEmpty covers both.
                if(!TextUtils.isEmpty(inviteListBean.getUserName())){
                    tvName.setText(inviteListBean.getUserName());
                }else{
                    tvName.setText(inviteListBean.getPhone());
                }
                tvTime.setVisibility(View.GONE);
                tvName.setTextSize(18);
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_ADADAD));
            } else {
                InvitationFriendsBean.ContentBean.RewardListBean rewardListBean = mRewardList.get(position);

                tvTime.setVisibility(View.VISIBLE);
                tvName.setTextSize(15);
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_09C04C));
                // The amount is converted by StringUtils.unitConver and wrapped as "+" amount "元".
                tvDesc.setText("+"+StringUtils.unitConver(rewardListBean.getAmount())+"元");
                tvName.setText(rewardListBean.getRewardTypeName());
                tvTime.setText(rewardListBean.getInviteDate());
            }
        }
    }

    /**
     * The list is cleared even when the new one is null or empty, so an empty result shows no
     * rows.
     */
    public void setData(List<InvitationFriendsBean.ContentBean.InviteListBean> list) {
        type = 0;
        mInviteList.clear();
        if (list != null && list.size() > 0) {
            mInviteList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends for paging; a null or empty page adds nothing but still switches the mode to invites
     * and refreshes.
     */
    public void addData(List<InvitationFriendsBean.ContentBean.InviteListBean> list) {
        type = 0;
        if (list != null && list.size() > 0) {
            mInviteList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData2(List<InvitationFriendsBean.ContentBean.RewardListBean> list) {
        type = 1;
        mRewardList.clear();
        if (list != null && list.size() > 0) {
            mRewardList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData2(List<InvitationFriendsBean.ContentBean.RewardListBean> list) {
        type = 1;
        if (list != null && list.size() > 0) {
            mRewardList.addAll(list);
        }
        notifyDataSetChanged();
    }

}
