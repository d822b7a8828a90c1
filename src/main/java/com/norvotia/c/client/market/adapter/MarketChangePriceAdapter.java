/*
 * Binds one editable fee line of an order's price breakdown: the fee name, the amount and an
 * optional toggle row. The toggle row appears only when the fee carries extra attributes. Taps on
 * the toggle row and on the amount field are routed to the adapter's child-click listener, so the
 * host screen handles edits and toggling.
 */
package com.norvotia.c.client.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsSalesDetailBean;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

public class MarketChangePriceAdapter extends BaseQuickAdapter<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean, BaseViewHolder> {

    public MarketChangePriceAdapter(int layoutResId, @Nullable List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean item) {
        TextView tvPriceContent = helper.getView(R.id.sale_js_price_et);
        LinearLayout llStatus = helper.getView(R.id.ll_xbj_status);
        ImageView ivStatus = helper.getView(R.id.iv_xbj_status);


        //设置名称
        helper.setText(R.id.tv_name, item.getFeeAttributeName());
        // Only an amount of exactly zero leaves the text empty with a "0" hint. The amount must
        // not be null here.
        if (item.getFeeAttributeAmount().doubleValue() == 0) {
            // Clearing the text and showing "0" only as a hint leaves the field empty, so the user
            // can type a value without deleting a zero first.
            tvPriceContent.setText("");
            tvPriceContent.setHint("0");
        } else {
            // The amount is turned into a string by concatenation and then passed to saveTopoint
            // for display.
            tvPriceContent.setText(StringUtils.saveTopoint(item.getFeeAttributeAmount() + ""));
        }

        List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean>
                otherAttribute = item.getOtherAttribute();
        // Only the first entry of otherAttribute is shown; any further entries are ignored.
        if (otherAttribute != null && otherAttribute.size() > 0) {
            llStatus.setVisibility(View.VISIBLE);
            GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean
                    otherAttributeBean = item.getOtherAttribute().get(0);
            helper.setText(R.id.tv_money_name, otherAttributeBean.getAttributeName());
            //2 退回basket  1.不退回backet
            if (1==otherAttributeBean.getAttributeValue()){
                helper.setImageResource(R.id.iv_xbj_status,R.drawable.unback);
            }else {
                helper.setImageResource(R.id.iv_xbj_status,R.drawable.back_money);
            }
        } else {
            // Hidden with GONE, so rows without the option take up no space for it.
            llStatus.setVisibility(View.GONE);
        }
        // Re-registered on every bind; the host tells the two views apart by their ids.
        helper.addOnClickListener(R.id.ll_xbj_status)
                .addOnClickListener(R.id.sale_js_price_et);
    }
}
