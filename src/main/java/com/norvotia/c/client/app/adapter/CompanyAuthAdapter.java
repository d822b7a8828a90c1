/*
 * Binds company entries in a BaseQuickAdapter list, showing each company's name and a radio button
 * checked from the item's select flag.
 */
package com.norvotia.c.client.app.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.CompanyAuthBean;

import java.util.List;

public class CompanyAuthAdapter extends BaseQuickAdapter<CompanyAuthBean.ContentBean.ListBean, BaseViewHolder> {

    public CompanyAuthAdapter(int layoutResId, @Nullable List<CompanyAuthBean.ContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyAuthBean.ContentBean.ListBean item) {
        RadioButton rb_select = helper.getView(R.id.rb_select);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_status = helper.getView(R.id.tv_status);
        // Both states are set so a recycled row never keeps another item's check.
        if (item.isSelect()){
            rb_select.setChecked(true);
        }else {
            rb_select.setChecked(false);
        }
        tv_title.setText(item.getCompanyName());

        // Registers tv_status as a child click target so the adapter's child-click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.tv_status);

    }
}
