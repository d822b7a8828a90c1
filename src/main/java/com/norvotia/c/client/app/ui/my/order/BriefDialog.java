/*
 * Builds and shows a bottom-anchored dialog that lists paid order items in a RecyclerView. Set it
 * up fluently: call builder(activity) first, because it creates the dialog and the list view. Then
 * call withList and withStatus. show() displays the dialog. The inner adapter reads the dialog's
 * status field when each row is bound, not when the adapter is created. So withStatus can come
 * before or after withList, as long as it comes before the rows are drawn. Each row decides which
 * amount lines to show from status and the item's deposit.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.OrderDetailBean;
import com.norvotia.c.client.uilts.BidStringUtils;

import java.util.List;

public class BriefDialog {
    private Activity activity;
    private Dialog dialog;
    /**
     * Created in builder(), so withList fails if it is called before builder().
     */
    RecyclerView recyclerView;
    ImageView img_cancel;
    private List<OrderDetailBean.ContentBean.PaidInformation4CustomerCenterBean.PaidInformationDetail4CustomerCentersBean> list;
    /**
     * Read by the adapter at bind time. A value of 30 or more switches rows to showing the total
     * and coupon lines. It defaults to 0 when withStatus is never called.
     */
    private int status;

    /**
     * Must be called before any other method here, because every setter dereferences the dialog or
     * recyclerView it creates.
     */
    public BriefDialog builder(Activity activity) {

        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_brief, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The list is forced to full width and content height, overriding whatever size the
        // inflated layout gave it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);

        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);

        // 取消
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // 定义Dialog布局和参数
        dialog = new Dialog(activity, R.style.CenterDialogStyle);
        dialog.setContentView(view);
        // The dialog sits at the bottom of the screen, and below its width is set to the full
        // display width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // 调整dialog背景大小
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);

        // By default the back key does not dismiss it. Only the cancel icon closes it unless
        // setCancelable(true) is called afterwards.
        dialog.setCancelable(false);
        return this;
    }

    public BriefDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BriefDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public BriefDialog withList(List<OrderDetailBean.ContentBean.PaidInformation4CustomerCenterBean.PaidInformationDetail4CustomerCentersBean> list) {
        this.list = list;

        // The adapter keeps the same list reference, so a null list only fails later, when the
        // RecyclerView asks for the item count.
        BriefAdapter adapter = new BriefAdapter(activity, list);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        return this;
    }

    public BriefDialog withStatus(int status) {
        this.status = status;
        return this;
    }

    public void show() {
        // The null check only covers the case where builder() was never called. In that case
        // show() does nothing.
        if (dialog != null) {
            dialog.show();
        }
    }


    class BriefAdapter extends RecyclerView.Adapter<BriefAdapter.VH> {
        private List<OrderDetailBean.ContentBean.PaidInformation4CustomerCenterBean.PaidInformationDetail4CustomerCentersBean> list;
        private Context context;

        public BriefAdapter(Context context, List<OrderDetailBean.ContentBean.PaidInformation4CustomerCenterBean.PaidInformationDetail4CustomerCentersBean> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_brief, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            OrderDetailBean.ContentBean.PaidInformation4CustomerCenterBean.PaidInformationDetail4CustomerCentersBean bean = list.get(position);
            holder.tv_product_name.setText(bean.getBizName());
            double deposit = bean.getDeposit();
            // The deposit line is hidden when the deposit is zero or negative. For example, a
            // deposit of 0 hides the line, while 50 shows it with a ¥ prefix.
            holder.tv_item_1.setText("¥" + BidStringUtils.formatValue(deposit));

            if (deposit <= 0) {
                holder.ll_item_1.setVisibility(View.GONE);
            } else {
                holder.ll_item_1.setVisibility(View.VISIBLE);
            }

            // The root and name are made visible again on each bind, because a recycled holder may
            // have had them hidden by an earlier row.
            holder.ll_layout_root.setVisibility(View.VISIBLE);
            holder.tv_product_name.setVisibility(View.VISIBLE);

            // Example: with status 30 and a deposit of 0, the deposit line is hidden but the total
            // and coupon lines are shown. With status 20 and a deposit of 0, the whole row body
            // and the product name are hidden. With status 20 and a deposit of 50, only the
            // deposit line remains.
            if(status>=30){
                double totalAmount = bean.getTotalAmount();

                holder.tv_item_2.setText("¥" + BidStringUtils.formatValue(totalAmount));
                holder.tv_item_3.setText("¥" + BidStringUtils.formatValue(bean.getConponFee()));

                holder.ll_item_2.setVisibility(View.VISIBLE);
                holder.ll_item_3.setVisibility(View.VISIBLE);
            }else if (deposit <= 0) {
                holder.ll_layout_root.setVisibility(View.GONE);
                holder.tv_product_name.setVisibility(View.GONE);
            } else {
                holder.ll_item_2.setVisibility(View.GONE);
                holder.ll_item_3.setVisibility(View.GONE);
            }


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class VH extends RecyclerView.ViewHolder {
            //这儿定义body中需要动态变化的部分的view
            TextView tv_product_name;
            RelativeLayout ll_item_1;
            RelativeLayout ll_item_2;
            RelativeLayout ll_item_3;
            TextView tv_item_1, tv_item_2, tv_item_3;
            LinearLayout ll_layout_root;

            public VH(View itemView) {
                super(itemView);
                tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);

                ll_item_1 = (RelativeLayout) itemView.findViewById(R.id.ll_item_1);
                ll_item_2 = (RelativeLayout) itemView.findViewById(R.id.ll_item_2);
                ll_item_3 = (RelativeLayout) itemView.findViewById(R.id.ll_item_3);

                tv_item_1 = (TextView) itemView.findViewById(R.id.tv_item_1);

                tv_item_2 = (TextView) itemView.findViewById(R.id.tv_item_2);
                tv_item_3 = (TextView) itemView.findViewById(R.id.tv_item_3);

                ll_layout_root = (LinearLayout) itemView.findViewById(R.id.ll_layout_root);
            }
        }
    }
}
