package com.norvotia.c.client.app.im;

import android.content.Context;

/**
 * The "online service" entry of the older screens; it opens the same customer-service chat as
 * OpenChatUtils.
 */
public class Udesk {

    public static void open(Context context) {
        OpenChatUtils.openChat(context);
    }
}
