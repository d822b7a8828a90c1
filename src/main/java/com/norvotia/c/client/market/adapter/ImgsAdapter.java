/*
 * Binds image entries into thumbnail tiles. An entry with an empty path shows the add icon and no
 * delete button, while any other entry loads its image with rounded corners and shows a delete
 * button.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.ImgBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;

import java.util.List;

/**
 * @描述 如需使用多种 item 布局类型, 可在多构造方法中传参设置
 */

public class ImgsAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {

    private int layoutResId;

    public ImgsAdapter(int layoutResId, @Nullable List<ImgBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public ImgsAdapter(@Nullable List<ImgBean> data) {
        super(data);
    }

    public ImgsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgBean item) {
        ImageView iv_img = helper.getView(R.id.market_img);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        // Registers the delete button as a child click of the adapter, so taps reach the adapter's
        // item child click listener instead of being handled here.
        helper.addOnClickListener(R.id.iv_delete);
        String path = item.getImgPath();
        // An empty or null path marks the add tile.
        if (TextUtils.isEmpty(item.getImgPath())) {
            ImageLoadHelper.glideShowImageWithResourceyuanjiao(mContext, R.drawable.img_add_icon, iv_img);
            iv_delete.setVisibility(View.GONE);
        } else {
            Log.i("sun", "圆角加载图片");
            ImageLoadHelper.glideShowCornerImageWithUrl2(mContext, path, iv_img);
            iv_delete.setVisibility(View.VISIBLE);
        }

    }


}
