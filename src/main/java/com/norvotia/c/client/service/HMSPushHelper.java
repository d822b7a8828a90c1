package com.norvotia.c.client.service;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.hyphenate.chat.EMClient;

/**
 * Registers a Huawei device for HMS push after the IM login: the push token goes to the IM
 * server, which then reaches the user through Huawei push while the app is closed.
 */
public class HMSPushHelper {

    private static final String HMS_APP_ID = "YOUR_HMS_APP_ID";
    private static HMSPushHelper instance;

    public static HMSPushHelper getInstance() {
        if (instance == null) {
            instance = new HMSPushHelper();
        }
        return instance;
    }

    /** Only Huawei and Honor devices carry HMS; elsewhere nothing is done. */
    public void getHMSToken(final Activity activity) {
        if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER) && !"honor".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    String token = HmsInstanceId.getInstance(activity).getToken(HMS_APP_ID, "HCM");
                    if (!TextUtils.isEmpty(token)) {
                        EMClient.getInstance().sendHMSPushTokenToServer(token);
                    }
                } catch (Exception e) {
                    Log.e("HWHMSPush", "get huawei hms push token failed", e);
                }
            }
        }.start();
    }
}
