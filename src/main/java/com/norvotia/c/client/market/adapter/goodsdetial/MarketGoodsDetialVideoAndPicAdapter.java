/*
 * Shows media attributes, one row per AttributeBean, with the attribute name as the title and a
 * four-column grid of its values below it. Each grid is backed by a new MarketGoodsMediaAdapter
 * created on bind. The key the media adapter sends is replaced by one chosen from the row: key 2
 * when the attribute is named 视频 and key 3 otherwise. The value is passed on unchanged to the
 * TransData given to setTransData.
 */
package com.norvotia.c.client.market.adapter.goodsdetial;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketGoodsDetailBean;
import com.norvotia.c.client.market.utils.TransData;

import java.util.List;

/**
 * 商品详情
 * 视频和图片
 */
public class MarketGoodsDetialVideoAndPicAdapter extends RecyclerView.Adapter<MarketGoodsDetialVideoAndPicAdapter.MyViewHolder> {
    private Context context;
    private List<MarketGoodsDetailBean.AttributeBean> list;
    private MarketGoodsMediaAdapter adapter;
    private TransData<Integer, String> transData;

    public void setTransData(TransData<Integer, String> transData) {
        this.transData = transData;
    }

    public MarketGoodsDetialVideoAndPicAdapter(List<MarketGoodsDetailBean.AttributeBean> list, Context context) {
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
        // The text field stays hidden and the grid is shown, because this layout is shared with
        // the text-only adapter, which does the opposite.
        holder.tvContent.setVisibility(View.GONE);
        holder.rvThreeGrade.setVisibility(View.VISIBLE);
        // Four columns per row, laid out vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.rvThreeGrade.setLayoutManager(layoutManager);
        MarketGoodsMediaAdapter adapter = new MarketGoodsMediaAdapter(bean.getLtVale(), context);
        // The incoming key is ignored. For example, a tap in the row named 视频 sends key 2 with the
        // tapped value, and a tap in any other row sends key 3.
        adapter.setTransData(new TransData<Integer, String>() {
            @Override
            public void transData(Integer key, String value) {
                // transData is read when the tap happens, so setting it after binding still takes
                // effect, and taps before that are dropped.
                if (transData != null) {
                    if (TextUtils.equals("视频", bean.getName())) {
                        transData.transData(2, value);
                    } else {
                        transData.transData(3, value);
                    }
                }
            }
        });
        holder.rvThreeGrade.setAdapter(adapter);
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
