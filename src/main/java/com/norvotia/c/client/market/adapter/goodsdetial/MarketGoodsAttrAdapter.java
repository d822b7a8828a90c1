/*
 * Shows attribute groups as rows, each with its name above a vertical nested list. That list is
 * driven by a new MarketGoodsMediaAudioAdapter over the attribute's values. Every child adapter
 * created in onBindViewHolder is added to adapters, and destory passes the destory call on to each
 * of them.
 */
package com.norvotia.c.client.market.adapter.goodsdetial;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketGoodsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MarketGoodsAttrAdapter  extends RecyclerView.Adapter<MarketGoodsAttrAdapter.MyViewHolder> {
    private List<MarketGoodsDetailBean.AttributeBean> list;
    private Context context;
    /**
     * Holds the child adapter from the most recent bind; every bound child adapter is kept in
     * adapters for destory.
     */
    private MarketGoodsMediaAudioAdapter adapter;
    private final List<MarketGoodsMediaAudioAdapter> adapters = new ArrayList<>();

    public MarketGoodsAttrAdapter(List<MarketGoodsDetailBean.AttributeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    @NonNull
    public MarketGoodsAttrAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_goods_detail_two, parent, false);
        return new MarketGoodsAttrAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        final MarketGoodsDetailBean.AttributeBean beans = list.get(i);
            // Every row hides tvContent and shows the nested list, whatever the attribute holds.
            myViewHolder.tvClassify.setText(beans.getName());

            myViewHolder.tvContent.setVisibility(View.GONE);
            myViewHolder.rvThreeGrade.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            myViewHolder.rvThreeGrade.setLayoutManager(manager);
            // A re-bind of the same position creates and records another child, so adapters grows
            // by one per bind and is never cleared.
            adapter = new MarketGoodsMediaAudioAdapter(beans.getLtVale(), context);
            adapters.add(adapter);
            myViewHolder.rvThreeGrade.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * adapter is set whenever a child is added, so a null value means no row has been bound and
     * adapters is empty; in that case only a log line is written.
     */
    public void destory() {
        if (adapter!=null)
            for (MarketGoodsMediaAudioAdapter child : adapters)
                child.destory();
        else
            Log.i("sun","适配器为空1");
    }


    /**
     * Caches the three views of item_market_goods_detail_two so each bind avoids findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvClassify;
        private TextView tvContent;
        private RecyclerView rvThreeGrade;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClassify = (TextView) itemView.findViewById(R.id.tv_classify);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            rvThreeGrade = (RecyclerView) itemView.findViewById(R.id.rv_three_grade);


        }


    }
}
