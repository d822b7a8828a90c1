// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat), written from the app's calls; not the
// vendor's code. It collects and sends nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void setAppKey(String appKey) {
    }

    public static void setAppChannel(Context context, String channel, boolean save) {
    }

    public static void setStartType(boolean start) {
    }

    public static void setDebugOn(boolean debug) {
    }

    public static void autoTrace(Context context) {
    }
}
