// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate), written from the app's calls; not the
// vendor's code.
// No server: login succeeds for any non-empty user name and sets the current user; a second login
// answers error 200 (already logged in), as the callers expect. Callbacks run on the main looper.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMPushManager pushManager = new EMPushManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (username == null || username.isEmpty()) {
                callback.onError(101, "invalid user name");
            } else if (currentUser != null) {
                callback.onError(200, "User is already login");
            } else {
                currentUser = username;
                callback.onSuccess();
            }
        });
    }

    /** Returns 0, success. */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    /** The logged-in user name, null when logged out. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void sendHMSPushTokenToServer(String token) {
    }
}
