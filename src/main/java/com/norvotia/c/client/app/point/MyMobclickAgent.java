/*
 * Sends Umeng analytics events tagged with the logged-in user's code. The two notification methods
 * build the same four-entry map: message id, an "imei" value read from shared preferences (default
 * "-1"), the user code, and a fixed system name. They differ only in the event id.
 * sendDataStatistics either adds just the user id, using "unlogin" when nobody is logged in, or
 * forwards a map built by the caller as it is.
 */
package com.norvotia.c.client.app.point;

import android.content.Context;

import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义的MobclickAgent.
 * 其此类方法是携带了手机相关信息.
 *
 */
public class MyMobclickAgent {
    /**
     * 消息送达率
     * @param context
     * @param msgId 消息id
     */
    public static void noti_arrival_rate(Context context, String msgId) {
        UserInfoModel userInfoBean = UserHelper.getUserInfo();
        String userCode = "";
        // A missing user or missing content leaves the user id empty, not "unlogin" as in
        // sendDataStatistics.
        if (userInfoBean == null || userInfoBean.content == null) {
            userCode = "";
        } else {
            // Concatenating with "" turns userCode into text whatever its declared type.
            userCode = userInfoBean.content.userCode + "";
        }
        String imei = SharedPreferencesTool.getInstance(context).getString("imei", "-1");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Message_ID", msgId);
        map.put("driverNo", imei);
        map.put("userID", userCode + "");
        map.put("System", "android");
        // onEventObject keeps Object values, while the one-argument sendDataStatistics uses
        // onEvent with a String-only map.
        MobclickAgent.onEventObject(context, "noti_arrival_rate", map);
    }


    /**
     * 信息点击率
     * @param context
     * @param msgId 消息id
     */
    public static void noti_msg_click_through_rate(Context context, String msgId ) {
        UserInfoModel userInfoBean = UserHelper.getUserInfo();
        String userCode = "";

        if (userInfoBean == null || userInfoBean.content == null) {
            userCode = "";
        } else {
            userCode = userInfoBean.content.userCode + "";
        }
        String imei = SharedPreferencesTool.getInstance(context).getString("imei", "-1");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Message_ID", msgId);
        map.put("driverNo", imei);
        map.put("userID", userCode + "");
        map.put("System", "android");
        MobclickAgent.onEventObject(context, "noti_msg_click_through_rate", map);
    }

    /**
     * 上传数据统计的帮助方法，其主要的作用是统一在每次上传中添加uniqueId所用
     *
     * @param eventId 事件id
     */
    public static void sendDataStatistics(Context context, String eventId) {
        UserInfoModel userInfoBean = UserHelper.getUserInfo();
        String userCode = "unlogin";
        //如果未登陆 则userCode 为 unlogin
        if (userInfoBean != null && userInfoBean.content != null) {
            userCode = userInfoBean.content.userCode + "";
        }
        Map<String, String> map = new HashMap<>();
        map.put("userID", userCode);
        MobclickAgent.onEvent(context,eventId,map);
    }

    /**
     * 上传数据统计的帮助方法
     *
     * @param eventId 事件id
     * @param map 携带数据的map参数
     */
    public static void sendDataStatistics(Context context,String eventId, Map<String, Object> map){
        // The map is passed through untouched and no user id is added here, so callers must
        // include one themselves if they need it.
        MobclickAgent.onEventObject(context,eventId,map);
    }



}
