/*
 * Holds the message rows for the list screen and binds each one to a row showing the title,
 * message text and receive time. A red dot marks unread rows, and an answer block shows for page
 * code "9". Taps report the row position to the single ItemClick listener the activity sets. The
 * two-argument update either replaces the rows or appends to them.
 */
package com.norvotia.c.client.app.ui.my.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.MsgCertenListBean;

import java.util.List;

public class MsgCertenListAdapter extends RecyclerView.Adapter<MsgCertenListAdapter.HoderView> {
    private ItemClick mItemClick;
    private Context mContext;
    private List<MsgCertenListBean> mDatas;
    private int Mtype;

    public MsgCertenListAdapter(Context context, List<MsgCertenListBean> datas, int mType) {
        this.mContext = context;
        // Keeps the caller's list by reference; both update methods change this same list.
        this.mDatas = datas;
        this.Mtype = mType;
    }

    /**
     * The position must be in range, or List.get throws.
     */
    public MsgCertenListBean getItemData(int position) {
        return mDatas.get(position);
    }

    /**
     * Always replaces all rows; null leaves them unchanged.
     */
    public void update(List<MsgCertenListBean> list) {
        if (list != null) {
            mDatas.clear();
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public @NonNull
    HoderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_msg_certen_list, viewGroup, false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {
        MsgCertenListBean bean = mDatas.get(position);
        holder.tvName.setText(bean.getTitle());
        holder.tvDre.setText(mDatas.get(position).getMessage());
        holder.tvTime.setText(mDatas.get(position).getReceiveTime());
        // Both branches set visibility because row views are reused, and a recycled view would
        // otherwise keep the old state.
        if (bean.getStatus() == 0) {
            holder.redTip.setVisibility(View.VISIBLE);
        } else {
            holder.redTip.setVisibility(View.GONE);
        }
        if("9".equals(bean.getMsgTypePage())){
            holder.llLayoutAnswer.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE keeps the block's space, so rows keep the same height.
            holder.llLayoutAnswer.setVisibility(View.INVISIBLE);
        }

        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class HoderView extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDre;
        TextView tvTime;
        View redTip;//红点提示
        LinearLayout llLayoutAnswer;
        public HoderView(View view) {
            super(view);
            tvName = view.findViewById(R.id.msg_certen_list_name);
            tvDre = view.findViewById(R.id.msg_certen_list_dre);
            tvTime = view.findViewById(R.id.msg_certen_list_time);
            redTip = view.findViewById(R.id.msg_certen_list_red_tip);
            llLayoutAnswer = view.findViewById(R.id.ll_layout_answer);
        }

        /**
         * The listener keeps the position from bind time; every update calls notifyDataSetChanged,
         * so all rows rebind. setItemClick must run before any tap.
         */
        private void setData(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClick.OnItemClick(position);

                }
            });
        }
    }
    /**
     * With 10 rows shown, a load-more of 10 gives 20 rows, while a refresh of 10 gives 10.
     */
    public void update(List<MsgCertenListBean> list, boolean isRefresh) {
        if (list != null) {
            if (isRefresh)
                mDatas.clear();
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }
    public void setItemClick(ItemClick itemClick) {
        this.mItemClick = itemClick;
    }

    public interface ItemClick {
        void OnItemClick(int position);
    }
}
