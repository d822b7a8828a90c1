/*
 * Presents the payment choices for a market order and acts on the one tapped. Public transfer and
 * wallet open their own activities with the order's extras and finish the host activity; wallet
 * first sends the user to recharge when the balance is short. Bank card, Alipay and WeChat store a
 * channel code in payChannel and post one request to /trade/order/pay. getDataSuccess routes that
 * response by its flag to dealWithOrderPay, which reads payChannel to decide how to parse the
 * response and launch the payment.
 */
package com.norvotia.c.client.app.pay.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.pay.activity.ThePublicPayActivity;
import com.norvotia.c.client.app.pay.activity.WalletPayPlatformActivity;
import com.norvotia.c.client.app.pay.activity.WebViewActivity;
import com.norvotia.c.client.app.ui.my.pay.SelectRechargeTypeActivity;
import com.norvotia.c.client.market.bean.BaseInfoMapBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.AliPayBeanModel;
import com.norvotia.c.client.mvp.bean.HtmlGetModel;
import com.norvotia.c.client.mvp.bean.WXBeanModel;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MarketSelectPayTypeDialog extends SelectPayTypeDialog {

    /**
     * Channel code of the last gateway tapped (7 bank card, 5 Alipay, 6 WeChat). It must be set
     * before loadOrderParams, because the response handler reads it; while it is 0, no case
     * matches and the response is ignored.
     */
    int payChannel = 0;


    @Override
    public SelectPayTypeDialog builder(Activity activity) {
       return super.builder(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel: {
                //from 不为 7 时关闭dialog
                if (from != 7) {
                    dialog.dismiss();
                }
                // close(0, false) runs on every cancel, including from == 7, where the dialog
                // stays shown.
                close(0, false);
                break;
            }
            case R.id.ll_duigong:
                Intent publicPayIntent = new Intent(activity, ThePublicPayActivity.class);
                publicPayIntent.putExtra("price", price);
                publicPayIntent.putExtra("orderNo", orderNums);
                publicPayIntent.putExtra("from", from);
                publicPayIntent.putExtra("bussType", bussType);
                publicPayIntent.putExtra("couponCode", couponCode);
                publicPayIntent.putExtra("isMarket",true);
                // Finishing the host after the launch means back navigation from the payment
                // screen does not return to it.
                activity.startActivity(publicPayIntent);
                activity.finish();
                dialog.dismiss();
                break;
            case R.id.ll_layout_wallet:

                //钱包可用余额不足时，去充钱的逻辑
                if (Double.parseDouble(price) > costAvailDouble) {
                    Intent intent = new Intent(activity, SelectRechargeTypeActivity.class);
                    activity.startActivity(intent);
                    dialog.dismiss();
                    // Leaves the switch, so no wallet pay intent is built.
                    break;
                }

                Intent walletPayIntent = new Intent(activity, WalletPayPlatformActivity.class);
                walletPayIntent.putExtra("bussType", bussType);
                walletPayIntent.putExtra("price", price);
                walletPayIntent.putExtra("orderNo", orderNums);
                walletPayIntent.putExtra("couponCode", couponCode);
                walletPayIntent.putExtra("from", from);
                walletPayIntent.putExtra("type", 4);
                walletPayIntent.putExtra("isMarket",true);
                // Business type 3 adds the ad space, trademark and order type; type 11 adds only
                // the order type.
                if (bussType == 3) {
                    walletPayIntent.putExtra("advertisingSpaceNo", advertisingSpaceNo);
                    walletPayIntent.putExtra("trademarkNo", trademarkNo);
                    walletPayIntent.putExtra("orderType", orderType);
                }
                if (bussType == 11) {
                    walletPayIntent.putExtra("orderType", orderType);
                }
                activity.startActivity(walletPayIntent);
                activity.finish();
                dialog.dismiss();
                break;
            case R.id.ll_bank_card:
                payChannel = 7;
                loadOrderParams(payChannel);
                break;
            case R.id.ll_ali:
                payChannel = 5;
                loadOrderParams(payChannel);
                break;
            case R.id.ll_wechat:
                payChannel = 6;
                loadOrderParams(payChannel);
                break;


        }
    }


    //请求用户信息
    private void requestDetailData() {
        // The flag equals the path, so the response reaches the parent's getDataSuccess through
        // the first case below.
        mvpPresenter.loadDataPost(activity, BaseServicesAPI.baseUrl + "/fa/user/cat/info", null, "/fa/user/cat/info");
    }


    //根据不同的支付方式 请求不同的支付参数：全部请求这个
    private void loadOrderParams(int payChannel) {
        Map<String, Object> map = new HashMap<>();
        map.put("bussType", bussType);
        map.put("orderNo", orderNums);
        map.put("payChannel", payChannel);
        map.put("platform", "ANDROID");

        // The amount is sent as the price string, exactly as held.
        map.put("payAmount", price);

        BaseInfoMapBean baseInfoMapBean = new BaseInfoMapBean();
        // Only business type 3 nests its extra fields in a busInfoMap object and adds orderType;
        // other types send just the five base keys.
        if (bussType == 3) {
            baseInfoMapBean.setAdvertisingSpaceNo(advertisingSpaceNo);
            baseInfoMapBean.setTrademarkNo(trademarkNo);
            map.put("busInfoMap", baseInfoMapBean);
            map.put("orderType", orderType);
        }

        // The flag "/trade/order/pay" is what getDataSuccess matches to hand the response to
        // dealWithOrderPay.
        mvpPresenter.loadDataPostJson(activity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/pay", map, "/trade/order/pay", true);
    }


    @Override
    public void getDataSuccess(String data, String flag) {
        // Any flag other than these two is ignored.
        switch (flag) {
            case "/fa/user/cat/info":
                super.getDataSuccess(data, flag);  //与父类统一
                break;
            case "/trade/order/pay":
                dealWithOrderPay(data);
                break;
        }
    }


    private void dealWithOrderPay(String data) {
        try {
            // The channel is read when the response arrives, not when the request was made.
            switch (payChannel) {
                case 7:
                    HtmlGetModel htmlGetModel = JsonParser.getInstance().parserJson(data, HtmlGetModel.class);
                    // Only code "0" opens the WebView, with content passed as htmlUrl; any other
                    // code does nothing.
                    if ("0".equals(htmlGetModel.code)) {
                        String url = htmlGetModel.content;
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("htmlUrl", url);
                        intent.putExtra("from", from);
                        activity.startActivity(intent);
                    }
                    break;
                case 5:
                    AliPayBeanModel aliBean = JsonParser.getInstance().parserJson(data, AliPayBeanModel.class);
                    //唤起支付宝
                    String orderInfo = aliBean.content != null ? aliBean.content.orderInfo : null;
                    if (orderInfo != null) {
                        aliPay(orderInfo); //支付
                    }
                    break;
                case 6:
                    WXBeanModel wxbean = JsonParser.getInstance().parserJson(data, WXBeanModel.class);
                    // The WeChat model is passed on without checking its code.
                    WXPay(wxbean);
                    break;
            }
        } catch (JSONException e) {
            // A parse failure ends handling, and no payment screen is launched.
            e.getMessage();
        }
    }



}
