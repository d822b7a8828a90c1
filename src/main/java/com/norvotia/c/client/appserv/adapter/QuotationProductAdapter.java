/*
 * Shows one row per quoted product, each with its own nested list of charge items driven by
 * QuotationProductItemAdapter. Clicks go to one OnAddClickListenter: child edit and delete clicks
 * arrive with the item position plus the product position, while the add button and expand toggle
 * report the product position. Expansion state lives on each SaveProductQuoteDto, so a partial
 * refresh with payload 1 re-reads it and redraws only the child list and the visibility of the
 * expanded area and arrows. A listener has to be set before any click reaches these handlers.
 */
package com.norvotia.c.client.appserv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.OrderQuoteEditBean;
import com.norvotia.c.client.uilts.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价页面产品列表适配器
 */
public class QuotationProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the list passed to setData itself, not a copy, so expand flags set here are seen
     * through the caller's list too.
     */
    private List<OrderQuoteEditBean.SaveProductQuoteDto> mList;
    private Context mContext;
    private OnAddClickListenter onAddClickListenter;

    public QuotationProductAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_quotation_project, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A payload refresh (payload 1, from updata or the expand toggle) goes to setDataNew, which
     * keeps the title and click handlers from the last full bind; with no payload the row is
     * rebound fully. The first payload is cast to int, so any payload sent to this adapter must be
     * an Integer.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = (int) payloads.get(0);
            ((ViewHolder) holder).setDataNew(position, type);
        }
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
     * A null or empty list is ignored and the rows shown before stay; otherwise the whole list is
     * replaced and redrawn.
     */
    public void setData(List<OrderQuoteEditBean.SaveProductQuoteDto> list) {
        if (null != list && list.size() > 0) {
            this.mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Triggers the payload-1 partial refresh for one product row, redrawing its charge items and
     * its expanded or collapsed state.
     */
    public void updata(int position) {
        notifyItemChanged(position, 1);
    }

    public void setOnAddClickListenter(OnAddClickListenter onAddClickListenter) {
        this.onAddClickListenter = onAddClickListenter;
    }

    /**
     * Product positions arrive as groupPosition or position, child positions as itemPosition.
     */
    public interface OnAddClickListenter {
        void OnEditItemData(int itemPosition, OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto dto, int groupPosition);

        void OnDeleteItemData(int itemPosition, int groupPosition);

        void OnAddData(int position);

        void OnExpand(int position, String detailNo);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private LinearLayout llLayoutAdd;
        private RelativeLayout llLayoutExpand;
        private RecyclerView recyclerView;
        private ImageView ivRight;
        private ImageView ivDown;
        private LinearLayout llLayout;

        QuotationProductItemAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            llLayoutAdd = itemView.findViewById(R.id.ll_layout_add);
            llLayoutExpand = itemView.findViewById(R.id.ll_layout_expand);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            ivRight = itemView.findViewById(R.id.iv_right);
            ivDown = itemView.findViewById(R.id.iv_down);
            llLayout = itemView.findViewById(R.id.ll_layout);

            // The inner list does not scroll on its own, so its items are laid out within the
            // outer list's scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Each row holder owns one child adapter, reused whenever the holder is bound to
            // another product.
            adapter = new QuotationProductItemAdapter(mContext);
            recyclerView.setAdapter(adapter);


        }

        /**
         * The position captured here is the one every listener call set up below reports, until
         * the holder is bound again.
         */
        public void setData(int position) {
            tvTitle.setText(mList.get(position).getProductName());

            adapter.setData(mList.get(position).getSoItemQuoteDtoList());
            // Expanded rows show the item area and the down arrow; collapsed rows hide it, show
            // the right arrow and attach the animation from AnimationUtil.moveToViewLocation() to
            // the item area.
            if (mList.get(position).isExpand()) {
                llLayout.setVisibility(View.VISIBLE);
                ivDown.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
            } else {
                llLayout.setVisibility(View.GONE);
                ivDown.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
                llLayout.setAnimation(AnimationUtil.moveToViewLocation());
            }

            adapter.setOnItemClickListenter(new QuotationProductItemAdapter.OnItemClickListenter() {
                @Override
                public void OnEdit(int itemPosition, OrderQuoteEditBean.SaveProductQuoteDto.SOItemQuoteDto dto) {
                    onAddClickListenter.OnEditItemData(itemPosition, dto, position);
                }

                @Override
                public void OnDelete(int itemPosition) {
                    onAddClickListenter.OnDeleteItemData(itemPosition, position);
                }
            });

            llLayoutAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClickListenter.OnAddData(position);
                }
            });

            llLayoutExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding a product whose items were already fetched (isGetNetData true)
                    // just redraws the row; otherwise the flag is set with no redraw here and
                    // OnExpand is sent with the product's detail number, so the row stays as it
                    // was until a later refresh such as updata. Collapsing always redraws at once.
                    if (!mList.get(position).isExpand()) {
                        mList.get(position).setExpand(true);
                        if (mList.get(position).isGetNetData()) {
                            notifyItemChanged(position, 1);
                        } else {
                            onAddClickListenter.OnExpand(position, mList.get(position).getDetailNo());
                        }
                    } else {
                        mList.get(position).setExpand(false);
                        notifyItemChanged(position, 1);
                    }
                }
            });
        }

        /**
         * Only type 1 is handled; any other payload value leaves the row untouched.
         */
        public void setDataNew(int position, int type) {
            if (type == 1) {
                adapter.setData(mList.get(position).getSoItemQuoteDtoList());
                if (mList.get(position).isExpand()) {
                    llLayout.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.GONE);
                } else {
                    llLayout.setVisibility(View.GONE);
                    ivDown.setVisibility(View.GONE);
                    ivRight.setVisibility(View.VISIBLE);
                    llLayout.setAnimation(AnimationUtil.moveToViewLocation());
                }
            }

        }
    }


}
