/*
 * Renders a two-level category filter. Each row shows a first-level category name and, when its
 * selected flag is set, a wrapping grid of its second-level categories drawn by
 * ShaiSearchTwoAdapter. Header taps reach the TransData callback with null as the second argument.
 * Child taps come up from the nested adapter's own callback, and the parent category is attached
 * before they are passed on. Selection flags are only read here, so the caller must change them
 * and refresh.
 */
package com.norvotia.c.client.market.adapter;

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
import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.market.bean.MarketFirstCategoryBean;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.utils.TransData;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ShaiSearchOneAdapter extends RecyclerView.Adapter<ShaiSearchOneAdapter.MyViewHolder> {

    private Context context;
    private List<MarketFirstCategoryBean.ContentBean> list;
    /**
     * Stays null until setTransData is called, and until then both header taps and child taps are
     * ignored.
     */
    private TransData<MarketFirstCategoryBean.ContentBean, MarketSecondCategoryBean.ContentBean> transData;

    public ShaiSearchOneAdapter(List<MarketFirstCategoryBean.ContentBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setTransData(TransData<MarketFirstCategoryBean.ContentBean, MarketSecondCategoryBean.ContentBean> transData) {
        this.transData = transData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shaixuan_one, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final MarketFirstCategoryBean.ContentBean bean = list.get(i);
        // The selected flag sets the arrow icon and whether the child grid is shown. GONE removes
        // a collapsed grid from layout.
        if (bean.isSelected()) {
            myViewHolder.ivOpenClose.setImageResource(R.drawable.icon_arrow_top);
            myViewHolder.rvShaiTwo.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.ivOpenClose.setImageResource(R.drawable.icon_arrow_down);
            myViewHolder.rvShaiTwo.setVisibility(View.GONE);
        }
        myViewHolder.tvOneName.setText(bean.getCategoryName());
        // The listener is set again on every bind so a recycled row reports the category it now
        // shows.
        myViewHolder.llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    transData.transData(bean, null);
                }
            }
        });
        // A fresh copy turns a null child list into an empty grid rather than a failure in the
        // nested adapter.
        final List<MarketSecondCategoryBean.ContentBean> beanList = new ArrayList<>();
        beanList.clear();
        if (bean.getBeanList() != null) {
            beanList.addAll(bean.getBeanList());
        }
        // A new layout manager and child adapter are created on each bind, so the grid starts over
        // for whichever category the row now shows.
        flexBoxConfig(myViewHolder.rvShaiTwo);
        ShaiSearchTwoAdapter adapter = new ShaiSearchTwoAdapter(context, beanList);
        // Bridges the two callbacks. The child's position argument is dropped, and the parent bean
        // goes first, so the receiver gets the pair (parent, child). The outer transData field is
        // read when the tap happens, so a callback set after binding still gets the event.
        adapter.setTransData(new TransData<MarketSecondCategoryBean.ContentBean, Integer>() {
            @Override
            public void transData(MarketSecondCategoryBean.ContentBean one, Integer two) {
                if (transData != null) {
                    transData.transData(bean, one);
                }
            }
        });
        myViewHolder.rvShaiTwo.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvOneName;
        ImageView ivOpenClose;
        RecyclerView rvShaiTwo;
        LinearLayout llOne;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOneName = itemView.findViewById(R.id.tv_one_name);
            ivOpenClose = itemView.findViewById(R.id.iv_open_close);
            rvShaiTwo = itemView.findViewById(R.id.rv_shai_two);
            llOne = itemView.findViewById(R.id.ll_one);
        }
    }

    /**
     * Wrapping row layout, stretched to line height and packed to the start, so category chips of
     * uneven width flow like tags.
     */
    private void flexBoxConfig(RecyclerView rvShaiTwo) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(POSApplication.getApp());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvShaiTwo.setLayoutManager(flexboxLayoutManager);
    }
}
