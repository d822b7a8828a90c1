/*
 * Lists one listing's detail key/value pairs from an offset onward, skipping the first entries.
 * setData stores the offset in mPosition, getItemCount returns the size minus the offset, and each
 * bind reads index position + mPosition. For example, five details with offset 2 give three rows
 * showing entries 2, 3 and 4.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.TtMarketBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 两权交易---商品详情--部分属性及功能
 */
public class TtMarketAttrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TtMarketBean.ContentBean.DataBean.BusinessDetailsBean> mList;
    private int mPosition;

    public TtMarketAttrAdapter(Context mContext) {
        this.mContext = mContext;
        this.mList = new ArrayList<>();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_market_attr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }


    @Override
    public int getItemCount() {
        // Row count after the offset; it must pair with the + mPosition in setData(position) so
        // the last row maps to the last entry.
        return mList.size() - mPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvKey;
        private final TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKey = itemView.findViewById(R.id.tv_key);
            tvValue = itemView.findViewById(R.id.tv_value);

        }

        public void setData(int position) {
            TtMarketBean.ContentBean.DataBean.BusinessDetailsBean detailsBean = mList.get(position + mPosition);
            // A colon is appended to the key, for example "A" shows as "A:".
            tvKey.setText(detailsBean.getBusDetailKey() + ":");
            tvValue.setText(detailsBean.getBusDetailValue());
        }


    }

    /**
     * mPosition is updated even when nothing is added; entries are added only when the list has
     * more items than the offset, and they are appended to what mList already holds.
     */
    public void setData(List<TtMarketBean.ContentBean.DataBean.BusinessDetailsBean> list, int position) {
        mPosition = position;
        if (list != null && list.size() > position) {
            mList.size();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
