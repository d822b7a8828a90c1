/*
 * Runs an Alipay payV2 call for the given order string on a new thread, stores the SDK's result
 * map in the public result field, then signals the handler with a SDK_PAY_FLAG message.
 */
package com.norvotia.c.client.app.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPay implements Runnable {
    public static final int SDK_PAY_FLAG = 4097;

    private Activity context = null;
    private Handler handler = null;
    private String orderInfo = null;
    public Map<String, String> result = null;

    /**
     * @param orderInfo 请求参数
     */
    public AliPay(Activity context, Handler handler,String orderInfo) {
        this.context = context;
        this.handler = handler;
        this.orderInfo = orderInfo;
    }

    public void aliPayStart() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(context);
        result = payTask.payV2(orderInfo, true);

        // The message carries no payload, so the handler must read result, which is assigned
        // before the message is sent.
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        handler.sendMessage(msg);
    }
}
