/*
 * Fills a RecyclerView with balance records. Each row shows the record's remark and time, a signed
 * amount coloured by its sign, an optional source tag chosen by trade mode, and a view shown only
 * on the first row. The inner ViewHolder reads the adapter's context and list directly. Because
 * getItemCount reads the list's size on every call, the list must stay non-null and the adapter
 * must be notified when it changes.
 */
package com.norvotia.c.client.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.BalanceRecordModel;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class BalanceRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Kept as the caller's list reference; rows are read from it at bind time.
     */
    List<BalanceRecordModel.BalanceRecord.Data> listBean;

    public BalanceRecordAdapter(Context context, List<BalanceRecordModel.BalanceRecord.Data> listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_balance_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type, tv_time, tv_money, tvSrouce;
        View view;

        public ViewHolder(View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
            tv_time = view.findViewById(R.id.tv_time);
            tv_money = view.findViewById(R.id.tv_money);
            tvSrouce = view.findViewById(R.id.tv_srouce);
            this.view = view.findViewById(R.id.view);
        }

        public void setData(int position) {
            tv_type.setText(listBean.get(position).remark);
            tv_time.setText(listBean.get(position).createTime);
            String costRecord = listBean.get(position).costRecord;
            // A leading minus is stripped before formatting and re-added, so "-12.5" passes "12.5"
            // to unitConver and is shown with a minus prefix in color_FE919E. Null, empty or
            // unsigned values such as "30" get a "+" prefix and color_09C04C.
            if (!TextUtils.isEmpty(costRecord) && costRecord.startsWith("-")) {
                String amount = costRecord.substring(1);
                tv_money.setTextColor(ContextCompat.getColor(context, R.color.color_FE919E));
                tv_money.setText("-" + StringUtils.unitConver(amount) + "元");
            } else {
                tv_money.setTextColor(ContextCompat.getColor(context, R.color.color_09C04C));
                tv_money.setText("+" + StringUtils.unitConver(costRecord) + "元");
            }
            // Modes 2, 3 and 5 each set the tag text and make it visible again for recycled rows.
            // Each uses its text colour as the background at alpha 50 of 255, about 20% opacity,
            // giving a light tint.
            if (listBean.get(position).tradeMode == 2) {
                tvSrouce.setText("招标市场");
                tvSrouce.setVisibility(View.VISIBLE);
                tvSrouce.setTextColor(ContextCompat.getColor(context, R.color.color_F4931C));
                tvSrouce.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F4931C));
                tvSrouce.getBackground().setAlpha(50);
            } else if (listBean.get(position).tradeMode == 3) {
                tvSrouce.setText("交易市场");
                tvSrouce.setVisibility(View.VISIBLE);
                tvSrouce.setTextColor(ContextCompat.getColor(context, R.color.color_3D7EFF));
                tvSrouce.setBackgroundColor(ContextCompat.getColor(context, R.color.color_3D7EFF));
                tvSrouce.getBackground().setAlpha(50);
            } else if (listBean.get(position).tradeMode == 5) {
                tvSrouce.setText("广告位");
                tvSrouce.setVisibility(View.VISIBLE);
                tvSrouce.setTextColor(ContextCompat.getColor(context, R.color.color_775CFF));
                tvSrouce.setBackgroundColor(ContextCompat.getColor(context, R.color.color_775CFF));
                tvSrouce.getBackground().setAlpha(50);
            } else {
                // Mode 1 and any other mode hide the label.
                tvSrouce.setVisibility(View.GONE);
            }
            // Both branches are set because holders are recycled; a holder first bound at row 0
            // would otherwise keep showing this view.
            if (position == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
