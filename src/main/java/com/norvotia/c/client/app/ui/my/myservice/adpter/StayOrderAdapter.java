/*
 * Lists orders waiting for a consultant choice, showing the number, name, quote range, quoter and
 * follower counts, and an HTML countdown. Tapping a row or the second button both go through
 * toSelecGw. toSelecGw opens SelcetGwActivity with the order number when at least one quote
 * exists, and shows a toast otherwise. The first button opens chat through OpenChatUtils. update
 * replaces the contents of the list passed to the constructor, so the adapter and the caller share
 * one list.
 */
package com.norvotia.c.client.app.ui.my.myservice.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.my.myservice.SelcetGwActivity;
import com.norvotia.c.client.mvp.bean.StayOrderResponseBean;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.List;

public class StayOrderAdapter extends RecyclerView.Adapter<StayOrderAdapter.HoderView> {
    private Context context;
    /**
     * Held by reference; update clears and refills this same list.
     */
    private List<StayOrderResponseBean.ContentBean> mDatas;

    public StayOrderAdapter(Context con, List<StayOrderResponseBean.ContentBean> data) {
        this.context = con;
        this.mDatas = data;
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stay_order_list, parent, false);
        return new HoderView(view);
    }

    public void update(List<StayOrderResponseBean.ContentBean> data) {
        // A null list leaves the current rows in place; otherwise all old rows are replaced, not
        // appended to.
        if (data == null) return;
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * String.format with %d uses the default locale here, and the annotation tells lint to accept
     * that.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {
        holder.tvNameNO.setText(mDatas.get(position).getOrderNo());

        holder.tvName.setText(mDatas.get(position).getOrderName());

        // Shows the quote range as ¥min~max, each amount passed through StringUtils.twoDecimals.
        holder.tvPriceQujian.setText(String.format("¥%s~%s", StringUtils.twoDecimals(mDatas.get(position).getMinQuoteAmount() + ""), StringUtils.twoDecimals(mDatas.get(position).getMaxQuoteAmount() + "")));

        holder.tvZbrs.setText(String.format("%d人", mDatas.get(position).getQuoteServerCount()));

        holder.tvGzrs.setText(String.format("%d人", mDatas.get(position).getAttentionCount()));

        // Html.fromHtml lets markup in the string from getDay style the countdown text.
        holder.tvCountDown.setText(Html.fromHtml(mDatas.get(position).getDay()));

        // The second button shows only when someone has quoted, and a zero or negative count hides
        // it. A tap on the row still reaches toSelecGw and gets the toast.
        if (mDatas.get(position).getQuoteServerCount() <= 0) {
            holder.tvBtn2.setVisibility(View.GONE);
        } else {
            holder.tvBtn2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * An inner, non-static class, so its listeners can reach context and toSelecGw on the adapter;
     * the views are looked up once per holder.
     */
    class HoderView extends RecyclerView.ViewHolder {
        TextView tvNameNO;//订单号

        TextView tvCountDown;//倒计时
        TextView tvName;//订单名称
        TextView tvPriceQujian;//价格区间
        TextView tvZbrs;//报价人数
        TextView tvGzrs;//关注人数
        TextView tvBtn1;//打开聊天
        TextView tvBtn2;//选择顾问

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            tvNameNO = view.findViewById(R.id.list_item_stay_order_no);
            tvCountDown = view.findViewById(R.id.list_item_stay_order_countdown);
            tvName = view.findViewById(R.id.list_item_stay_order_name);
            tvPriceQujian = view.findViewById(R.id.list_item_stay_order_price_qj);
            tvZbrs = view.findViewById(R.id.list_item_stay_order_zbrs);
            tvGzrs = view.findViewById(R.id.list_item_stay_order_gzrs);
            tvBtn1 = view.findViewById(R.id.list_item_stay_order_btn_1);
            tvBtn2 = view.findViewById(R.id.list_item_stay_order_btn_2);

            // Listeners are set once per holder, so getAdapterPosition is read at tap time rather
            // than fixed at bind time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toSelecGw(getAdapterPosition());
                }
            });

            tvBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenChatUtils.openChat(context);
                }
            });

            tvBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toSelecGw(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Shared by row taps and second-button taps. NO_POSITION, which comes back while the holder is
     * detached or its item is being removed, ends the call with no action.
     */
    private void toSelecGw(int position) {
        //前往选择顾问
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        StayOrderResponseBean.ContentBean bean = mDatas.get(position);
        // Uses the count from the bean at tap time. A count of 2 opens SelcetGwActivity with the
        // order number as EXTRA_ORDERNO; a count of 0 shows the toast.
        if (bean.getQuoteServerCount() > 0) {
            //有顾问报价
            String orderno = bean.getOrderNo();
            Intent intent = new Intent(context, SelcetGwActivity.class);
            intent.putExtra(SelcetGwActivity.EXTRA_ORDERNO, orderno);
            context.startActivity(intent);
        } else {
            ToastUtil.getInstance().showToast(context, "暂时还没有服务者竞标");
        }
    }
}
