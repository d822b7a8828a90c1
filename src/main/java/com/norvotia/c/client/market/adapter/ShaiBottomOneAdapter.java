/*
 * Renders a two-level attribute filter list. Each outer row shows an attribute group name and an
 * arrow. When the group's select flag is set, the row also shows a wrapping grid of the group's
 * values, drawn by ShaiBottomTwoAdapter. A tap on the group header or on a value goes to the one
 * TransData callback given through setTransData, with null as the second argument for header taps.
 * The adapter only reads the select flags and never notifies itself, so the caller, which shares
 * the list through getList, must update the beans and refresh.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.market.bean.ScreenTypeValueBean;
import com.norvotia.c.client.market.utils.TransData;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ShaiBottomOneAdapter extends RecyclerView.Adapter<ShaiBottomOneAdapter.MyViewHolder> {

    private Context context;
    private List<ScreenTypeValueBean.ContentBean> list;
    /**
     * One callback receives both header taps (with a null value) and value taps. It stays null
     * until setTransData is called, and until then every tap is ignored.
     */
    private TransData<ScreenTypeValueBean.ContentBean, ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> transData;

    public ShaiBottomOneAdapter(List<ScreenTypeValueBean.ContentBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setTransData(TransData<ScreenTypeValueBean.ContentBean, ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> transData) {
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
        final ScreenTypeValueBean.ContentBean bean = list.get(i);
        // The select flag drives both the arrow icon and the nested grid. GONE takes a collapsed
        // group's grid out of layout, so the row shrinks to just its header.
        if (bean.isSelect()) {
            myViewHolder.ivOpenClose.setImageResource(R.drawable.icon_arrow_top);
            myViewHolder.rvShaiTwo.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.ivOpenClose.setImageResource(R.drawable.icon_arrow_down);
            myViewHolder.rvShaiTwo.setVisibility(View.GONE);
        }
        myViewHolder.tvOneName.setText(bean.getAttributeName());
        // A new listener is set on every bind so that it captures this position's bean. Rows are
        // recycled, so keeping an earlier listener would report a different group.
        myViewHolder.llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    transData.transData(bean,null);
                }
            }
        });
        // The values are copied into a fresh list, so a null attribute list gives an empty grid
        // instead of failing in the nested adapter. The value click handler below indexes this
        // same copy by the tapped position.
        final List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> beanList = new ArrayList<>();
        beanList.clear();
        if (bean.getAttributeDetailVos() != null) {
            beanList.addAll(bean.getAttributeDetailVos());
        }
        // The layout manager and the nested adapter are both created anew on every bind, so the
        // grid keeps no state from the group it showed before.
        flexBoxConfig(myViewHolder.rvShaiTwo);
        ShaiBottomTwoAdapter adapter = new ShaiBottomTwoAdapter(R.layout.item_shaixuan_two, beanList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击二级内容
                ScreenTypeValueBean.ContentBean.AttributeDetailVosBean detailBean = beanList.get(position);
                // The tapped value is sent together with its parent group, so the receiver knows
                // which attribute the value belongs to.
                if (transData != null) {
                    transData.transData(bean, detailBean);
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
     * Chips run left to right and wrap onto new lines, stretch to the line's height and pack
     * toward the start, so values of different widths form a tag cloud. The manager is built with
     * the application context from POSApplication.getApp().
     */
    private void flexBoxConfig(RecyclerView rvShaiTwo) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(POSApplication.getApp());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvShaiTwo.setLayoutManager(flexboxLayoutManager);
    }

    /**
     * Returns the list given to the constructor itself. Changes made through it show up once the
     * adapter is refreshed.
     */
    public List<ScreenTypeValueBean.ContentBean> getList() {
        return list;
    }
}
