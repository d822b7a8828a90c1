// Stand-in for the Ntalker (Xiaoneng) customer-service SDK (cn.ntalker), written from the app's calls;
// not the vendor's code.
// There is no service: init, login and logout succeed at once and open no chat.
package cn.ntalker.api;

import android.content.Context;

import cn.ntalker.manager.bean.ChatParamsBody;
import cn.ntalker.manager.inf.outer.NtalkerCoreCallback;

public class Ntalker {
    private static final Ntalker INSTANCE = new Ntalker();

    public static Ntalker getInstance() {
        return INSTANCE;
    }

    public void enableDebug(boolean debug) {
    }

    /** Returns 0, success. */
    public int initSDK(Context context, String siteId) {
        return 0;
    }

    public void login(String userId, String userName, NtalkerCoreCallback callback) {
        if (callback != null) {
            callback.successed();
        }
    }

    /** Returns 0, success. */
    public int logout() {
        return 0;
    }

    /** Opens nothing; returns 0. */
    public int startChat(Context context, ChatParamsBody params) {
        return 0;
    }
}
