/*
 * Renders one row per amount attribute of a release form: its name, its current value, a
 * refundable status drawn from the first money sub-attribute, and a required marker. Taps on the
 * status area, the value field and the unit label are passed to the host as child clicks. The
 * value is not edited in place here.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.DynamicAmountBean;

import java.util.List;

/**
 * 金额展示
 */
public class ReleaseGoodsJineAdapter extends BaseQuickAdapter<DynamicAmountBean.ContentBean, BaseViewHolder> {
    public ReleaseGoodsJineAdapter(int layoutResId, @Nullable List<DynamicAmountBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicAmountBean.ContentBean item) {
        TextView et_xbj = (TextView) helper.getView(R.id.et_xbj);
        LinearLayout ll_xbj_status = (LinearLayout) helper.getView(R.id.ll_xbj_status);
        ImageView iv_must = (ImageView) helper.getView(R.id.iv_must);
        helper.setText(R.id.tv_name,item.getAttributeName());
        // An empty value clears the text and shows a "0" hint. Setting "" is needed so a recycled
        // row does not show another attribute's value.
        if (TextUtils.isEmpty(item.getAttributeValue())){
            et_xbj.setText("");
            et_xbj.setHint("0");
        }else {
            et_xbj.setText(item.getAttributeValue());
        }
        //可退款
        List<DynamicAmountBean.ContentBean.AttributeMoneyListBean> attributeMoneyList = item.getAttributeMoneyList();
        if (attributeMoneyList != null && attributeMoneyList.size()>0){
            ll_xbj_status.setVisibility(View.VISIBLE);
            // Only the first sub-attribute is used. A value of exactly "1" shows the unback
            // drawable, and anything else, including null, shows back_money.
            DynamicAmountBean.ContentBean.AttributeMoneyListBean attributeMoneyListBean = item.getAttributeMoneyList().get(0);
            helper.setText(R.id.tv_money_name,attributeMoneyListBean.getAttributeName());
            if (TextUtils.equals("1",attributeMoneyListBean.getAttributeValue())){
                helper.setImageResource(R.id.iv_xbj_status,R.drawable.unback);
            }else {
                helper.setImageResource(R.id.iv_xbj_status,R.drawable.back_money);
            }
        }else {
            ll_xbj_status.setVisibility(View.GONE);
        }
        //必传
        if (item.getIsMust() == 1){
            iv_must.setVisibility(View.VISIBLE);
        }else {
            iv_must.setVisibility(View.GONE);
        }
        // The value field is registered as a click target, so entering an amount is handled by
        // whatever the host does on that child click.
        helper.addOnClickListener(R.id.ll_xbj_status).addOnClickListener(R.id.et_xbj).addOnClickListener(R.id.tv_danwei);
    }

}
