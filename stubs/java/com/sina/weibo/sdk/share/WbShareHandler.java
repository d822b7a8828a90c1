// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from the app's calls; not the vendor's
// code. Weibo is never installed here: sharing sends nothing.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public WbShareHandler(Activity activity) {
    }

    /** Returns false: Weibo is not installed. */
    public boolean registerApp() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Log.w("WbShareHandler", "Weibo is not installed; nothing shared");
    }
}
