/*
 * Receives JPush callbacks. When a notification arrives, it tries to decode the extras for logging
 * and then reports the arrival to Umeng. When a notification is opened, it parses the extras into
 * a JpushBean, stamps the push's msg id on it, routes the user through ServiceHelper and reports a
 * click. A vendor token delivered in a command result is saved to shared preferences. The other
 * callbacks only log or defer to the base class.
 */
package com.norvotia.c.client.app.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.google.gson.Gson;

/**
 * 推送的接收器
 */

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyJPushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        try {
            Gson gson = new Gson();
            // Null or empty extras make Gson return null, so the next line throws and the catch
            // skips both navigation and the click count.
            JpushBean jpushBean = gson.fromJson(notificationMessage.notificationExtras, JpushBean.class);
            jpushBean.setMsgId(notificationMessage.msgId);
            // If the package is not found among running tasks, this relaunches the app with the
            // bean as an extra; otherwise it opens the target screen directly.
            ServiceHelper.startActivityWithAppIsRuning(context,jpushBean);
            // 点击率
            MyMobclickAgent.noti_msg_click_through_rate(context, jpushBean.getMsgId());
        } catch (Exception e) {
            e.getMessage();
            Log.e("TAG", "推送异常" + e.getMessage());
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
    }

    /**
     * @param context
     * @param notificationMessage
     * @description 通知到达
     */

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        Gson gson = new Gson();
        // Parsing is caught here. Null extras or bad Base64 in msgContent are logged and the
        // arrival is still counted.
        try {
            JpushBean jpushBean = gson.fromJson(notificationMessage.notificationExtras, JpushBean.class);
            // The decoded content is only logged; nothing is stored or shown from this method.
            Log.e("TAG","jpushBean==  " + jpushBean.getJpushContentBean());
        } catch (Exception e) {
            Log.e("TAG", "推送异常" + e.getMessage());
        }
        MyMobclickAgent.noti_arrival_rate(context, notificationMessage.msgId);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
        // Only command 10000 with non-null extras is handled; every other command result is just
        // logged.
        if (cmdMessage != null && cmdMessage.cmd == 10000 && cmdMessage.extra != null) {
            String token = cmdMessage.extra.getString("token");
            // 获取厂商标识
            switch (cmdMessage.extra.getInt("platform")) {
                // Platform value 2 saves the token under "hwpush"; tokens from every other
                // platform are dropped.
                case 2:
                    //华为
                    SharedPreferencesTool.getInstance(context).putString("hwpush", token);
                    break;
                default:break;
            }
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //tag增删改查的操作会在此方法中回调结果。
        Log.e("TAG", "onAliasOperatorResult==" + jPushMessage.getAlias());
        // The base implementations still run after logging, here and in the other result
        // callbacks.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("TAG", "onCheckTagOperatorResult==" + jPushMessage.getCheckTag());
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("TAG", "onAliasOperatorResult==" + jPushMessage.getAlias());
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
