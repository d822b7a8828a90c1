/*
 * Lists refund orders in a RecyclerView, each row showing the refund number, status text, order
 * name, application time and, for some statuses, the refunded amount. addOrUpdate replaces or
 * appends the backing list, and onBindViewHolder reads one DataBean per row. Only the progress
 * text reports taps, through OnBtnClick with the row position, which the owner can map back to an
 * entry with getItemData.
 */
package com.norvotia.c.client.app.adapter.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.RefundBean;
import com.norvotia.c.client.uilts.BidStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款列表适配器
 */
public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.HoderView> {

    /**
     * Never null; an empty list shows no rows and getItemCount returns 0.
     */
    private List<RefundBean.ContentBean.DataBean> mDatas = new ArrayList<>();

    /**
     * 添加或更新
     *
     * @param lists
     */
    public void addOrUpdate(List<RefundBean.ContentBean.DataBean> lists, boolean clear) {
        // clear true replaces the contents and clear false appends; a null list adds nothing but
        // the view is still redrawn.
        if (clear) {
            mDatas.clear();
        }
        if (lists != null) {
            mDatas.addAll(lists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_refund, parent, false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {

        RefundBean.ContentBean.DataBean bean = mDatas.get(position);

        // The label prefixes are added here, while the status text arrives ready-made from the
        // bean as a string rather than being mapped from a code.
        holder.tv_order_no.setText("退款单号：" + bean.getOrderRefundNo());//退款单号
        holder.tv_order_status.setText(bean.getRefundOrderStatusStr());//退款状态
        holder.tv_order_name.setText(bean.getOrderName());//订单标题:String
        holder.tv_time.setText("退款申请时间：" + bean.getCreateTimeStr());//退款申请时间:String

        //状态3、4、5时显示退款金额
        int refundOrderStatus = bean.getRefundOrderStatus();
        // Both branches set visibility because rows are recycled, so a row reused for another
        // status cannot keep an old amount. The amount goes through BidStringUtils.formatValue and
        // gets the ¥ prefix; GONE removes the line's space.
        if (refundOrderStatus == 3 || refundOrderStatus == 4 || refundOrderStatus == 5) {
            holder.tv_money.setVisibility(View.VISIBLE);
            holder.tv_money.setText("退款金额：¥" + BidStringUtils.formatValue(bean.getUserSettleAccount()));//退款金额:number
        } else {
            holder.tv_money.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the row's text views; the progress listener is attached once, when the holder is
     * created.
     */
    class HoderView extends RecyclerView.ViewHolder {

        TextView tv_order_no;//退款单号
        TextView tv_order_status;//退款状态
        TextView tv_order_name;//订单标题:String
        TextView tv_time;//退款申请时间:String
        TextView tv_money;//退款金额:number
        TextView tv_progress;

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View item_view) {
            tv_order_no = item_view.findViewById(R.id.tv_order_no);
            tv_order_status = item_view.findViewById(R.id.tv_order_status);
            tv_order_name = item_view.findViewById(R.id.tv_order_name);
            tv_time = item_view.findViewById(R.id.tv_time);
            tv_money = item_view.findViewById(R.id.tv_money);
            tv_progress = item_view.findViewById(R.id.tv_progress);

            // Only the progress button reports clicks. The position is read at click time; a tap at
            // NO_POSITION (-1) is ignored.
            tv_progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBtnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnBtnClick.btnClick(getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * 获取item数据
     *
     * @param position
     * @return
     */
    public RefundBean.ContentBean.DataBean getItemData(int position) {
        // Returns the same entry as getData; a position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return mDatas.get(position);
    }

    /**
     * 获取item数据
     *
     * @param position
     * @return
     */
    public RefundBean.ContentBean.DataBean getData(int position) {
        return mDatas.get(position);
    }

    /**
     * 按钮事件回调
     */
    private OnBtnClick mOnBtnClick;

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        mOnBtnClick = onBtnClick;
    }

    /**
     * The callback carries only the position, since each row has a single reporting button.
     */
    public interface OnBtnClick {
        /**
         * 按钮事件回调
         *
         * @param position
         */
        void btnClick(int position);
    }

}
