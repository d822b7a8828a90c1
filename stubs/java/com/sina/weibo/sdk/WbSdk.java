// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from the app's calls; not the vendor's
// code. Weibo is never installed here: sharing sends nothing.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static void install(Context context, AuthInfo authInfo) {
    }
}
