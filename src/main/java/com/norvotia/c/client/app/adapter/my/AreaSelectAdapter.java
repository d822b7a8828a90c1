/*
 * Shows area beans as rows in a RecyclerView and marks the ones already chosen. update copies the
 * incoming list, sets the checked flag on each bean whose area id matches a bean in the selection
 * list, then redraws every row. Each bound row shows a check icon that follows the bean's checked
 * flag. Rows that can be drilled into show an arrow, and a tap on the row goes to the item-click
 * listener. Taps on the name or the check icon go to the check listener with the row position; the
 * adapter itself never changes the flag on a tap.
 */
package com.norvotia.c.client.app.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.adress.AdressBean;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectAdapter extends RecyclerView.Adapter<AreaSelectAdapter.HoderView> {
    /**
     * Owned by the adapter and handed out directly by getDataList, so a caller that edits it must
     * also call a notify method.
     */
    private List<AdressBean> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnCheckListener mOnCheckListener;

    /**
     * If datas is non-null, mSelectDatas must be non-null too. Flags are only set to true here,
     * never cleared, and the caller's beans are changed in place. Example: datas with ids A, B and
     * C and a selection holding B checks only B.
     */
    public void update(List<AdressBean> datas, List<AdressBean> mSelectDatas) {
        mDatas.clear();
        if (datas != null) {
            for (AdressBean data : datas) {
                for (AdressBean selectData : mSelectDatas) {
                    // getAreaId on each incoming bean must be non-null, because equals is called
                    // on it.
                    if (data.getAreaId().equals(selectData.getAreaId())) {
                        data.setChecked(true);
                        break;
                    }
                }
            }
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_select, parent, false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, final int position) {
        AdressBean adressBean = mDatas.get(position);
        // A row is drillable only when its level is not 3 and its id is neither "0" nor "900000";
        // any other row gets no arrow and no row click.
        if (adressBean.getAreaLevel() != 3 && !"0".equals(adressBean.getAreaId()) && !"900000".equals(adressBean.getAreaId())) {
            holder.img_right_arrow.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is the one captured at bind time, not looked up again when
                        // the tap happens.
                        mOnItemClickListener.itemClick(position);
                    }
                }
            });
        } else {
            holder.img_right_arrow.setVisibility(View.GONE);
            // Clearing the listener matters because holders are recycled; without it a
            // non-drillable row would keep a drillable row's click.
            holder.itemView.setOnClickListener(null);
        }

        String userName = adressBean.getAreaName();
        holder.tv_name.setText(userName);
        // Both branches set the icon so a recycled holder never keeps the previous row's check
        // state.
        if (adressBean.isChecked()) {
            holder.img_check.setImageResource(R.drawable.icon_check_pressed);
        } else {
            holder.img_check.setImageResource(R.drawable.icon_check_normal);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public AdressBean getItemData(int position) {
        return mDatas.get(position);
    }

    public List<AdressBean> getDataList() {
        return mDatas;
    }

    /**
     * Returns the same element as getItemData.
     */
    public AdressBean getData(int position) {
        return mDatas.get(position);
    }

    class HoderView extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView img_check;
        ImageView img_right_arrow;

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            tv_name = view.findViewById(R.id.tv_name);
            img_check = view.findViewById(R.id.img_check);
            img_right_arrow = view.findViewById(R.id.img_right_arrow);
            // Both the checkbox and the name report a check. getAdapterPosition can be
            // RecyclerView.NO_POSITION while a layout is pending; such a tap is ignored.
            img_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCheckListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnCheckListener.onCheck(getAdapterPosition());
                    }
                }
            });
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCheckListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnCheckListener.onCheck(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnCheckListener(OnCheckListener mOnCheckListener) {
        this.mOnCheckListener = mOnCheckListener;
    }

    public interface OnCheckListener {
        void onCheck(int position);
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
