/*
 * Shows a list of orders as cards in a RecyclerView. Orders enter through addOrUpdate into one
 * backing list. onBindViewHolder turns each order's name, time, price, assist state and status
 * code into text and visibility on the card's views. Each holder wires its click listeners once;
 * position-based taps go to the OnBtnClick and OnItemClick callbacks, while the assist and
 * customer-support buttons act directly through the stored Context.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.my.assistance.AssistanceActivities;
import com.norvotia.c.client.app.ui.my.order.bean.OrderTabBean;
import com.norvotia.c.client.mvp.bean.OrderListResponse;
import com.norvotia.c.client.uilts.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.HoderView> {

    /**
     * Single source of rows: adapter positions index straight into this list, and getItemCount
     * reports its size.
     */
    private List<OrderListResponse.ContentBean.DataBean> mDatas = new ArrayList<>();
    private int mOrderStatus;
    private OnBtnClick mOnBtnClick;
    private OnItemClick mOnItemClick;
    /**
     * Used to read colors, start the assist screen and open chat, so it must stay valid while rows
     * can be tapped.
     */
    private Context context;

    public OrderListAdapter(Context context, int orderStatus) {
        mOrderStatus = orderStatus;
        this.context = context;
    }

    public void setOrderStatus(int orderStatus) {
        mOrderStatus = orderStatus;
    }

    /**
     * With isClearData true the list is replaced, as on a refresh; with false the new page is
     * appended. A null list with isClearData true leaves the adapter empty. notifyDataSetChanged
     * rebinds every visible row either way.
     */
    public void addOrUpdate(List<OrderListResponse.ContentBean.DataBean> datas, boolean isClearData) {
        if (isClearData) {
            mDatas.clear();
        }
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_list, parent, false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {
        String orderNo = mDatas.get(position).getOrderNo();
        holder.tvOrderNo.setText("订单号：" + orderNo);

        // Names longer than 15 characters are cut and marked: a 20-character name shows its first
        // 15 characters plus "...", 18 in all. A null or empty name shows "--".
        String orderName = mDatas.get(position).getOrderName();
        if (!TextUtils.isEmpty(orderName)) {
            if (orderName.length() > 15) {
                orderName = orderName.substring(0, 15) + "...";
            }
        } else {
            orderName = "--";
        }
        holder.tvName.setText(orderName);
        holder.tvName2.setText(orderName);

        // Both name views get the same text; orderKind 1 shows tvName and any other kind shows
        // tvName2, so exactly one is visible.
        if (1 == mDatas.get(position).getOrderKind()) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName2.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.GONE);
            holder.tvName2.setVisibility(View.VISIBLE);
        }

        // Statuses 99 and 98 show the server end time under the completion label; every other
        // status shows the creation time. If DateUtil returns an empty result the time view is
        // cleared, so a recycled holder never keeps an older row's time.
        if (mDatas.get(position).getOrderStatus() == 99 || mDatas.get(position).getOrderStatus() == 98) {
            String accountTime = DateUtil.parseDate(mDatas.get(position).getServerEndTimeStr(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1);
            if (!TextUtils.isEmpty(accountTime)) {
                holder.tvFbTime.setText(accountTime);
            } else {
                holder.tvFbTime.setText("");
            }
            holder.tvTime.setText("服务完成时间:");
        } else {
            String time = DateUtil.parseDate(mDatas.get(position).getCreateTimeStr(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1);
            if (!TextUtils.isEmpty(time)) {
                holder.tvFbTime.setText(time);
            } else {
                holder.tvFbTime.setText("");
            }
            holder.tvTime.setText("发标时间:");
        }

        // The price string is shown as-is after the currency sign, so "12.5" becomes "¥12.5".
        holder.tvMoney.setText(String.format("¥%s", mDatas.get(position).getPrice()));

        // A price of 0 or less hides the price frame with INVISIBLE, which keeps its space in the
        // layout rather than collapsing it.
        if (Double.parseDouble(mDatas.get(position).getPrice()) > 0) {
            holder.flLayoutPrice.setVisibility(View.VISIBLE);
        } else {
            holder.flLayoutPrice.setVisibility(View.INVISIBLE);
        }

        OrderListResponse.ContentBean.DataBean data = mDatas.get(position);

        // The assist listener is created once per holder, so the current row's order is stored as
        // the tag on every bind and read back at click time.
        holder.tv_zhuli_btn.setTag(data);

        // Values 1 and 2 show a blue outlined button with different labels, 3 shows a grey filled
        // one, and 0 hides it. Any other value changes nothing here, so the button keeps whatever
        // state the holder's previous bind left.
        if (data.assistStatus == 0) {
            holder.tv_zhuli_btn.setVisibility(View.GONE);
        } else if (data.assistStatus == 1) {
            holder.tv_zhuli_btn.setVisibility(View.VISIBLE);
            holder.tv_zhuli_btn.setText("开启助力");
            holder.tv_zhuli_btn.setBackgroundResource(R.drawable.shape_common_button_blue_stroke);
            holder.tv_zhuli_btn.setTextColor(context.getResources().getColor(R.color.color_3C7DFE));
        } else if (data.assistStatus == 2) {
            holder.tv_zhuli_btn.setVisibility(View.VISIBLE);
            holder.tv_zhuli_btn.setText("继续助力");
            holder.tv_zhuli_btn.setBackgroundResource(R.drawable.shape_common_button_blue_stroke);
            holder.tv_zhuli_btn.setTextColor(context.getResources().getColor(R.color.color_3C7DFE));

        } else if (data.assistStatus == 3) {
            holder.tv_zhuli_btn.setVisibility(View.VISIBLE);
            holder.tv_zhuli_btn.setText("助力已结束");
            holder.tv_zhuli_btn.setBackgroundResource(R.drawable.shape_common_button_cccccc);
            holder.tv_zhuli_btn.setTextColor(Color.WHITE);
        }


        // These resets run before the status branches because holders are reused; only status 40
        // turns the reminder button back on, and only status 96 shows delete and similar-request
        // while hiding the support button.
        holder.tvbtn_del.setVisibility(View.GONE);
        holder.tvbtn_leisiXuqiu.setVisibility(View.GONE);
        holder.tvbtn_tixing.setVisibility(View.GONE);
        holder.tvLxkf.setVisibility(View.VISIBLE);


        // The status text comes from OrderTabBean.getStatus keyed by the raw status code.
        holder.tvStatus.setText(OrderTabBean.getStatus(mDatas.get(position).getOrderStatus()));

        // Picks tvBtn1's label and visibility by status code. Statuses 0 and 30 share a label, as
        // do 99 and 98, where getIsEvaluate equal to 0 selects one label and any other value the
        // other. A code matching no branch falls to the last one, which shows the button.
        if (mDatas.get(position).getOrderStatus() == 0) {
            holder.tvBtn1.setText("去付款");
            holder.tvBtn1.setVisibility(View.VISIBLE);
        } else if (mDatas.get(position).getOrderStatus() == 10) {
            holder.tvBtn1.setVisibility(View.GONE);
        } else if (mDatas.get(position).getOrderStatus() == 20) {
            holder.tvBtn1.setVisibility(View.VISIBLE);
            holder.tvBtn1.setText("选择服务者");
        } else if (mDatas.get(position).getOrderStatus() == 40) {
            holder.tvBtn1.setVisibility(View.GONE);
            holder.tvBtn1.setText("查看详情");
            holder.tvbtn_tixing.setVisibility(View.VISIBLE);
        } else if (mDatas.get(position).getOrderStatus() == 50) {
            holder.tvBtn1.setVisibility(View.VISIBLE);
            holder.tvBtn1.setText("查看服务");
        } else if (mDatas.get(position).getOrderStatus() == 30) {
            holder.tvBtn1.setVisibility(View.VISIBLE);
            holder.tvBtn1.setText("去付款");
        } else if (mDatas.get(position).getOrderStatus() == 70) {
            holder.tvBtn1.setVisibility(View.GONE);
            holder.tvBtn1.setText("查看详情");
        } else if (mDatas.get(position).getOrderStatus() == 80) {
            holder.tvBtn1.setVisibility(View.VISIBLE);
            holder.tvBtn1.setText("去验收");
        } else if (mDatas.get(position).getOrderStatus() == 99) {
            holder.tvBtn1.setVisibility(View.VISIBLE);
            if (mDatas.get(position).getIsEvaluate() == 0) {
                holder.tvBtn1.setText("去评价");
            } else {
                holder.tvBtn1.setText("查看评价");
            }
        } else if (mDatas.get(position).getOrderStatus() == 96) {
            holder.tvBtn1.setVisibility(View.GONE);
            holder.tvLxkf.setVisibility(View.GONE);
            holder.tvbtn_del.setVisibility(View.VISIBLE);
            holder.tvbtn_leisiXuqiu.setVisibility(View.VISIBLE);
        } else if (mDatas.get(position).getOrderStatus() == 98) {
            holder.tvBtn1.setVisibility(View.VISIBLE);
            if (mDatas.get(position).getIsEvaluate() == 0) {
                holder.tvBtn1.setText("去评价");
            } else {
                holder.tvBtn1.setText("查看评价");
            }
        } else {
            holder.tvBtn1.setText("查看详情");
            holder.tvBtn1.setVisibility(View.VISIBLE);
        }

        // Both icons are hidden on every bind, whatever the row's data.
        holder.imgTime.setVisibility(View.GONE);
        holder.imgHj.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Returns the same element as getData; a position outside the list throws
     * IndexOutOfBoundsException from the ArrayList.
     */
    public OrderListResponse.ContentBean.DataBean getItemData(int position) {
        return mDatas.get(position);
    }

    /**
     * Reads the status of the row now at that position, so a callback receiving a position can
     * branch on it.
     */
    public int getOrderStatus(int position) {
        return mDatas.get(position).getOrderStatus();
    }

    public OrderListResponse.ContentBean.DataBean getData(int position) {
        return mDatas.get(position);
    }



    /**
     * Finds each child view once when the holder is created so binding does no view lookups. Being
     * an inner class, its listeners reach the adapter's callbacks and context directly.
     */
    class HoderView extends RecyclerView.ViewHolder {
        TextView tvOrderNo;
        TextView tvName;
        TextView tvName2;
        TextView tvStatus;
        TextView tvFbTime;
        TextView tvMoney;
        TextView tvLxkf;
        TextView tvBtn1;
        TextView tvTime;
        ImageView imgTime;
        ImageView imgHj;
        TextView tvbtn_del;
        TextView tvbtn_leisiXuqiu;
        TextView tvbtn_tixing;

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            tvOrderNo = view.findViewById(R.id.list_item_order_list_no);
            tvName = view.findViewById(R.id.list_item_order_list_name);
            tvName2 = view.findViewById(R.id.list_item_order_list_name2);
            tvStatus = view.findViewById(R.id.list_item_order_status);
            tvFbTime = view.findViewById(R.id.list_item_order_fbsj);
            tvMoney = view.findViewById(R.id.list_item_order_money);
            // The assist button and price frame fields are declared at the end of the class but
            // are assigned here with the others.
            tv_zhuli_btn = view.findViewById(R.id.list_item_order_btn_zhuli);
            tvLxkf = view.findViewById(R.id.list_item_order_btn_lxkf);
            tvBtn1 = view.findViewById(R.id.list_item_order_btn_1);
            imgTime = view.findViewById(R.id.list_item_order_fbsj_lb_img);
            tvTime = view.findViewById(R.id.list_item_order_fbsj_lb);
            imgHj = view.findViewById(R.id.list_item_order_money_lb_img);
            tvbtn_del = view.findViewById(R.id.list_item_order_btn_del);
            tvbtn_leisiXuqiu = view.findViewById(R.id.list_item_order_btn_leisi_xuqiu);
            tvbtn_tixing = view.findViewById(R.id.list_item_order_btn_tixing);
            flLayoutPrice = view.findViewById(R.id.fl_layout_price);

            // getAdapterPosition is read at click time so a recycled holder reports its current
            // row. It can be RecyclerView.NO_POSITION (-1) during a layout change; such a tap is
            // ignored.
            tvbtn_tixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnBtnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnBtnClick.tvbtn_tixingClick(getAdapterPosition());
                    }
                }
            });

            // Each of these listeners checks the callback when tapped, so a callback set or
            // cleared after holders exist still takes effect.
            tvbtn_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnBtnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnBtnClick.tvbtn_delClick(getAdapterPosition());
                    }
                }
            });

            tvbtn_leisiXuqiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnBtnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnBtnClick.tvbtn_leisiXuqiuClick(getAdapterPosition());
                    }
                }
            });
            // A tap on the card itself goes to mOnItemClick; child views with their own listeners
            // handle their own taps instead.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClick.itemClick(getAdapterPosition());
                    }
                }
            });

            tv_zhuli_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds the order bound last to this holder; its order number is
                    // passed as a String extra, so a null number arrives as "null".
                    OrderListResponse.ContentBean.DataBean orderBean = (OrderListResponse.ContentBean.DataBean) view.getTag();
                    Intent dIntent = new Intent(context, AssistanceActivities.class);
                    dIntent.putExtra("orderNo", "" + orderBean.getOrderNo());
                    context.startActivity(dIntent);

                }
            });


            // Opens chat through OpenChatUtils with the adapter's context; the row's data is not
            // passed.
            tvLxkf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OpenChatUtils.openChat(context);
                }
            });

            tvBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBtnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnBtnClick.btnClick(getAdapterPosition());
                    }
                }
            });
        }

        TextView tv_zhuli_btn;
        FrameLayout flLayoutPrice;
    }

    /**
     * Passing null stops the delete, similar-request, reminder and tvBtn1 taps from being
     * forwarded.
     */
    public void setOnBtnClick(OnBtnClick onBtnClick) {
        mOnBtnClick = onBtnClick;
    }

    /**
     * Each method receives the adapter position of the tapped row; the caller looks the order up
     * with getItemData or getData.
     */
    public interface OnBtnClick {
        void tvbtn_leisiXuqiuClick(int pos);

        void tvbtn_delClick(int pos);

        void tvbtn_tixingClick(int pos);

        void btnClick(int pos);
    }

    /**
     * Passing null stops whole-card taps from being forwarded.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnItemClick {
        void itemClick(int pos);
    }

}
