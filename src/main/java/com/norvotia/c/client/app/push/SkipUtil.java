/*
 * Turns a clicked system message into navigation: toSkipIntent takes a message page code and a
 * record number and opens the matching order, wallet, market or message screen through the given
 * Context. Two checks run before any routing: an empty number stops at once, and a missing stored
 * user token sends the user to login instead. The push trampoline activity calls it with a null
 * list bean, and the method never reads that bean.
 */
package com.norvotia.c.client.app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.app.ui.my.wallet.MyWalletActivity;
import com.norvotia.c.client.market.activity.MarketBuyDetailActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.MarketMessageAndNoticeActivity;
import com.norvotia.c.client.market.activity.MarketOrderBoughtDetailActivity;
import com.norvotia.c.client.market.activity.MarketOrderSalesDetailActivity;
import com.norvotia.c.client.mvp.bean.MsgCertenListBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;

/**
 * @Description: 系统消息列表点击条目跳转
 */
public class SkipUtil {


    /**
     * msgTypePage must not be null, because a Java switch on a null String throws
     * NullPointerException. A code with no case, such as "9", falls to the default message list
     * rather than doing nothing.
     */
    public void toSkipIntent(String msgTypePage, String dataNo, Context context, MsgCertenListBean certenListBean) {
        if (TextUtils.isEmpty(dataNo)) {//如果订单号为空，不跳转
            return;
        }
        // The token is read from shared preferences with a null default. A first launch with
        // nothing stored therefore counts as logged out and opens login, with no intent flags.
        String token = SharedPreferencesTool.getInstance(context.getApplicationContext()).getString(GloableConstans.GLOABLE_USER_TOKEN, null);
        if (TextUtils.isEmpty(token)) {
            //登陆
            context.startActivity(new Intent(context, LoginMainActivity.class));
            return;
        }
        switch (msgTypePage) {
            case "2":// 供应商链表
                // Code "2" only checks the cached user info. When the info and its content are
                // present, the break leaves without opening anything; only a missing profile leads
                // to login.
                UserInfoModel userInfo = UserHelper.getUserInfo();
                if (userInfo == null || userInfo.content == null) {
                    Intent intentSupplier = new Intent(context, LoginMainActivity.class);
                    intentSupplier.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentSupplier);
                    return;
                }
                break;
            // Code "3" is accepted but opens no screen.
            case "3"://订单作废
                break;
            case "1"://订单列表跳转订单详情
                Intent orderDetailIntent = new Intent(context, OrderDetailActivity.class);
                orderDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                orderDetailIntent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, dataNo);
                context.startActivity(orderDetailIntent);
                break;
            case "4"://订单进入钱包
                Intent intentWallet = new Intent(context, MyWalletActivity.class);
                context.startActivity(intentWallet);
                break;
            case "23":
            case "24":// 按编号跳转求购详情或商品详情
                // The prefix test uses contains and checks "MB" first. So "MB1002" opens the buy
                // detail, a number holding both markers also goes there, and a number holding
                // neither opens nothing.
                if (dataNo.contains("MB")) {
                    Intent intentBuy = new Intent(context, MarketBuyDetailActivity.class);
                    intentBuy.putExtra("detailNo", dataNo);
                    context.startActivity(intentBuy);
                } else if (dataNo.contains("MS")) {
                    Intent intentProduct = new Intent(context, MarketGoodsDetailTwoActivity.class);
                    intentProduct.putExtra("detailNo", dataNo);
                    context.startActivity(intentProduct);
                }
                break;
            // Codes 21 and 22 put the number under the plain "orderNo" key, unlike codes 1 and 5
            // to 7, which use the order detail activity's own extra key.
            case "21":// 商品满足求购 生成了已结订单 卖家订单
                Intent intent = new Intent(context, MarketOrderSalesDetailActivity.class);
                intent.putExtra("orderNo", dataNo);
                context.startActivity(intent);
                break;
            case "22":// 商品满足求购 生成了已结订单 买家订单
                Intent intent1 = new Intent(context, MarketOrderBoughtDetailActivity.class);
                intent1.putExtra("orderNo", dataNo);
                context.startActivity(intent1);
                break;
            case "5"://订单
            case "6":
            case "7":
                // Codes 5, 6 and 7 lead to the same order detail screen as code 1, with the same
                // new-task and clear-top flags.
                Intent detailIntent = new Intent(context, OrderDetailActivity.class);
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                detailIntent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, dataNo);
                context.startActivity(detailIntent);
                break;
            default:
                Intent intentNO = new Intent(context, MarketMessageAndNoticeActivity.class);
                intentNO.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intentNO);
                break;
        }
    }
}
