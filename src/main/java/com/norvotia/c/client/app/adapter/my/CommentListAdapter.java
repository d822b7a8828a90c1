/*
 * Lists finished-service evaluation records. setData replaces the list and addData appends a
 * further page; both then redraw every row. Each row shows the order name, a completion time
 * parsed into a date format, and a price with a smaller currency sign. It also has a detail link
 * that opens CommentDetailActivity with the order number under the extra "OrderNo". Rows with
 * orderKind 1 hide the kind icon and set the name's left margin to 15dp; other rows show the icon
 * and restore the margin the layout had when the holder was created.
 */
package com.norvotia.c.client.app.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.my.comment.CommentDetailActivity;
import com.norvotia.c.client.mvp.bean.EvaluateListBean;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<EvaluateListBean.ContentBean.DataBean> mList;

    public CommentListAdapter(Context context){
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, viewGroup, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHodler)viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHodler extends RecyclerView.ViewHolder{
        private ImageView ivOrderKind;
        private TextView tvOrderName;
        private TextView tvTime;
        private TextView tvOrderPrice;
        private TextView tvLookDetail;
        private int nameLeftMargin;

        public ViewHodler(View view) {
            super(view);
            ivOrderKind = view.findViewById(R.id.iv_order_kind);
            tvOrderName = view.findViewById(R.id.tv_order_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvOrderPrice = view.findViewById(R.id.tv_order_price);
            tvLookDetail = view.findViewById(R.id.tv_look_detail);
            // Read once from the freshly inflated layout, so setData can put the margin back after
            // the holder was recycled from a kind-1 row that changed it.
            nameLeftMargin = ((ViewGroup.MarginLayoutParams) tvOrderName.getLayoutParams()).leftMargin;
        }

        public void setData(int position) {
            final EvaluateListBean.ContentBean.DataBean dataBean = mList.get(position);
            tvOrderName.setText(dataBean.getOrderName());
            if (dataBean.getOrderKind() == 1){
                ivOrderKind.setVisibility(View.GONE);
                // This cast requires the name's parent in item_comment_list to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvOrderName.getLayoutParams();
                // Converts 15 density-independent pixels to pixels for the current screen.
                lp.leftMargin = ScreenUtils.dip2px(mContext,15);
                tvOrderName.setLayoutParams(lp);
            }else{
                ivOrderKind.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams nameLp = (ViewGroup.MarginLayoutParams) tvOrderName.getLayoutParams();
                nameLp.leftMargin = nameLeftMargin;
                tvOrderName.setLayoutParams(nameLp);
            }
            // The label prefix is joined with the server end time after DateUtil reformats it.
            tvTime.setText("服务完成时间：" + DateUtil.parseDate(dataBean.getServerEndTimeStr(),DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1));

            // Only the first character, the currency sign, is drawn at 60% size. If twoDecimals returns
            // "12.50", the text is "¥12.50" with a smaller "¥".
            String stringPrice = "¥" + StringUtils.twoDecimals(dataBean.getPriceTotal());
            SpannableStringBuilder builder = new SpannableStringBuilder(stringPrice);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
            builder.setSpan(sizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvOrderPrice.setText(builder);

            // A new listener is set on each bind so that it captures this row's bean, not the bean
            // of an earlier row in a recycled holder.
            tvLookDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CommentDetailActivity.class);
                    intent.putExtra("OrderNo",dataBean.getOrderNo());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * A null or empty list leaves the adapter empty. Elements are copied into the adapter's own
     * list, so later edits to the argument list do not show up.
     */
    public void setData(List<EvaluateListBean.ContentBean.DataBean> mList) {
        this.mList.clear();
        if(mList != null && mList.size() > 0){
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows; the full redraw runs even when nothing was added.
     */
    public void addData(List<EvaluateListBean.ContentBean.DataBean> mList) {
        if(mList != null && mList.size() > 0){
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }
}
