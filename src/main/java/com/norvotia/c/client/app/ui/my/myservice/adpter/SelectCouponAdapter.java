/*
 * Lists coupons with the amount, minimum-spend limit, title and a yyyy.MM.dd start-to-end range,
 * and lets the user pick at most one. The selection lives in each item's checked flag. A tap flips
 * the tapped item, clears every other item and redraws the whole list. getSelectPosition then
 * reads back the first checked index, or -1 when none is checked.
 */
package com.norvotia.c.client.app.ui.my.myservice.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.CategoryCouponBean;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class SelectCouponAdapter extends RecyclerView.Adapter<SelectCouponAdapter.VH> {
    private Context context;
    /**
     * The caller's list, held by reference, so checked flags changed by taps are visible to
     * whoever passed it in.
     */
    private List<CategoryCouponBean.Content.CouponItem> list;

    public SelectCouponAdapter(Context context, List<CategoryCouponBean.Content.CouponItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_select, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        holder.tv_coupon_money.setText(StringUtils.rvZeroAndDot(String.valueOf(list.get(position).couponPrice)));//金额

        holder.tv_use_limit.setText("满¥" + StringUtils.rvZeroAndDot(list.get(position).couponFullPrice) + "使用");//使用限制(满多少元使用)

        holder.tv_coupon_type_name.setText(list.get(position).couponTitle);//优惠券名称

        // The start and end timestamps are formatted with the same yyyy.MM.dd pattern and joined
        // with a spaced dash.
        String couponStartDateLong = DateUtil.timeStamp2Date(list.get(position).couponStartDateLong, "yyyy.MM.dd");
        String couponEndDateLong = DateUtil.timeStamp2Date(list.get(position).couponEndDateLong, "yyyy.MM.dd");
        holder.tv_overdue_time.setText(couponStartDateLong + " - " + couponEndDateLong);

        // The icon is set from the flag on every bind, so a recycled row never keeps the previous
        // item's selection icon.
        if (list.get(position).checked) {
            holder.image_icon_select.setImageResource(R.drawable.icon_coupon_select_yes);
        } else {
            holder.image_icon_select.setImageResource(R.drawable.icon_coupon_select_no);
        }

        // setOnClickListener replaces any listener left by an earlier bind of this recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling rather than setting means a second tap on the selected coupon deselects
                // it. With the third item checked, tapping it again leaves none checked, and
                // getSelectPosition returns -1.
                list.get(position).checked = !list.get(position).checked;
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).checked = false;
                    }
                }
                // A full redraw is needed because the previously checked row, wherever it sits in
                // the list, must also lose its icon.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the first checked index. After any tap at most one item is checked, so this is the
     * selected coupon, or -1.
     */
    public int getSelectPosition() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).checked) {
                return i;
            }
        }
        return -1;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final TextView tv_coupon_money;
        public final TextView tv_use_limit;
        public final TextView tv_coupon_type_name;
        public final TextView tv_overdue_time;
        public final ImageView image_icon_select;

        public VH(View itemView) {
            super(itemView);

            //优惠券金额
            tv_coupon_money = (TextView) itemView.findViewById(R.id.tv_coupon_money);
            //优惠券规则
            tv_use_limit = (TextView) itemView.findViewById(R.id.tv_use_limit);
            //优惠券名称
            tv_coupon_type_name = (TextView) itemView.findViewById(R.id.tv_coupon_type_name);
            //优惠券有效期
            tv_overdue_time = (TextView) itemView.findViewById(R.id.tv_overdue_time);
            //优惠券选中按钮
            image_icon_select = (ImageView) itemView.findViewById(R.id.image_icon_select);
        }
    }
}
