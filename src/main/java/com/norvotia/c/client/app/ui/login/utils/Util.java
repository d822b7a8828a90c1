/*
 * Shows sign-in results to the user and converts bitmaps to bytes. One AlertDialog is kept in a
 * static field, so at most one result dialog from these helpers is open at a time, and any
 * callback can close it through dismissDialog.
 */
package com.norvotia.c.client.app.ui.login.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * Helpers of the third-party sign-in and share callbacks.
 */
public class Util {

    private static AlertDialog resultDialog;

    public static void showResultDialog(Context context, String msg, String title) {
        dismissDialog();
        resultDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton("知道了", null).create();
        resultDialog.show();
    }

    public static void dismissDialog() {
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        // The reference is dropped even when the dialog was already closed, so no finished
        // activity's dialog stays referenced.
        resultDialog = null;
    }

    public static void toastMessage(final Activity activity, final String message) {
        // Posts to the UI thread, so callbacks on other threads can call it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** PNG bytes of the bitmap, which is recycled afterwards when needRecycle is set. */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
