package com.norvotia.c.client.app.push;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送需要配置的Service
 */
public class PushService extends JCommonService {
}
