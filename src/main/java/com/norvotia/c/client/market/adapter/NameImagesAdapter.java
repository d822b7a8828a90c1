/*
 * Shows each image of a goods detail in a BaseQuickAdapter row by loading its image path with
 * Glide into market_iv_goods_image.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bumptech.xnglide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsDetailBean;

import java.util.List;

public class NameImagesAdapter extends BaseQuickAdapter<GoodsDetailBean.ContentBean.ImgVoListBean, BaseViewHolder> {
    private int layoutResId;
    public NameImagesAdapter(int layoutResId, @Nullable List<GoodsDetailBean.ContentBean.ImgVoListBean> data) {
        super(layoutResId, data);
        // Only this constructor records layoutResId. The other two leave the field at 0.
        this.layoutResId =layoutResId;
    }

    public NameImagesAdapter(@Nullable List<GoodsDetailBean.ContentBean.ImgVoListBean> data) {
        super(data);
    }

    public NameImagesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.ContentBean.ImgVoListBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.market_iv_goods_image);

        // Glide is tied to mContext, the adapter's context, and each bind replaces the image
        // request for the recycled ImageView.
        Glide.with(mContext)
                .load(item.getImgPath())
                .into(imageView);//Glide 图片加载

    }
}
