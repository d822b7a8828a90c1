/*
 * One shared instance remembers the last Toast it made; showToast cancels that one first, so
 * messages never queue, and does nothing for a null context or an empty message.
 */
package com.norvotia.c.client.uilts;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short toasts; a newer message replaces the one still on screen.
 */
public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();
    private Toast toast;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the remembered Toast from holding on to an Activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
