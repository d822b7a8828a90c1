/*
 * Shows a two-item single-choice alert and reports the chosen index to a caller-supplied listener
 * when OK is pressed. Row taps are only recorded on the listener object; the OK handler then picks
 * between that recorded index and the preselected one.
 */
package com.evlabex.eu.dialoglibray.dialog.gloable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evlabex.eu.dialoglibray.R;

public class ChooseSexDialog {

    public static Dialog show(final Context context, final int chooseItemIndex, final OnClickOkListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final String[] items = {"女", "男"};
        // Only the upper bound is clamped: 5 becomes 1, while 0 and 1 pass through unchanged.
        final int checkIndex = chooseItemIndex > 1 ? 1 : chooseItemIndex;
        return builder.setTitle("请选择性别")
                .setSingleChoiceItems(items, checkIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Stores the tapped index; nothing is reported until OK, and Cancel
                            // discards it.
                            listener.sexValue = which;
                            listener.isItemClick = true;
                        }
                    }
                }).setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            //如果是选过了，就根据选中的值返回
                            if (listener.isItemClick) {
                                listener.onPressOK(dialog, listener.sexValue);
                            } else {
                                //直接点击确定，返回默认值
                                listener.onPressOK(dialog, checkIndex);
                            }
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Holds the selection state shared by the row and OK callbacks; isItemClick switches to true
     * on the first row tap.
     */
    public abstract static class OnClickOkListener {
        private int sexValue;
        public boolean isItemClick = false;

        public abstract void onPressOK(DialogInterface dialog, int sex);

    }
}
