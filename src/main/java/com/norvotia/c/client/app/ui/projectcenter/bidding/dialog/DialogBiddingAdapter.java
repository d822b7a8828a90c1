/*
 * Adapter that shows a list of strings in a RecyclerView, one row per entry, with an optional
 * check mode that reveals a checkbox on each row. The selected rows are kept in a
 * SparseBooleanArray keyed by row position, and that map exists only once check mode is on.
 * Checkbox clicks go through checkCheckBox, which records or removes the position and then rebinds
 * every row. getSelectPos turns the checked positions back into their strings. Row clicks are sent
 * to the IItemClick set through setIteClick.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.dialog;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.List;

public class DialogBiddingAdapter extends RecyclerView.Adapter<DialogBiddingAdapter.HoderView> {
    private List<String> mDatas;
    /**
     * Holds only checked positions, each mapped to true, because unchecking deletes the key rather
     * than storing false.
     */
    private SparseBooleanArray mCbMap;//用于RecyclerView的CheckBox的选择项保存
    /**
     * Check mode flag; onBindViewHolder reads it to decide whether rows show a checkbox.
     */
    private boolean mCh = false;
    private DialogBiddingListView.IItemClick mItemClick;

    public DialogBiddingAdapter(List<String> mDatas, boolean ch) {
        this.mDatas = mDatas;
        this.mCh = ch;
        initCheckMap();
    }

    public DialogBiddingAdapter(List<String> mDatas) {
        this(mDatas, false);
    }

    /**
     * Switching check mode on keeps any existing selection map and creates one only if none
     * exists; the caller must rebind afterwards, as DialogBiddingListView does with update().
     */
    public void setmCh(boolean mCh) {
        this.mCh = mCh;
        // 勾选模式下保证选择项集合已创建
        if (mCh && mCbMap == null) {
            mCbMap = new SparseBooleanArray();
        }
    }

    /**
     * Creates a new, empty selection map only in check mode; outside check mode the current map,
     * or null, stays as it is.
     */
    private void initCheckMap() {
        if (mCh) {
            mCbMap = new SparseBooleanArray();
        }
    }

    public void update() {
        notifyDataSetChanged();
    }

    /**
     * Copies the new items into the list this adapter already holds, so that list stays shared
     * with its owner; in check mode all earlier selections are cleared, since positions may now
     * point to different items.
     */
    public void updateData(List<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        initCheckMap();
        notifyDataSetChanged();
    }

    //创建一个ViewHolder并返回，ViewHolder必须有一个带有view的构造函数
    @NonNull
    @Override
    public DialogBiddingAdapter.HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_bidding_item_list, parent, false);
        return new DialogBiddingAdapter.HoderView(v);
    }

    //绑定一个ViewHolder
    @Override
    public void onBindViewHolder(@NonNull DialogBiddingAdapter.HoderView holder, final int position) {
        holder.tvtip.setText(mDatas.get(position));
        // In check mode the row is stretched to full width with 10dp side padding and its checkbox
        // is set from the selection map; a missing key reads as false.
        if (mCh) {
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            holder.layoutRoot.setLayoutParams(rp);
            holder.layoutRoot.setPadding(DensityUtil.dip2px(POSApplication.getApp(), 10), 0, DensityUtil.dip2px(POSApplication.getApp(), 10), 0);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(mCbMap.get(position));
            holder.checkBox.setChecked(mCbMap.get(position));
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles using the position captured at bind time; checkCheckBox rebinds
                    // every row, so each listener is re-created with a current position.
                    checkCheckBox(position, !mCbMap.get(position));
                }
            });
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    //返回数据的条数
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Requires check mode, since mCbMap is dereferenced here; checking stores true and unchecking
     * removes the key.
     */
    public void checkCheckBox(int position, boolean ischeck) {
        if (ischeck) {
            mCbMap.put(position, true);
        } else {
            mCbMap.delete(position);
        }
        notifyDataSetChanged();
    }

    //返回选中项的内容，用逗号分隔
    public String getSelectPos() {
        if (mCbMap != null && mCbMap.size() > 0) {
            String pos = "";
            String posName = "";
            for (int i = 0; i < mCbMap.size(); i++) {
                if (mCbMap.valueAt(i)) {
                    pos = pos + mCbMap.keyAt(i) + ",";
                    if (TextUtils.isEmpty(posName)) {
                        posName = mDatas.get(mCbMap.keyAt(i));
                    } else {
                        posName = posName + "," + mDatas.get(mCbMap.keyAt(i));
                    }
                }
            }
            return posName;
        }
        return null;
    }

    public void setIteClick(DialogBiddingListView.IItemClick iteClick) {
        mItemClick = iteClick;
    }


    class HoderView extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView tvtip;
        LinearLayout layoutRoot;

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View v) {
            checkBox = (CheckBox) v.findViewById(R.id.dialog_bidding_list_item_cb);
            tvtip = (TextView) v.findViewById(R.id.dialog_bidding_list_item_tv);
            layoutRoot = (LinearLayout) v.findViewById(R.id.dialog_bidding_list_item_layout);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips clicks on a row that has no adapter position, such as one being
                    // removed during a data change.
                    if (mItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mItemClick.itemClick(view, getAdapterPosition());
                    }
                }
            });

        }

    }
}
