/*
 * Shows the second-level categories under one first-level categoryNo. setData replaces the list
 * and collapses the view to at most 10 items, and setDataShowType switches between that limit and
 * the full list. Tapping a cell opens TestActivity with the second category number and name plus
 * the first category number.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城内：二级分类列表适配器
 */
public class MarketSubRvSortAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Created once in the constructor and refilled only through setData.
     */
    private List<MarketSecondCategoryBean.ContentBean> mList;
    private Context mContent;
    private String categoryNo;
    public boolean isMore; //为false时只显示前10个，为true时全部显示
    public MarketSubRvSortAdapter(Context mContent,String categoryNo) {
        this.mContent = mContent;
        mList=new ArrayList<>();
        this.categoryNo=categoryNo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params on the item root are not applied.
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_market_home_hot,null);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates ViewHodler instances.
        ViewHodler viewHodler = (ViewHodler)holder;
        viewHodler.setData(position);

    }


    @Override
    public int getItemCount() {
        if(isMore){
            return mList.size();
        }
        // Collapsed mode caps the count, for example 25 items show 10 and 7 items show 7.
        return mList.size()<10?mList.size():10;
    }

    public void setData(List<MarketSecondCategoryBean.ContentBean> list) {
        mList.clear();
        // New data always starts collapsed, even if the previous list had been expanded.
        isMore=false;
        if(list !=null && list.size()>0){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
    //显示数量
    public void setDataShowType(boolean b){
        this.isMore=b;
        // Notifying lets the changed item count take effect right away.
        notifyDataSetChanged();
    }
    class ViewHodler extends ViewHolder{
        private TextView tvTitle;
        private ImageView ivIcon;
        private View itemView;
        public ViewHodler(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
            ivIcon = (ImageView)itemView.findViewById(R.id.iv_icon);
        }
        /**
         * The click listener reads mList at the bound position when tapped, and passes the stored
         * categoryNo as the first category.
         */
        public void setData(final int position){
            Glide.with(mContent).load(mList.get(position).getCategoryAppIcon()).into(ivIcon);

            tvTitle.setText(mList.get(position).getCategoryName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContent, TestActivity.class);

                    intent.putExtra("secondCategoryNo",mList.get(position).getCategoryNo());
                    intent.putExtra("secondCategoryName",mList.get(position).getCategoryName());
                    intent.putExtra("firstCategoryNo",categoryNo);
                    mContent.startActivity(intent);
                }
            });

        }
    }

}
