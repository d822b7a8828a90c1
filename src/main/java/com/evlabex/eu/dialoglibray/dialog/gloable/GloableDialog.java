package com.evlabex.eu.dialoglibray.dialog.gloable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evlabex.eu.dialoglibray.R;

public class GloableDialog {

    private static AlertDialog dialog;

    public static Dialog show(Context context, String tip, final OnClickOkListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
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
        return dialog;
    }

    public abstract static class OnClickOkListener {
        public abstract void onPressOK(DialogInterface dialog);
    }
}
