/*
 * Builds a WeChat payment request from order fields supplied by the caller and hands it to the
 * WeChat SDK. The constructor registers the app ID from WXPayConfig, so that ID must be set before
 * a WXPay is created. It also shows a toast when WeChat is not installed; that check goes through
 * a separate application-wide API handle. pay() fills the single PayReq held by the instance and
 * sends it. The private helpers compute an MD5 signature, a nonce and a timestamp in seconds.
 */
package com.norvotia.c.client.app.pay.wx;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norvotia.c.client.app.base.POSApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Random;

public class WXPay {
    private Context context;
    private IWXAPI msgApi;
    private PayReq req;
    private String prepay_id;
    public WXPay(@NonNull final Context context){
        this.context=context;
        req = new PayReq();
        msgApi = WXAPIFactory.createWXAPI(context, null);
        //将该app注册到微信
        msgApi.registerApp(WXPayConfig.getInstance().getAPP_ID());
        // The install check only warns: construction still completes, and pay() can still be
        // called afterwards.
        if (!POSApplication.mWxApi.isWXAppInstalled()){
            Toast.makeText(context, "请安装微信，完成支付", Toast.LENGTH_LONG).show();
        }

    }
    public void pay(@NonNull String mPrepay_id, String appId,String sign,String partnerId,String pkg,String nonceStr,String timeStamp) {
        genPayReq(mPrepay_id,appId,sign,partnerId,pkg,nonceStr,timeStamp);

    }
    /**
     *  生成支付请求
     * */
    private void genPayReq(String mPrepay_id,String appId,String sign,String partnerId,String pkg,String nonceStr,String timeStamp) {

        // Every field is copied unchanged. The sign must already match these values, because
        // nothing here recomputes it.
        req.appId			= appId;
        req.partnerId		= partnerId;
        req.prepayId		= mPrepay_id;
        req.packageValue   = pkg;
        //随机串，防重发
        req.nonceStr		= nonceStr;
        //时间戳，防重发
        req.timeStamp		= timeStamp;
        req.sign			= sign;
        // sendReq only hands the request to the WeChat app; the payment result is not returned
        // from this method.
        msgApi.sendReq(req);
    }

    /**
     *  生成签名
     * */
    private String genAppSign(List<String> params) {
        // Entries are joined with no separator of their own, so each must carry its own "&". For
        // example, ["a=1&","b=2&"] becomes "a=1&b=2&key=" plus the API key, and its MD5 hex is
        // returned upper-cased.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i));
        }
        sb.append("key=");
        sb.append(WXPayConfig.getInstance().getAPI_KEY());
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }

    /**
     *  生成随机字符串
     * */
    private String genNonceStr() {
        Random random = new Random();
        // The nonce is the MD5 hex string of a random integer in the range 0 to 9999.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * 生成时间戳
     */
    private long genTimeStamp() {
        // Converts milliseconds to whole seconds by integer division, for example 1234567 ms
        // becomes 1234.
        return System.currentTimeMillis() / 1000;
    }
}
