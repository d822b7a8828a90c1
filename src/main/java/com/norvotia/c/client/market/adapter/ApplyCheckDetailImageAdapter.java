/*
 * Binds one image URL per cell of the apply-check detail grid. Each URL is loaded through
 * ImageLoadHelper's rounded-corner loader into the cell's image view.
 */
package com.norvotia.c.client.market.adapter;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.utils.ImageLoadHelper;

import java.util.List;

public class ApplyCheckDetailImageAdapter extends BaseQuickAdapter<String ,BaseViewHolder> {

    public ApplyCheckDetailImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null URL returns early, so a recycled cell keeps its previous image.
        if(item==null){
            return;
        }
        ImageView imageView = helper.getView(R.id.apply_check_image);
        Log.i("sun","圆角加载图片");
       ImageLoadHelper.glideShowCornerImageWithUrl2(mContext,item,imageView);
    }
}
