/*
 * Binds blacklist entries into rows that show the phone number in the name field and a circular
 * avatar. The delete button is registered as a child click for the list's item child click
 * listener.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.BlackListBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;

import java.util.List;

/**
 * @描述 如需使用多种 item 布局类型, 可在多构造方法中传参设置
 */

public class MarketBlackListAdapter extends BaseQuickAdapter<BlackListBean.ContentBean, BaseViewHolder> {


    public MarketBlackListAdapter(int layoutResId, @Nullable List<BlackListBean.ContentBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, BlackListBean.ContentBean item) {
        // A null entry returns before any view is set.
        if (item == null) {
            return;
        }
        helper.setText(R.id.black_user_name, item.getPhone());
        ImageLoadHelper.glideShowCircleImageWithUrl(mContext,item.getHeadPic(),helper.getView(R.id.black_user_icon));
        helper.addOnClickListener(R.id.black_delete);
    }


}
