/*
 * Shows a titled OK/Cancel alert and keeps at most one per activity in a static field. A cached
 * alert from another activity is forgotten, a hidden one is cancelled and rebuilt, and a showing
 * one is returned unchanged, keeping its old title and listener. The dismiss listener clears the
 * field when the tracked alert goes away.
 */
package com.evlabex.eu.dialoglibray.dialog.gloable;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.evlabex.eu.dialoglibray.R;

public class GloableDialog {

    /**
     * Shared by every call; null means no alert is being tracked.
     */
    private static AlertDialog dialog;

    public static Dialog show(Context context, String tip, final OnClickOkListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Compares the underlying activities rather than the raw contexts, since either may be
        // wrapped.
        if (dialog != null && activityOf(dialog.getContext()) != activityOf(context)) {
            dialog = null;
        }
//只允许同时存在一个dialog
        if (dialog == null) {
            dialog = builder.setTitle(tip)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) {
                                listener.onPressOK(dialog);
                            }
                            dialog.dismiss();
                        }
                    }).show();
        } else if (!dialog.isShowing()) {
            dialog.cancel();
            dialog = null;
            dialog = builder.setTitle(tip)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) {
                                listener.onPressOK(dialog);
                            }
                            dialog.dismiss();
                        }
                    }).show();
        }
        // Re-registered on every call, including when the existing alert is returned; the identity
        // check stops a stale dismissal from clearing a newer alert.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == d) {
                    dialog = null;
                }
            }
        });
        return dialog;
    }

    /**
     * Peels ContextWrapper layers until it reaches an Activity or a context that is not a wrapper,
     * and returns that.
     */
    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public abstract static class OnClickOkListener {
        public abstract void onPressOK(DialogInterface dialog);
    }
}
