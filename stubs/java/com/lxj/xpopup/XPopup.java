// Stand-in for XPopup (com.lxj:xpopup), which no registry serves: builds the confirm dialog and the image viewer
// the app opens.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Each popup is built anew, so it is always dropped once dismissed. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            // The argument is ignored here, unlike XPopup, where it chooses whether the popup is
            // destroyed once it is dismissed.
            return this;
        }

        /** Popups are always centred. */
        public Builder isCenterHorizontal(boolean center) {
            // The argument is ignored here, unlike XPopup, where it sets horizontal centring.
            return this;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        /** A dialog with the title, the text, a confirm button and, unless isHideCancel, a cancel button. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, final OnConfirmListener confirmListener,
                                       final OnCancelListener cancelListener, boolean isHideCancel) {
            // A platform AlertDialog is shown here instead of XPopup's own confirm popup, so its
            // look and animations differ.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setCancelable(dismissOnBackPressed)
                    .setPositiveButton(confirmBtnText != null ? confirmBtnText : "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (confirmListener != null) {
                                confirmListener.onConfirm();
                            }
                        }
                    });
            if (!isHideCancel) {
                builder.setNegativeButton(cancelBtnText != null ? cancelBtnText : "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                    }
                });
            }
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            return new BasePopupView(dialog);
        }

        /** A full-screen viewer of urls opened at currentPosition; placeholder and save-button options are not offered. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  boolean isInfinite, boolean isShowPlaceHolder, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                                  int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            // A bare full-screen Dialog holds the pager, while XPopup's viewer grows out of
            // srcView and shrinks back into it.
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            return new ImageViewerPopupView(dialog, srcView, currentPosition, urls, isInfinite, bgColor,
                    srcViewUpdateListener, imageLoader);
        }
    }
}
