/*
 * Whenever this receiver gets a broadcast, it creates a WeChat API handle for the given context
 * and registers the app ID currently held in the shared WXPayConfig instance with it.
 */
package com.norvotia.c.client.app.pay.wx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class JsWXPayReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

        //将应用id注册到微信
        msgApi.registerApp(WXPayConfig.getInstance().getAPP_ID());
    }
}
