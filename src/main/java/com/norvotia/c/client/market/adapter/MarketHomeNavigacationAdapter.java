/*
 * Binds the top-level category tabs, one per MarketFirstCategoryBean.ContentBean. A tab shows
 * either an icon slot or the category name, and its selected flag switches the text styling.
 */
package com.norvotia.c.client.market.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketFirstCategoryBean;

import java.util.List;

public class MarketHomeNavigacationAdapter extends BaseQuickAdapter<MarketFirstCategoryBean.ContentBean, BaseViewHolder> {


    public MarketHomeNavigacationAdapter(int layoutResId, @Nullable List<MarketFirstCategoryBean.ContentBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MarketFirstCategoryBean.ContentBean item) {

        ImageView tab_spot =helper.getView(R.id.iv_type_img);
        TextView tab_name =helper.getView(R.id.tv_type_name);
        // Only the TRADE_TOP category that has a non-empty app icon shows the image view in place
        // of text. Example: TRADE_TOP without an icon falls through and shows its name.
        if(TextUtils.equals("TRADE_TOP",item.getCategoryNo())&&!TextUtils.isEmpty(item.getCategoryAppIcon())){
            tab_spot.setVisibility(View.VISIBLE);
            tab_name.setVisibility(View.GONE);
        }else {
            tab_spot.setVisibility(View.GONE);
            tab_name.setVisibility(View.VISIBLE);
            tab_name.setText(item.getCategoryName());
        }

        // Both branches set colour, background and typeface, so a recycled tab never keeps the
        // other state's styling.
        if(item.isSelected()){
            tab_name.setTextColor( mContext.getResources().getColor(R.color.color_333333));
            tab_name.setBackground( mContext.getResources().getDrawable(R.drawable.trade_index_tab_select_bg));
            tab_name.setTypeface(Typeface.DEFAULT_BOLD); //加粗

        }else{
            tab_name.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tab_name.setBackground( mContext.getResources().getDrawable(R.drawable.trade_index_tab_bg));
            tab_name.setTypeface(Typeface.DEFAULT);
        }
    }


}
