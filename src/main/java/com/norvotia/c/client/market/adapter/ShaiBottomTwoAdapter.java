/*
 * Binds each attribute value as one text chip in the nested grid that ShaiBottomOneAdapter builds.
 * The value's select flag chooses between a blue-outlined chip with blue text and a plain gray
 * chip with dark text. Tap handling is attached from outside through BaseQuickAdapter's item click
 * listener.
 */
package com.norvotia.c.client.market.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.ScreenTypeValueBean;

import java.util.List;

public class ShaiBottomTwoAdapter extends BaseQuickAdapter<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean, BaseViewHolder> {

    public ShaiBottomTwoAdapter(int layoutResId, @Nullable List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenTypeValueBean.ContentBean.AttributeDetailVosBean item) {
        TextView tv = helper.getView(R.id.tv_shai_two);
        helper.setText(R.id.tv_shai_two, item.getAttributeValue());
        // Each branch sets both the background and the text color, so a recycled chip never keeps
        // the other state's styling.
        if (item.isSelect()) {
            tv.setBackgroundResource(R.drawable.shai_gray_blue_stroke_shape);
            tv.setTextColor(mContext.getResources().getColor(R.color.xn_blue));
        } else {
            tv.setBackgroundResource(R.drawable.shai_gray_corner_shape);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }
}
