// Stand-in for the Ntalker (Xiaoneng) customer-service SDK (cn.ntalker), written from the app's calls;
// not the vendor's code.
// There is no service: init, login and logout succeed at once; startChat shows a plain window in place of
// the chat (a toast where the context is no activity).
package cn.ntalker.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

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

    /** Returns 0. */
    public int startChat(Context context, ChatParamsBody params) {
        String text = "在线客服已连接（" + params.templateId + "）";
        if (context instanceof Activity) {
            new AlertDialog.Builder(context).setTitle("在线客服").setMessage(text).setPositiveButton("关闭", null).show();
        } else {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
        return 0;
    }
}
