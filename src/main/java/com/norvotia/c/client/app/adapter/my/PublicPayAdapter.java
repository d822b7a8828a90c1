/*
 * Shows payment records, each with a reference number, status label, amount and business-type
 * label, and opens a detail screen when a row is tapped. Data arrives through setData, which
 * replaces the list, or addData, which appends to it. Binding reads the list by position.
 */
package com.norvotia.c.client.app.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.pay.activity.PublicPayDetalActivity;
import com.norvotia.c.client.mvp.bean.PublicPayListBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PublicPayListBean.ContentBean.ListBean> mList;

    public PublicPayAdapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_public_pay, parent, false);
        return new Viewhoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Viewhoder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Viewhoder extends RecyclerView.ViewHolder {
        private TextView tvOrderNum, tvProjectType, tvPayStatus, tvPayMoney;
        /**
         * Same view as the one passed to super, used here as the whole row's tap target.
         */
        private View itemView;

        public Viewhoder(View itemView) {
            super(itemView);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvProjectType = itemView.findViewById(R.id.tv_project_type);
            tvPayStatus = itemView.findViewById(R.id.tv_pay_status);
            tvPayMoney = itemView.findViewById(R.id.tv_pay_money);
            this.itemView = itemView;
        }

        public void setData(int position) {
            PublicPayListBean.ContentBean.ListBean payBean = mList.get(position);
            tvOrderNum.setText(payBean.getRefNo());

            // Audit status 0 and 1 each get their own label. Any other value, negatives included,
            // shows the completed label.
            if (payBean.getAuditStatus() == 0) {
                tvPayStatus.setText("汇款中");
            } else if (payBean.getAuditStatus() == 1) {
                tvPayStatus.setText("部分完成");
            } else {
                tvPayStatus.setText("完成");
            }

            // The amount goes through StringUtils.twoDecimals and gets a yuan sign in front.
            tvPayMoney.setText("¥" + StringUtils.twoDecimals((payBean.getPayCost())));
            // Business type 1 gets the deposit label, and every other value gets the paid-quote
            // label.
            if (payBean.getBussType() == 1) {
                tvProjectType.setText("招标保证金");
            } else {
                tvProjectType.setText("报价实付");
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PublicPayDetalActivity.class);
                    // The whole bean travels as an extra under the key publicpay, so its class has
                    // to be Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("publicpay", payBean);

                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Appends and notifies only when given at least one item. Null or empty input leaves the list
     * as it was.
     */
    public void addData(List<PublicPayListBean.ContentBean.ListBean> list) {
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears first and always notifies, so a null or empty argument shows an empty list.
     */
    public void setData(List<PublicPayListBean.ContentBean.ListBean> list) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
