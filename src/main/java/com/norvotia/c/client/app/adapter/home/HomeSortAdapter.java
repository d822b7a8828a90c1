/*
 * Shows up to five hot products as image-and-name cells. The constructor copies the given list
 * into the adapter's own list once. onBindViewHolder loads the image with Glide, sets the name,
 * and attaches a click handler that opens the product detail screen for items whose jump type is
 * 2.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.mvp.bean.HotProductListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds the adapter's own copy. A null or empty list passed to the constructor leaves it
     * empty, so getItemCount returns 0.
     */
    private List<HotProductListBean.ContentBean> mList = new ArrayList<>();

    public HomeSortAdapter(Context mContext, List<HotProductListBean.ContentBean> mList) {
        this.mContext = mContext;
        if (mList!=null&&mList.size()>0){
            this.mList.clear();
            this.mList.addAll(mList);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_sort, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(mContext).load(mList.get(position).getImgUrl()).into(((ViewHolder)holder).ivSort);
        ((ViewHolder)holder).tvSort.setText(mList.get(position).getCommodityName());
        ((ViewHolder)holder).llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only jump type 2 navigates; other types do nothing on click. The jump URL value
                // is passed as the product id extra.
                if(mList.get(position).getJumpType()==2){
                    Intent intent=new Intent(mContext, ProductDetailNewActivity.class);
                    intent.putExtra("extra_product_id",mList.get(position).getJumpUrl());
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {

        // With 8 products only the first 5 are shown; with 3, all 3 are.
        return mList.size()>5?5:mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivSort;
        private TextView tvSort;
        private LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSort = (ImageView) itemView.findViewById(R.id.iv_sort);
            tvSort = (TextView) itemView.findViewById(R.id.tv_sort);
            llLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
        }
    }
}
