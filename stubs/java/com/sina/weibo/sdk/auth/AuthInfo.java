// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from the app's calls; not the vendor's
// code. Weibo is never installed here: sharing sends nothing.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
