/*
 * Lists the service providers who bid in the bidding center. Each row shows the provider's name, a
 * star rating and numeric score, the overdue-penalty promise, a pay date and a head picture.
 * Tapping a row opens ServerDetailNewActivity with the provider's serverNo. setData replaces the
 * rows and addData appends more; both copy into mList, which every bind reads by position.
 */
package com.norvotia.c.client.app.adapter.procenter;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailNewActivity;
import com.norvotia.c.client.mvp.bean.AdviserListBean;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.view.widget.GlideRoundTransform;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投标中心 服务者列表
 */
public class BidsCenterBidsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Providers in display order; replaced by setData, extended by addData.
     */
    private List<AdviserListBean.Content.Data> mList;

    public BidsCenterBidsAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Single row type, so viewType is unused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bidscenter_service, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHodler viewHolder = (ViewHodler) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHodler extends RecyclerView.ViewHolder {

        private RelativeLayout rlLayout;
        private ImageView ivServiceHead;
        private TextView tvServiceName;
        private RatingStarView ratingStarView;
        private TextView tvServiceBidscount;
        private TextView tvServiceCommit;
        private TextView tvTime;


        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            rlLayout = itemView.findViewById(R.id.rl_layout);
            ivServiceHead = itemView.findViewById(R.id.iv_service_head);
            tvServiceName = itemView.findViewById(R.id.tv_service_name);
            ratingStarView = itemView.findViewById(R.id.ratingStarView);
            // The view with id tv_service_price holds the overdue-penalty promise text.
            tvServiceBidscount = itemView.findViewById(R.id.tv_service_price);
            tvServiceCommit = itemView.findViewById(R.id.tv_service_commit);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        public void setData(int position) {
            // Final so the click listener below can capture this row's provider.
            final AdviserListBean.Content.Data data = mList.get(position);
            Float score = Float.valueOf(data.score);
            // The star view gets half the score: a score of 9.0 sets a rating of 4.5, while
            // tvServiceCommit below shows the unhalved value as text, "9.0".
            ratingStarView.setRating(score / 2);
            tvServiceName.setText(data.serverName);
            String overduFine = BidStringUtils.formatValue(Double.valueOf(data.overduFine));
            // With overduCycle 3 and a fine formatted as 50, the line reads
            // "服务者承诺：每逾期3个工作日，扣除50元".
            tvServiceBidscount.setText("服务者承诺：每逾期" + data.overduCycle + "个工作日，扣除" + overduFine + "元");
        tvServiceCommit.setText(score+"");
            // With no pay time the text is cleared.
            if (!TextUtils.isEmpty(data.bidEnsurePayTimeStr)) {
                String time = DateUtil.timeStamp2Date(data.bidEnsurePayTimeStr, DateUtil.FORMAT_point_yyyy_MM_dd);
                tvTime.setText(time);
            } else {
                tvTime.setText("");
            }

            // A showPic of 1 loads headPic with 3 dp rounded corners. If that load fails, it falls
            // back to the boy picture for sex 1 and the girl picture for any other value.
            if (data.showPic == 1) {
                RequestOptions options = new RequestOptions();
                options.transform(new GlideRoundTransform(ScreenUtils.dip2px(mContext, 3)));
                if (data.sex == 1) {
                    options.error(R.drawable.good_service_boy);
                } else {
                    options.error(R.drawable.good_service_girl);
                }
                Glide.with(mContext).load(data.headPic).apply(options).into(ivServiceHead);
            } else {
                // Clearing cancels any Glide load still running for this recycled view, so it
                // cannot replace the default picture set next.
                Glide.with(mContext).clear(ivServiceHead);
                if (data.sex == 1) {
                    ivServiceHead.setImageResource(R.drawable.good_service_boy);
                } else {
                    ivServiceHead.setImageResource(R.drawable.good_service_girl);
                }
            }
            // Rebinding replaces the listener, so a tap always opens the provider last bound to
            // this row.
            rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ServerDetailNewActivity.class);
                    intent.putExtra("SERVER_NO", data.serverNo);
                    mContext.startActivity(intent);
                }
            });

        }
    }

        /**
         * A null or empty list keeps the current rows but still redraws them; otherwise the rows
         * are replaced by the list's items, copied into mList.
         */
        public void setData(List<AdviserListBean.Content.Data> list) {
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
            }
            notifyDataSetChanged();
        }

        /**
         * Appends a further page after the existing rows; null or empty adds nothing.
         * notifyDataSetChanged rebinds every row, not only the new ones.
         */
        public void addData(List<AdviserListBean.Content.Data> list) {
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            notifyDataSetChanged();
        }
    }
