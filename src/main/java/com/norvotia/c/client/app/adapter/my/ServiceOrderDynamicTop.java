/*
 * Shows a list of order acceptance items, each with a product name, a status tag, a description
 * line and a check button whose text, colors and enabled state follow the item's detail status.
 * The host fills the rows through setData(List), which copies the items into mList and redraws.
 * Every bound row then reads its item from mList by position. Tapping an enabled check button
 * passes that row's item to the OnCheckDetailListener registered with setOnCheckDetailListener.
 */
package com.norvotia.c.client.app.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.OrderAcceptanceListBean;
import com.norvotia.c.client.uilts.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with one row type; it shows no rows until setData is given a non-empty list.
 */
public class ServiceOrderDynamicTop extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * Items in display order; created empty and refilled only by setData(List).
     */
    private List<OrderAcceptanceListBean.ContentBean> mList;
    /**
     * Gets the item behind a tapped check button; null until setOnCheckDetailListener is called.
     */
    private OnCheckDetailListener onCheckDetailListener;

    public ServiceOrderDynamicTop(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout; attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_verify_list, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvProductName, tvStatus, tvDesc, tvCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvCheck = itemView.findViewById(R.id.tv_check);
        }

        /**
         * Each listed status sets the button's text, enabled state, color and background as well
         * as the tag's visibility and the description, so a recycled row keeps nothing from the
         * item it showed before.
         */
        public void setData(int position) {
            tvProductName.setText(mList.get(position).getProductName());
            // 订单详细状态
            //0待验收，1已提交，2验收成功，3、4已取消；0不能点击 其余可以点击
            switch (mList.get(position).getOrderDetailStatus()){
                case 0:
                    tvCheck.setText("查看验收");
                    tvStatus.setVisibility(View.GONE);
                    tvDesc.setText("服务者还未提交验收成果");
                    tvCheck.setEnabled(false);
                    tvCheck.setTextColor(mContext.getResources().getColor(R.color.color_8C9FAA));
                    tvCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bt_circle_gray));
                    break;
                case 1:
                    tvCheck.setText("查看验收");
                    tvStatus.setVisibility(View.GONE);
                    tvDesc.setText("服务者已提交工作成果，您可以验收了");
                    tvCheck.setEnabled(true);
                    tvCheck.setTextColor(mContext.getResources().getColor(R.color.color_3D7EFF));
                    tvCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_button_blue_stroke));
                    // Alpha 40 out of 255 leaves the button background about 16% opaque for this
                    // status.
                    tvCheck.getBackground().setAlpha(40);
                    break;
                case 2:
                    tvCheck.setText("查看");
                    tvStatus.setText("验收成功");
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bg_corner_eef1f8_10));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_7488C7));
                    // Accepted and cancelled items show the acceptance confirmation time,
                    // formatted by DateUtil from acceptEnsureTime.
                    tvDesc.setText("确认时间：" + DateUtil.timeStamp2Date(mList.get(position).getAcceptEnsureTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1));
                    tvCheck.setEnabled(true);
                    tvCheck.setTextColor(mContext.getResources().getColor(R.color.color_3D7EFF));
                    tvCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_button_blue_stroke));
                    break;
                case 3:
                case 4:
                    tvCheck.setText("查看");
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已取消");
                    tvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bg_corner_ececec_10));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    tvDesc.setText("确认时间：" + DateUtil.timeStamp2Date(mList.get(position).getAcceptEnsureTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1));
                    tvCheck.setEnabled(true);
                    tvCheck.setTextColor(mContext.getResources().getColor(R.color.color_3D7EFF));
                    tvCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_button_blue_stroke));


                    break;
            }
            // A new listener replaces the recycled row's old one on every bind and captures this
            // position, reading the item from mList only when tapped. onCheckDetailListener is
            // called without a null check, so it must be set before any enabled button can be
            // tapped.
            tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheckDetailListener.onCheckDetail(mList.get(position));
                }
            });

            }

        }

        /**
         * Replaces the rows only for a non-empty list; null or an empty list keeps the current
         * rows, yet notifyDataSetChanged still redraws them. Items are copied into mList, so later
         * adds or removes on the caller's list do not show here.
         */
        public void setData(List<OrderAcceptanceListBean.ContentBean> list) {
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
            }
            notifyDataSetChanged();
        }

        /**
         * Callback for the check button, given the ContentBean of the tapped row.
         */
        public interface OnCheckDetailListener {
            void onCheckDetail(OrderAcceptanceListBean.ContentBean contentBean);

        }
       public void setOnCheckDetailListener(OnCheckDetailListener listener){
            this.onCheckDetailListener=listener;
        }

    }
