/*
 * Shows a RecyclerView list of orders for invoicing. Each row has a name, a status label decoded
 * from a numeric order status, an invoice amount and an action button. The constructor keeps the
 * list it is given, and addOrUpdate changes that list in place, so it must be modifiable. The
 * action button checks the row's receipt state at tap time and then opens the invoice request
 * screen, shows a toast, or opens the invoice details screen.
 */
package com.norvotia.c.client.app.adapter.receipt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.my.order.CheckAnInvoiceActivity;
import com.norvotia.c.client.app.ui.my.order.OpenInvoicActivity;
import com.norvotia.c.client.mvp.bean.ReceiptListBean;
import com.norvotia.c.client.uilts.BidStringUtils;

import java.util.List;

public class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.HolderView> {
    private Context context;
    List<ReceiptListBean.ContentBean.DataBean> mData;

    public ReceiptAdapter(Context context, List<ReceiptListBean.ContentBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * Appends a new page, or replaces everything when isClearAll is true. A null list is ignored
     * entirely, so neither the clear nor the refresh happens, while an empty list with isClearAll
     * true still empties the adapter.
     */
    public void addOrUpdate(List<ReceiptListBean.ContentBean.DataBean> list, boolean isClearAll) {
        if (list != null) {
            if (isClearAll)
                mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ReceiptAdapter.HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt_list, parent, false);
        return new HolderView(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiptAdapter.HolderView holder, int position) {
        ReceiptListBean.ContentBean.DataBean bean = mData.get(position);
        // Order kind 2 shows the image_duo marker and every other kind hides it. Both branches are
        // needed because holders are reused across rows.
        if (bean.getOrderKind() == 2) {
            holder.image_duo.setVisibility(View.VISIBLE);
        } else {
            holder.image_duo.setVisibility(View.GONE);
        }
        holder.tv_order_name.setText(bean.getOrderName());
        // Fallback label for any status code not listed below, so 60 or 90 both display "待确认".
        String statusName = "待确认";
        switch (bean.getOrderStatus()) {
            case 0:
                statusName = "待付保证金";
                break;
            case 1:
                statusName = "已关闭";
                break;
            case 10:
                statusName = "审批中";
                break;
            case 20:
                statusName = "招标中";
                break;
            case 30:
                statusName = "待付全款";
                break;
            case 40:
                statusName = "等待服务";
                break;
            case 50:
                statusName = "服务中";
                break;
            case 70:
                statusName = "退款中";
                break;
            case 80:
                statusName = "待验收";
                break;
            case 96:
                statusName = "订单取消";
                break;
            case 97:
                statusName = "订单全部退单";
                break;
            case 98:
                statusName = "订单部分完成";
                break;
            case 99:
                statusName = "订单全部完成";
                break;
            default:
                break;
        }
        holder.tv_order_status.setText(statusName);
        int isReceipt = bean.getIsReceipt();
        // In state 0 the amount shown is the still-invoiceable amount; in states 1 and 2 it is the
        // amount already invoiced.
        if (isReceipt == 0) {
            holder.tv_bt_status.setText("发票申请");
            holder.tv_money.setText("开票金额：¥" + BidStringUtils.formatValue(bean.getAbleReceiptAmount()));
        } else if (isReceipt == 1) {
            holder.tv_bt_status.setText("开票中");
            holder.tv_money.setText("开票金额：¥" + BidStringUtils.formatValue(bean.getReceiptedAmount()));
        } else if (isReceipt == 2) {
            holder.tv_bt_status.setText("发票详情");
            holder.tv_money.setText("开票金额：¥" + BidStringUtils.formatValue(bean.getReceiptedAmount()));
        }
        // A new listener is attached on every bind so it closes over this row's bean. It rereads
        // getIsReceipt when tapped rather than using the value read above.
        holder.tv_bt_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getIsReceipt() == 0) {
                    Intent intent = new Intent(context, OpenInvoicActivity.class);
                    intent.putExtra("orderNo", bean.getOrderNo());
                    // The amount is passed as a string built by concatenation, so 120.5 arrives as
                    // "120.5" without the formatting used on screen.
                    intent.putExtra("orderAmount", "" + bean.getAbleReceiptAmount());
                    context.startActivity(intent);
                } else if (bean.getIsReceipt() == 1) {
                    Toast.makeText(context, "开票中", Toast.LENGTH_LONG).show();
                } else if (bean.getIsReceipt() == 2) {
                    CheckAnInvoiceActivity.startCheckAnInvoiceActivity(context, bean.getOrderNo(), "");
                }

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count reflects the caller's changes, but the view
        // only redraws after a notify call.
        return mData.size();
    }


    /**
     * Looks up the five row views once per inflated layout so binding does not repeat
     * findViewById.
     */
    class HolderView extends RecyclerView.ViewHolder {
        ImageView image_duo;
        TextView tv_order_name;
        TextView tv_order_status;
        TextView tv_bt_status;
        TextView tv_money;

        public HolderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            image_duo = view.findViewById(R.id.image_duo);
            tv_order_name = view.findViewById(R.id.tv_order_name);
            tv_order_status = view.findViewById(R.id.tv_order_status);
            tv_money = view.findViewById(R.id.tv_money);
            tv_bt_status = view.findViewById(R.id.tv_bt_status);
        }
    }
}
