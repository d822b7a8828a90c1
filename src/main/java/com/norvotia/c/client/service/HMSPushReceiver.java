package com.norvotia.c.client.service;

import cn.jpush.android.service.PushReceiver;

/**
 * 华为推送的广播接收器，沿用 JPush 的 PushReceiver
 */
public class HMSPushReceiver extends PushReceiver {
}
