/*
 * Lists the bidders for an order, one row per GwResponseBean.ContentBean.DataBean. Each row shows
 * a name, two deposits with paid or unpaid status, promised days, an overdue penalty, a similar
 * order count, a time, a score and the quoted total. The constructor's list is shared and changed
 * in place by addOrUpdate, which replaces it on pull refresh or appends to it, then redraws all
 * rows. Each row has three actions: the name image opens ServerDetailNewActivity with the server
 * number, the first button opens chat, and the second opens StayOrderDetailActivity with the quote
 * number and the orderKind held since construction.
 */
package com.norvotia.c.client.app.ui.my.myservice.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailNewActivity;
import com.norvotia.c.client.app.ui.my.myservice.StayOrderDetailActivity;
import com.norvotia.c.client.mvp.bean.GwResponseBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class GwAdapter extends RecyclerView.Adapter<GwAdapter.HoderView> {

    private Context context;

    /**
     * Given at construction and passed unchanged to StayOrderDetailActivity as the "orderKind"
     * extra.
     */
    private int orderKind;
    List<GwResponseBean.ContentBean.DataBean> mData;

    public GwAdapter(Context context, List<GwResponseBean.ContentBean.DataBean> mData, int orderKind) {
        this.context = context;
        this.mData = mData;
        this.orderKind = orderKind;
    }

    public void addOrUpdate(List<GwResponseBean.ContentBean.DataBean> dataBeans, boolean isPullRefresh) {
        // Null input is ignored, so a refresh that brings no data keeps the old rows.
        if (dataBeans != null) {
            if (isPullRefresh) {
                mData.clear();
            }
            /**
             * 二次请求添加一些数据
             */
            mData.addAll(dataBeans);
            //刷新整个列表
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gw_list, parent, false);
        return new HoderView(view);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull HoderView holder, final int position) {
        // This listener is recreated on each bind and captures the bound position, unlike the
        // button listeners, which are set once in the holder.
        holder.list_iten_gw_name_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ServerDetailNewActivity.class);
                intent.putExtra("SERVER_NO", mData.get(position).getServerNo());
                context.startActivity(intent);
            }
        });
        holder.tvName.setText(mData.get(position).getServerName());
        // Each amount is turned into text with "%s", passed through StringUtils.twoDecimals and given the
        // yuan sign. The same steps serve both deposits and the quote total.
        holder.tvFwbzj.setText("¥" + StringUtils.twoDecimals(String.format("%s", mData.get(position).getServerEnsureCash())));
        holder.tv_bid_ensure_money.setText("¥" + StringUtils.twoDecimals(String.format("%s", mData.get(position).getBidEnsureCash())));
        // Days are formatted as an integer with the 天 suffix, e.g. 30 gives "30天".
        holder.tvFwcnsc.setText(String.format("%d天", mData.get(position).getCompleteDays()));
        // Builds the penalty rule, e.g. a cycle of 3 and a fine of 50 give "每逾期3个工作日,处罚50元".
        String s = "每逾期" + mData.get(position).getOverduCycle() + "个工作日,处罚" + mData.get(position).getOverduFine() + "元";
        holder.tvFwcnzq.setText(s);
        holder.tvOrderNum.setText(mData.get(position).getSimilarCount() + "单");
        holder.tvTime.setText(mData.get(position).getBidEnsurePayTimeStr());
        // Html.fromHtml colors only the score value. The label around it keeps the view's own text
        // color.
        holder.tvScore.setText(Html.fromHtml("综合评分：<font color=\"#FF7384\">" + mData.get(position).getScore() + "</font>分"));
        // Only 0 counts as unpaid. Every other status shows as paid, with a matching background
        // and text color.
        if (mData.get(position).getServerEnsureCashStatus() == 0) {
            holder.tvFwbzjStatus.setText("未支付");
            holder.tvFwbzjStatus.setBackgroundResource(R.drawable.shape_bg_color_fff6e8);
            holder.tvFwbzjStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff761a));
        } else {
            holder.tvFwbzjStatus.setText("已支付");
            holder.tvFwbzjStatus.setBackgroundResource(R.drawable.shape_bg_color_7488c7);
            holder.tvFwbzjStatus.setTextColor(ContextCompat.getColor(context, R.color.color_7488C7));
        }
        // The bid deposit uses its own pay-state field but follows the same rule and styles as the
        // service deposit above.
        if (mData.get(position).getBidEnsurePayState() == 0) {
            holder.tv_bid_ensure_money_status.setText("未支付");
            holder.tv_bid_ensure_money_status.setBackgroundResource(R.drawable.shape_bg_color_fff6e8);
            holder.tv_bid_ensure_money_status.setTextColor(ContextCompat.getColor(context, R.color.color_ff761a));
        } else {
            holder.tv_bid_ensure_money_status.setText("已支付");
            holder.tv_bid_ensure_money_status.setBackgroundResource(R.drawable.shape_bg_color_7488c7);
            holder.tv_bid_ensure_money_status.setTextColor(ContextCompat.getColor(context, R.color.color_7488C7));
        }
        holder.tvBjze.setText("¥" + StringUtils.twoDecimals(String.format("%s", mData.get(position).getTotalQuoteCash())));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds the row views and sets the two button listeners once per created row. Those listeners
     * work out their row at click time.
     */
    class HoderView extends RecyclerView.ViewHolder {
        private TextView tvFwbzjStatus;
        private TextView tv_bid_ensure_money_status;
        private TextView tvBjze;
        private TextView tvFwcnzq;
        private TextView tvFwcnsc;
        private TextView tvFwbzj;
        private TextView tvScore;
        private TextView tvOrderNum;
        private TextView tvTime;
        private ImageView list_iten_gw_name_img;

        private TextView tvName;
        /**
         * These two buttons only receive listeners here. onBindViewHolder never changes them.
         */
        private TextView tvBtn1, tvBtn2;
        private TextView tv_bid_ensure_money;

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            list_iten_gw_name_img = (ImageView) view.findViewById(R.id.list_iten_gw_name_img);
            tvName = (TextView) view.findViewById(R.id.list_iten_gw_name);
            tvTime = (TextView) view.findViewById(R.id.list_iten_gw_time);
            tvOrderNum = (TextView) view.findViewById(R.id.list_iten_gw_tljdsl);
            tvFwbzj = (TextView) view.findViewById(R.id.list_iten_gw_fwbzj);
            tvFwbzjStatus = (TextView) view.findViewById(R.id.list_iten_gw_fwbzj_status);
            tvFwcnsc = (TextView) view.findViewById(R.id.list_iten_gw_fwcnsc);
            tvFwcnzq = (TextView) view.findViewById(R.id.list_iten_gw_fwcnzq);
            tvBjze = (TextView) view.findViewById(R.id.list_iten_gw_bjze);
            tvBtn1 = (TextView) view.findViewById(R.id.list_item_stay_order_btn_1);
            tvBtn2 = (TextView) view.findViewById(R.id.list_item_stay_order_btn_2);
            tv_bid_ensure_money = view.findViewById(R.id.tv_bid_ensure_money);
            tv_bid_ensure_money_status = view.findViewById(R.id.tv_bid_ensure_money_status);
            tvScore = view.findViewById(R.id.tv_score);
            tvBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens chat with only the context, so the action is the same for every row.
                    OpenChatUtils.openChat(context);
                }
            });
            tvBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the right row is used even after
                    // items move. NO_POSITION, e.g. during a removal, ends the click.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    GwResponseBean.ContentBean.DataBean dataBean = mData.get(pos);
                    Intent intent = new Intent(context, StayOrderDetailActivity.class);
                    // The quote number goes under the activity's EXTRA_QUOTENO key, and orderKind
                    // goes under a plain string key.
                    intent.putExtra(StayOrderDetailActivity.EXTRA_QUOTENO, dataBean.getQuoteNo());
                    intent.putExtra("orderKind", orderKind);
                    context.startActivity(intent);
                }
            });
        }
    }
}
