/*
 * Lists the charge items of one quoted product, showing each item's name and price and a delete
 * icon for items whose fromType is not 1. Taps on a row and on its delete icon go to one
 * OnItemClickListenter with the item's position, and the row tap also passes the item itself; that
 * listener has to be set before the first tap.
 */
package com.norvotia.c.client.appserv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.OrderQuoteEditBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

// 报价产品收费项列表适配器
public class QuotationProductItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by this adapter: setData clears and refills it, so it is never the same list object as
     * the caller's.
     */
    private List<OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto> mList;
    private Context mContext;
    private OnItemClickListenter onItemClickListenter;

    public QuotationProductItemAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_quotation_fragment_add_view_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Null or empty input leaves the list empty, and the view is refreshed in every case, so
     * passing null clears the items shown.
     */
    public void setData(List<OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto> list) {
        mList.clear();
        if (null != list && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvPrice;
        private ImageView ivDelete;
        private LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ivDelete = itemView.findViewById(R.id.project_quotation_list_icon_del_btn_id);
            tvTitle = itemView.findViewById(R.id.project_quotation_list_icon_name_text_id);
            tvPrice = itemView.findViewById(R.id.project_quotation_list_icon_totle_pice_text_id);
            llLayout = itemView.findViewById(R.id.ll_layout);
        }

        /**
         * fromType 1 hides the delete icon; any other value, for example 0 or 2, shows it.
         */
        public void setData(int position) {
            OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto Dto = mList.get(position);
            if (Dto.getFromType() == 1) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(Dto.getChargeName());
            // The price is formatted by StringUtils.twoDecimals, with the yuan sign appended.
            tvPrice.setText(StringUtils.twoDecimals(Dto.getTotleprice()) + "元");

            // The position and item captured at bind time are what the edit callback receives.
            llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListenter.OnEdit(position, Dto);
                }
            });

            // Delete only reports the bound position; this adapter does not remove the item from
            // its own list.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListenter.OnDelete(position);
                }
            });
        }
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    public interface OnItemClickListenter {
        void OnEdit(int position, OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto dto);

        void OnDelete(int position);
    }
}
