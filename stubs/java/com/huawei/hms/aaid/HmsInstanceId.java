// Stand-in for Huawei HMS Push (com.huawei.hms.aaid), written from the app's calls; not the
// vendor's code. There is no HMS here, so no token is issued.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    /** Returns "", no token. */
    public String getToken(String appId, String scope) {
        return "";
    }
}
