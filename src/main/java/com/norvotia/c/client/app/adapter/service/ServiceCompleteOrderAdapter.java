/*
 * Lists completed service orders with the customer's rating and review, a platform reply block and
 * tag chips. setData replaces the adapter's own list and addData appends to it; both copy from the
 * caller's list instead of keeping it. Binding is delegated to the ViewHolder. It stores the bound
 * bean as the row's tag, so the single click listener created for each holder can open the order
 * detail screen for whichever row it currently shows.
 */
package com.norvotia.c.client.app.adapter.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.mvp.bean.ServerCommentListBean;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.StringUtils;
import com.idlestar.ratingstar.RatingStarView;

import flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceCompleteOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once in the constructor and only cleared and refilled afterwards, so the adapter
     * never holds a caller's list.
     */
    private List<ServerCommentListBean.ContentBean.DataBean> mList;
    private Context mContext;

    public ServiceCompleteOrderAdapter(Context mContext) {
        this.mContext = mContext;
        this.mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_complete_order, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * The cast relies on onCreateViewHolder always returning this adapter's ViewHolder type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolder) viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The clear happens first and the refresh runs in every case, so a null or empty argument
     * leaves the adapter empty.
     */
    public void setData(List<ServerCommentListBean.ContentBean.DataBean> mList) {
        this.mList.clear();
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Null or empty input adds nothing but still triggers a full refresh.
     */
    public void addData(List<ServerCommentListBean.ContentBean.DataBean> mList) {
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivServiceHead;
        private TextView tvCreateName;
        private TextView tvTime;
        private TextView tvOrderName;
        private RatingStarView ratingStarViewTotal;
        private TextView tvServiceScore;
        private TextView tvCompleteDays;
        private TextView tvCompletePrice;
        private TextView tvNoEvaluateContent;
        private TextView tvEvaluateTime;
        private FlowTagLayout flowTagLayout;
        private TextView tvEvaluateContent;
        private RelativeLayout rlLayoutPlatfromAnswer;
        private TextView tvPlatfromAnswer;
        private TextView tvPlatfromAnswerTime;
        private TextView tvPlatfromAnswerContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivServiceHead = itemView.findViewById(R.id.iv_service_head);
            tvCreateName = itemView.findViewById(R.id.tv_create_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvOrderName = itemView.findViewById(R.id.tv_order_name);
            ratingStarViewTotal = itemView.findViewById(R.id.ratingStarView_total);
            tvServiceScore = itemView.findViewById(R.id.tv_service_score);
            tvCompleteDays = itemView.findViewById(R.id.tv_complete_days);
            tvCompletePrice = itemView.findViewById(R.id.tv_complete_price);
            tvNoEvaluateContent = itemView.findViewById(R.id.tv_no_evaluate_content);
            tvEvaluateTime = itemView.findViewById(R.id.tv_evaluate_time);
            flowTagLayout = itemView.findViewById(R.id.flowTagLayout);
            tvEvaluateContent = itemView.findViewById(R.id.tv_evaluate_content);
            rlLayoutPlatfromAnswer = itemView.findViewById(R.id.rl_layout_platfrom_answer);
            tvPlatfromAnswer = itemView.findViewById(R.id.tv_platfrom_answer);
            tvPlatfromAnswerTime = itemView.findViewById(R.id.tv_platfrom_answer_time);
            tvPlatfromAnswerContent = itemView.findViewById(R.id.tv_platfrom_answer_content);

            // Created once per holder, not per bind. It finds the current row's bean through the
            // view tag, so setData must have run before any tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ServerCommentListBean.ContentBean.DataBean bean = (ServerCommentListBean.ContentBean.DataBean) view.getTag();
                    Intent intent = new Intent(mContext, ProjectCenterDetailNewActivity.class);
                    intent.putExtra("orderNo", bean.getOrderNo());
                    mContext.startActivity(intent);
                }
            });
        }

        public void setData(int i) {
            ServerCommentListBean.ContentBean.DataBean bean = mList.get(i);
            // Sets the tag the click listener reads. Without it a tap would see an earlier row's
            // bean or null.
            itemView.setTag(bean);
            tvCreateName.setText(bean.getEnterpriseName());
            tvTime.setText(DateUtil.parseDate(bean.getServerEndTime(), DateUtil.FORMAT_point_yyyy_MM_dd));
            tvOrderName.setText(bean.getOrderName());
            // The score is halved for the star view, so a customer score of 8 gives a rating of 4.
            Float score = Float.valueOf(bean.getCustomerScore());
            ratingStarViewTotal.setRating(score / 2);
            tvServiceScore.setText(bean.getCustomerScore());
            tvCompleteDays.setText(bean.getFinishPeriod() + "天");
            tvCompletePrice.setText("¥" + StringUtils.twoDecimals(bean.getPriceTotal()));
            // With no review text, the review, tags, reply block and end date are hidden and only
            // the empty-review hint shows. Each branch sets the visibility of every one of these
            // views so a recycled row never keeps the previous row's state.
            if (TextUtils.isEmpty(bean.getCustomerContent())) {
                tvNoEvaluateContent.setVisibility(View.VISIBLE);
                tvEvaluateContent.setVisibility(View.GONE);
                tvEvaluateTime.setVisibility(View.GONE);
                flowTagLayout.setVisibility(View.GONE);
                rlLayoutPlatfromAnswer.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvEvaluateTime.setText(DateUtil.parseDate(bean.getCreateTime(), DateUtil.FORMAT_point_yyyy_MM_dd));
                // A new tag adapter is built on every bind and filled after it is attached, so the
                // chips always come from this row's tag values.
                ServiceEvaluateGradeTagAdapter adapter = new ServiceEvaluateGradeTagAdapter(mContext);
                flowTagLayout.setAdapter(adapter);
                adapter.onlyAddAll(bean.getTagValue());
                tvEvaluateContent.setText(bean.getCustomerContent());
                // The reply date and text are filled even when the reply block ends up hidden
                // below.
                tvPlatfromAnswerTime.setText(DateUtil.parseDate(bean.getEvaCreateTime(), DateUtil.FORMAT_point_yyyy_MM_dd));
                tvPlatfromAnswerContent.setText(bean.getEvaContent());
                tvNoEvaluateContent.setVisibility(View.GONE);
                tvEvaluateContent.setVisibility(View.VISIBLE);
                tvEvaluateTime.setVisibility(View.VISIBLE);
                // The chips are shown only when the tag list is non-null and non-empty, although
                // the adapter above was still given the raw value.
                if (bean.getTagValue() != null && bean.getTagValue().size() > 0) {
                    flowTagLayout.setVisibility(View.VISIBLE);
                } else {
                    flowTagLayout.setVisibility(View.GONE);
                }
                // The reply block appears only when the reply text is non-empty, whether or not
                // the review has tags.
                if (TextUtils.isEmpty(bean.getEvaContent())) {
                    rlLayoutPlatfromAnswer.setVisibility(View.GONE);
                } else {
                    rlLayoutPlatfromAnswer.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
