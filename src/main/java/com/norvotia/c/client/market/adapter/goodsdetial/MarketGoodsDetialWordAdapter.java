/*
 * Shows text attributes, one row per AttributeBean, with the attribute name as the title and its
 * values joined by commas in a single text view. It shares item_market_goods_detail_two with the
 * media adapter, so each bind shows the text field and hides the nested grid.
 */
package com.norvotia.c.client.market.adapter.goodsdetial;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketGoodsDetailBean;

import java.util.List;

/**
 * 商品详情
 * 文本
 */
public class MarketGoodsDetialWordAdapter extends RecyclerView.Adapter<MarketGoodsDetialWordAdapter.MyViewHolder> {
    private Context context;
    private List<MarketGoodsDetailBean.AttributeBean> list;

    public MarketGoodsDetialWordAdapter(List<MarketGoodsDetailBean.AttributeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_goods_detail_two, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MarketGoodsDetailBean.AttributeBean bean = list.get(position);
        holder.tvClassify.setText(bean.getName());
        // Visibility is set on every bind because the layout also carries a nested grid that only
        // the media adapter uses.
        holder.tvContent.setVisibility(View.VISIBLE);
        holder.rvThreeGrade.setVisibility(View.GONE);
        // Values are joined with commas. For example, "a", "b", "c" gives "a,b,c". An empty value
        // list leaves the text empty. While the joined text is still empty, the next value
        // replaces it without a comma, so "", "b" gives "b".
        String str = "";
        for (MarketGoodsDetailBean.AttributeBean.ValueBean valueBean : bean.getLtVale()) {
            if (TextUtils.isEmpty(str)) {
                str = valueBean.getValue();
            } else {
                str += "," + valueBean.getValue();
            }
        }
        holder.tvContent.setText(str);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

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
