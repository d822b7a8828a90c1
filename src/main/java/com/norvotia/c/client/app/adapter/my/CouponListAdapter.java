/*
 * Shows coupon cards whose layout depends on a list mode fixed at construction. Each row binds the
 * title, code, amount, threshold and dates formatted from long timestamps. An expand flag kept on
 * each bean controls the description, the arrow icon and, in mode 1 only, the code-copy row.
 * Tapping the remark area flips that flag and rebinds the item; tapping the copy row puts the code
 * on the system clipboard and shows a toast. The action button passes the mode, title and code to
 * the exchange listener. Modes 1 and 2 show a start–end date range with a light header, mode 4
 * shows the use date with a gray header, and mode 5 shows the range with a gray header.
 */
package com.norvotia.c.client.app.adapter.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.CouponListBean;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换转增优惠券
 */
public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chosen once in the constructor. A value outside 1, 2, 4 and 5 hits the default branch,
     * leaving the mode-specific views as the layout or an earlier bind left them.
     */
    private int status;//1可用优惠券   2转增优惠券   4使用历史   5兑换历史
    private List<CouponListBean.ContentBean.CouponBean> mList;
    private Context mConext;
    private OnExchangeCouponListener onExchangeCouponListener;

    public CouponListAdapter(Context context, int status) {
        this.mConext = context;
        this.mList = new ArrayList<>();
        this.status = status;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mConext).inflate(R.layout.item_coupon, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolder) viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<CouponListBean.ContentBean.CouponBean> mList) {
        this.mList.clear();
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, this skips the redraw when the argument is null or empty, because nothing
     * changed.
     */
    public void addData(List<CouponListBean.ContentBean.CouponBean> mList) {
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlLayoutBeizhu;
        TextView tvRmbNum;
        TextView tvTitle;
        TextView tvExchangeCode;
        LinearLayout llLayoutCodeCopy;
        TextView tvTime;
        TextView tvToExchange;
        ImageView ivCouponExplain;
        ImageView ivOutDate;
        TextView tvBeizhu;
        TextView tvManjianCount;
        RelativeLayout rlLayoutTop;

        public ViewHolder(View view) {
            super(view);
            rlLayoutBeizhu = view.findViewById(R.id.rl_layout_beizhu);
            tvRmbNum = view.findViewById(R.id.tv_rmb_num);
            tvTitle = view.findViewById(R.id.tv_title);
            tvExchangeCode = view.findViewById(R.id.tv_exchange_code);
            llLayoutCodeCopy = view.findViewById(R.id.ll_layout_code_copy);
            tvTime = view.findViewById(R.id.tv_time);
            tvToExchange = view.findViewById(R.id.tv_to_exchange);
            ivCouponExplain = view.findViewById(R.id.iv_coupon_explain);
            ivOutDate = view.findViewById(R.id.iv_out_date);
            tvBeizhu = view.findViewById(R.id.tv_beizhu);
            tvManjianCount = view.findViewById(R.id.tv_manjian_count);
            rlLayoutTop = view.findViewById(R.id.rl_layout_top);
        }

        /**
         * position is final because the expand click listener below captures it.
         */
        public void setData(final int position) {
            final CouponListBean.ContentBean.CouponBean bean = mList.get(position);
            // In every mode the description follows the bean's expand flag.
            if (bean.isExpand()) {
                tvBeizhu.setVisibility(View.VISIBLE);
            } else {
                tvBeizhu.setVisibility(View.GONE);
            }
            // Both dates are formatted in every mode, but mode 4 does not use them.
            String dateStart = DateUtil.timeStamp2Date(bean.getCouponStartDateLong(), DateUtil.FORMAT_point_yyyy_MM_dd);
            String dateEnd = DateUtil.timeStamp2Date(bean.getCouponEndDateLong(), DateUtil.FORMAT_point_yyyy_MM_dd);

            switch (status) {
                case 1:
                    tvTime.setText(dateStart + " - " + dateEnd);
                    // Only mode 1 shows the code-copy row, and only while the card is expanded.
                    if (bean.isExpand()) {
                        llLayoutCodeCopy.setVisibility(View.VISIBLE);
                        ivCouponExplain.setImageResource(R.drawable.icon_arrow_right_b);
                    } else {
                        llLayoutCodeCopy.setVisibility(View.GONE);
                        ivCouponExplain.setImageResource(R.drawable.icon_arrow_right_a);
                    }
                    rlLayoutTop.setBackground(mConext.getResources().getDrawable(R.drawable.coupon_item_top_light));
                    tvToExchange.setText("立即兑换");
                    break;
                case 2:
                    tvTime.setText(dateStart + " - " + dateEnd);
                    if (bean.isExpand()) {
                        ivCouponExplain.setImageResource(R.drawable.icon_arrow_right_b);
                    } else {
                        ivCouponExplain.setImageResource(R.drawable.icon_arrow_right_a);
                    }
                    llLayoutCodeCopy.setVisibility(View.GONE);
                    if (bean.getIsOverdue() == 0) {
                        //1已过期,0未过期
                        ivOutDate.setVisibility(View.GONE);
                    } else {
                        // Any value other than 0 shows the expired stamp.
                        ivOutDate.setVisibility(View.VISIBLE);
                        ivOutDate.setImageResource(R.drawable.out_date);
                    }
                    rlLayoutTop.setBackground(mConext.getResources().getDrawable(R.drawable.coupon_item_top_light));
                    tvToExchange.setText("去使用");
                    break;
                case 4:
                    // In use history the use date string is shown as received, with no
                    // reformatting.
                    tvTime.setText(bean.getUseDate());
                    if (bean.isExpand()) {
                        ivCouponExplain.setImageResource(R.drawable.icon_arrow_right_b);
                    } else {
                        ivCouponExplain.setImageResource(R.drawable.icon_arrow_right_a);
                    }
                    llLayoutCodeCopy.setVisibility(View.GONE);
                    ivOutDate.setVisibility(View.GONE);
                    rlLayoutTop.setBackground(mConext.getResources().getDrawable(R.drawable.coupon_item_top_gray));
                    // The history modes hide the action button, since these cards have no action.
                    tvToExchange.setVisibility(View.GONE);
                    break;
                case 5:
                    tvTime.setText(dateStart + " - " + dateEnd);
                    if (bean.isExpand()) {
                        ivCouponExplain.setImageResource(R.drawable.icon_arrow_right_b);
                    } else {
                        ivCouponExplain.setImageResource(R.drawable.icon_arrow_right_a);
                    }
                    llLayoutCodeCopy.setVisibility(View.GONE);
                    ivOutDate.setVisibility(View.GONE);
                    rlLayoutTop.setBackground(mConext.getResources().getDrawable(R.drawable.coupon_item_top_gray));
                    tvToExchange.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // The full-price threshold is formatted by rvZeroAndDot and placed between the two
            // parts of the threshold label.
            tvManjianCount.setText("满" + StringUtils.rvZeroAndDot(bean.getCouponFullPrice()) + "元可用");
            tvBeizhu.setText(bean.getCouponDesc());
            tvTitle.setText(bean.getCouponTitle());
            tvExchangeCode.setText(bean.getCouponCode());
            tvRmbNum.setText(StringUtils.rvZeroAndDot(bean.getCouponPrice()));

            // The code is read back from the TextView and trimmed, not taken from the bean; if it
            // is empty, the tap does nothing.
            llLayoutCodeCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String couponCode = tvExchangeCode.getText().toString().trim();
                    if (!StringUtils.isEmpty(couponCode)) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) mConext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText(null, couponCode);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        // The toast shows the text read back from the clipboard after the copy.
                        ToastUtil.getInstance().showToast(mConext, String.format("兑换码复制成功:%s", cm.getText()));
                    }
                }
            });
            tvToExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no null check, so setOnExchangeCouponListener must be called before
                    // any action button can be tapped. The first argument is the adapter's mode,
                    // not the row position.
                    onExchangeCouponListener.onExchangeListener(status, bean.getCouponTitle(),bean.getCouponCode());
                }
            });
            rlLayoutBeizhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped on the bean itself, so the expanded state survives
                    // recycling. notifyItemChanged then rebinds the row using the position
                    // captured at bind time.
                    if (bean.isExpand()) {
                        bean.setExpand(false);
                    } else {
                        bean.setExpand(true);
                    }
                    notifyItemChanged(position);
                }
            });
        }
    }

    public void setOnExchangeCouponListener(OnExchangeCouponListener onExchangeCouponListener) {
        this.onExchangeCouponListener = onExchangeCouponListener;
    }

    /**
     * Only onExchangeListener is called from this adapter; copyCode is never invoked here.
     */
    public interface OnExchangeCouponListener {
        void copyCode();
        void onExchangeListener(int position, String title, String code);
    }
}
