/*
 * Shows a list of order beans in a RecyclerView and routes taps on each row to other screens. The
 * adapter keeps the list passed in, and addOrUpdate replaces or appends to it before redrawing
 * everything. Each row takes its name from the bean, and its adviser name, days, price and
 * countdown from the work record. Tapping the row or the second button opens
 * ServeringOrderDetailActivity with the order number and a page index of 0 or 2. The first button
 * calls Udesk.open.
 */
package com.norvotia.c.client.app.ui.my.myservice.adpter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.im.Udesk;
import com.norvotia.c.client.app.ui.my.myservice.ServeringOrderDetailActivity;
import com.norvotia.c.client.mvp.bean.OrderListResponse;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class ServeringOrderAdapter extends RecyclerView.Adapter<ServeringOrderAdapter.HoderView> {

    private Context context;
    /**
     * The caller's list is held, not copied, and addOrUpdate changes it in place, so the caller
     * sees every change.
     */
    private List<OrderListResponse.ContentBean.DataBean> mDatas;

    public ServeringOrderAdapter(Context context, List<OrderListResponse.ContentBean.DataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * With add true the list is replaced; otherwise the new items are appended. For example, 10
     * rows plus a 5-item list give 5 rows when add is true and 15 when false. A null or empty list
     * returns early, so the current rows stay even when a refresh returns nothing.
     */
    public void addOrUpdate(List<OrderListResponse.ContentBean.DataBean> list, boolean add) {
        if (list != null && list.size() > 0) {
            if (add) mDatas.clear();
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params resolve.
        return new HoderView(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_servering_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView hoderView, int i) {
        // A null item skips its setters, so those views keep what the recycled holder last
        // showed. A null work record clears its views.
        OrderListResponse.ContentBean.DataBean bean = mDatas.get(i);
        if (bean != null) {
            OrderListResponse.ContentBean.DataBean.OrdersWorkListVoBean orderWork = bean.getOrdersWorkListVo();
            hoderView.tvName.setText(bean.getOrderName());
            if (orderWork != null) {
                hoderView.tvGWName.setText(orderWork.getServerName());
                // The day count gets 天 appended, so 7 becomes "7天".
                hoderView.tvFwcnwcsj.setText(orderWork.getCompleteDays() + "天");
                hoderView.tvFwzbj.setText("￥" + StringUtils.twoDecimals("" + orderWork.getTotalQuoteCash()));
                // The countdown is parsed as HTML, so markup in getDay becomes styled text.
                hoderView.tvCountDown.setText(Html.fromHtml(orderWork.getDay()));
            } else {
                hoderView.tvGWName.setText("");
                hoderView.tvFwcnwcsj.setText("");
                hoderView.tvFwzbj.setText("");
                hoderView.tvCountDown.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class HoderView extends RecyclerView.ViewHolder {
        TextView tvGWName;
        TextView tvCountDown;
        TextView tvName;
        TextView tvFwcnwcsj;
        TextView tvFwzbj;

        TextView tvBtn1;
        TextView tvBtn2;

        public HoderView(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            tvGWName = view.findViewById(R.id.list_item_servering_order_gw_name);
            tvCountDown = view.findViewById(R.id.list_item_servering_order_countdown);

            tvName = view.findViewById(R.id.list_item_servering_order_name);
            tvFwcnwcsj = view.findViewById(R.id.list_item_servering_order_fwcnwcsj);
            tvFwzbj = view.findViewById(R.id.list_item_servering_order_fwzbj);

            tvBtn1 = view.findViewById(R.id.list_item_servering_order_btn1);
            tvBtn2 = view.findViewById(R.id.list_item_servering_order_btn2);

            // A tap on the row asks for page 0; the second button asks for page 2.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetai(0);
                }
            });
            tvBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Udesk.open(context);
                }
            });
            tvBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetai(2);
                }
            });
        }

        private void toDetai(int index) {
            // NO_POSITION means the holder is no longer tied to an item, as during removal. The
            // tap is dropped instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The position is read at tap time, so the bean matches the current list, not the list
            // at bind time.
            OrderListResponse.ContentBean.DataBean bean = mDatas.get(getAdapterPosition());
            Intent intent = new Intent(context, ServeringOrderDetailActivity.class);
            intent.putExtra(ServeringOrderDetailActivity.EXTRA_ORDERNO, bean.getOrderNo());
            intent.putExtra(ServeringOrderDetailActivity.EXTRA_POS, index);
            // The server user id extra is added only when a quote exists; otherwise the detail
            // screen gets no such extra.
            if (bean.getOrderQuoteVo() != null) {
                intent.putExtra(ServeringOrderDetailActivity.EXTRA_SERVER_USERID, bean.getOrderQuoteVo().getServerNo());
            }
            context.startActivity(intent);
        }
    }


}
