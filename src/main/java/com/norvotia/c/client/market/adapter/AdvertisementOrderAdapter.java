/*
 * Binds one advertisement order row. It shows the placement, duration, trademark and price, and
 * shows a bonus badge only when the bonus flag is 1. A switch on the numeric order status sets the
 * status text, the due-or-paid label and which action views are visible. The pay and look-result
 * buttons are registered as child clicks, so the list's item-child-click listener receives their
 * taps.
 */
package com.norvotia.c.client.market.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.AdvertisementOrderListBean;

import java.util.List;

public class AdvertisementOrderAdapter extends BaseQuickAdapter<AdvertisementOrderListBean.ContentBean, BaseViewHolder> {

    public AdvertisementOrderAdapter(int layoutResId, @Nullable List<AdvertisementOrderListBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertisementOrderListBean.ContentBean item) {
        // A null entry leaves the recycled row showing whatever it held before.
        if (item == null) {
            return;
        }
        // The placement reads page name, ad name and specification joined with dashes, for example
        // "Home-Banner-Large". The hours value gets a 天 (day) suffix, and the price gets a ¥
        // prefix.
        helper.setText(R.id.advertisement_location,item.getAdvertisingPageName()+"-"+item.getAdvertisingName()+"-"+item.getSpecificationsName())
                .setText(R.id.advertisement_time,item.getHours()+"天")
                .setText(R.id.advertisement_goods,item.getTrademarkName())
                .setText(R.id.advertisement_goods_price,"¥"+item.getOrderPrice());

        //是否有红包
        if(item.getIsBonus()==1){
            helper.getView(R.id.advertisement_bouns).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.advertisement_bouns).setVisibility(View.GONE);
        }
        // Both buttons are registered on every bind, but each case below decides whether they are
        // visible.
        helper.addOnClickListener(R.id.advertisement_wait_pay).addOnClickListener(R.id.advertisement_look_result);
        // A status not listed here changes none of the views below. A recycled row then keeps the
        // texts and visibility from the item it showed last.
        switch (item.getOrderStatus()){
            // Pending payment (待付款) is the only status labelled as amount due (应付) and the only
            // one that shows the pay button.
            case 10:
                helper.setText(R.id.advertisement_order_status,"待付款");
                helper.setText(R.id.money_type,"应付");
                helper.getView(R.id.advertisement_wait_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.advertisement_bootom_rl).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_about_money).setVisibility(View.VISIBLE);
                helper.getView(R.id.advertisement_look_result).setVisibility(View.GONE);
                break;
            // Paid (已付款) and paying (支付中) both show the amount-paid label (实付) and hide both
            // buttons.
            case 20:
                helper.setText(R.id.money_type,"实付");
                helper.setText(R.id.advertisement_order_status,"已付款");
                helper.getView(R.id.advertisement_wait_pay).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_look_result).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_bootom_rl).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_about_money).setVisibility(View.VISIBLE);
                break;
            case 21:
                helper.setText(R.id.money_type,"实付");
                helper.setText(R.id.advertisement_order_status,"支付中");
                helper.getView(R.id.advertisement_wait_pay).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_look_result).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_bootom_rl).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_about_money).setVisibility(View.VISIBLE);
                break;
            // In progress (进行中) and completed (订单完成) show the look-result button so the ad's
            // results can be opened.
            case 30:
                helper.setText(R.id.money_type,"实付");
                helper.setText(R.id.advertisement_order_status,"进行中");
                helper.getView(R.id.advertisement_wait_pay).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_look_result).setVisibility(View.VISIBLE);
                helper.getView(R.id.advertisement_bootom_rl).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_about_money).setVisibility(View.VISIBLE);
                break;
            case 40:
                helper.setText(R.id.money_type,"实付");
                helper.setText(R.id.advertisement_order_status,"订单完成");
                helper.getView(R.id.advertisement_wait_pay).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_look_result).setVisibility(View.VISIBLE);
                helper.getView(R.id.advertisement_bootom_rl).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_about_money).setVisibility(View.VISIBLE);
                break;
            // Three statuses share the closed text (订单关闭) and hide the bottom row. ll_about_money
            // is not touched here, so it keeps its visibility from the row's previous item.
            case 50:
            case 51:
            case 60:
                helper.setText(R.id.money_type,"实付");
                helper.setText(R.id.advertisement_order_status,"订单关闭");
                helper.getView(R.id.advertisement_wait_pay).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_look_result).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_bootom_rl).setVisibility(View.GONE);
                break;
            // Refund in progress (退款中) hides the bottom row. Like the closed case, it leaves
            // ll_about_money as it was.
            case 70:
                helper.setText(R.id.money_type,"实付");
                helper.setText(R.id.advertisement_order_status,"退款中");
                helper.getView(R.id.advertisement_wait_pay).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_look_result).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_bootom_rl).setVisibility(View.GONE);
                break;
            // Refund complete (退款完成) keeps the bottom row and the look-result button but hides the
            // money block.
            case 71:
                helper.setText(R.id.money_type,"实付");
                helper.setText(R.id.advertisement_order_status,"退款完成");
                helper.getView(R.id.advertisement_wait_pay).setVisibility(View.GONE);
                helper.getView(R.id.advertisement_look_result).setVisibility(View.VISIBLE);
                helper.getView(R.id.advertisement_bootom_rl).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_about_money).setVisibility(View.GONE);
                break;
        }
    }
}
