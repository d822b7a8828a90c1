/*
 * Shows a filter screen as a vertical list of attribute groups, each with a title and a nested,
 * wrapping flexbox list of its values. Each ViewHolder owns a reusable value list and one
 * ScreenTypeValueItemAdapter. Binding refills that list and either creates the nested adapter once
 * or tells it the new row position and redraws it. refresh clears every value's select flag across
 * all groups and redraws, to reset the filters.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.market.bean.ScreenTypeValueBean;
import com.norvotia.c.client.market.view.ScreenFlowTagRecyclerViewItemDecoration;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ScreenTypeValueAdapter extends RecyclerView.Adapter<ScreenTypeValueAdapter.ViewHolder>{
    private Context context;
    private List<ScreenTypeValueBean.ContentBean> data;
    public ScreenTypeValueAdapter(Context context, List<ScreenTypeValueBean.ContentBean> data) {
        this.context = context;
        // The caller's list is kept by reference, so refresh resets the select flags on the
        // caller's own beans.
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.screen_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.screen_item_tvName.setText(data.get(position).getAttributeName());
        // The list is cleared before it is refilled so a recycled holder does not mix in the
        // previous group's values. The nested adapter is built with this same list object.
        holder.contentBeans.clear();
        holder.contentBeans.addAll(data.get(position).getAttributeDetailVos());
        //设置内容二级布局
        if (holder.screenTypeValueItemAdapter==null){
            //设置内容二级布局Adapter
            holder.screenTypeValueItemAdapter = new ScreenTypeValueItemAdapter(context,holder.contentBeans,position);
            holder.screen_value_item.setAdapter(holder.screenTypeValueItemAdapter);
        }
        else {
            //重绘状态
            holder.screenTypeValueItemAdapter.setmPosition(position);
            holder.screenTypeValueItemAdapter.notifyDataSetChanged();
        }

    }

    //刷新状态
    public void refresh(){
        // Goes over every group and every value in it, so after this no value is selected. A group
        // whose value list is null would throw here.
        for (int i = 0; i <data.size() ; i++) {
            for (int j = 0; j <data.get(i).getAttributeDetailVos().size() ; j++) {
                data.get(i).getAttributeDetailVos().get(j).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Both branches of the conditional give data.size(), so an empty list yields 0 rows.
        return data.size()==0?0:data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.screen_item_tvName)
        TextView screen_item_tvName;
        /**
         * Per-holder buffer that the nested adapter displays. It is created in the constructor so
         * the first bind can clear it.
         */
        private List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> contentBeans;
        private ScreenTypeValueItemAdapter screenTypeValueItemAdapter;
        @BindView(R.id.screen_value_item)
        RecyclerView screen_value_item;
        public ViewHolder(View itemView) {
            super(itemView);
            contentBeans = new ArrayList<>();
            // Binding must come before flexBoxConfig, because screen_value_item is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);

            flexBoxConfig(screen_value_item);
        }

        private void flexBoxConfig(RecyclerView recyclerView){
            // The layout manager is built with the application context rather than the item view's
            // context.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(POSApplication.getApp());
            //FlexDirection.ROW  横向  第一个View从左向右添加
            manager.setFlexDirection(FlexDirection.ROW);
            //执行子项布置换行选项
            manager.setFlexWrap(FlexWrap.WRAP);
            //与交叉轴对齐方式
            manager.setAlignItems(AlignItems.STRETCH);
            //子项沿着主轴如何对齐
            manager.setJustifyContent(JustifyContent.FLEX_START);
            // The decoration is added once per holder, since the constructor runs once for each
            // new holder.
            recyclerView.addItemDecoration(new ScreenFlowTagRecyclerViewItemDecoration(25,12));
            recyclerView.setLayoutManager(manager);
        }
    }
}
