// Stand-in for the OPPO/heytap push SDK's log helper (com.heytap.mcssdk), written from the app's
// calls; not the vendor's code.
package com.heytap.mcssdk.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String message) {
        Log.d("mcssdk", message);
    }
}
