/*
 * Shows goods detail images with Glide, one row per entry of the list given to the constructor.
 * Tapping an image passes its path to the registered ImageOnClickinstener. The adapter keeps that
 * list reference, so the item count follows later changes to the same list.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bumptech.xnglide.Glide;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsDetailBean;

import java.util.List;

public class MarketBuyDetailImgAdapter extends RecyclerView.Adapter<MarketBuyDetailImgAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsDetailBean.ContentBean.ImgVoListBean> imgVoListBeans;
    private ImageOnClickinstener imageOnClickinstener;

    public void setImageOnClickinstener(ImageOnClickinstener imageOnClickinstener) {
        this.imageOnClickinstener = imageOnClickinstener;
    }

    public MarketBuyDetailImgAdapter(Context context, List<GoodsDetailBean.ContentBean.ImgVoListBean> list) {
        mContext = context;
        imgVoListBeans = list;
    }

    @NonNull
    @Override
    public MarketBuyDetailImgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_buy_img_item, parent, false);
        return new MarketBuyDetailImgAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind starts a Glide load of that entry's image path into the holder's ImageView.
        Glide.with(mContext).load(imgVoListBeans.get(position).getImgPath()).into(holder.marketIvGoodsImage);
        holder.marketIvGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a check, so it has to be set through
                // setImageOnClickinstener before any image is tapped.
                imageOnClickinstener.onClick(imgVoListBeans.get(position).getImgPath());

            }
        });
    }

    /**
     * Receives the tapped image's path exactly as stored in its list entry.
     */
    public interface ImageOnClickinstener{
        void onClick(String imgUrl);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read directly.
        return imgVoListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView marketIvGoodsImage;

        public ViewHolder(View view) {
            super(view);
            marketIvGoodsImage = view.findViewById(R.id.market_iv_goods_image);
        }
    }
}
