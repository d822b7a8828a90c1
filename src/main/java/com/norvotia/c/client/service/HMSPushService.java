/*
 * Receives refreshed Huawei HMS push tokens and hands each non-empty one to the EMClient singleton
 * with sendHMSPushTokenToServer, logging success. A null or empty token is only logged as a
 * failure.
 */
package com.norvotia.c.client.service;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.hyphenate.chat.EMClient;

/**
 *
 * 注册华为HMS推送token
 */
public class HMSPushService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
        // 判断获取到的token是否为空
        if (token != null && !token.equals("")) {
            // 不为空则上报给环信服务器
            Log.e("HWHMSPush", "service register huawei hms push token success token:" + token);
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        } else {
            Log.e("HWHMSPush", "service register huawei hms push token fail!");
        }
    }
}
