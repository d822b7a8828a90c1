/*
 * Builds and immediately shows a full-width dialog with a title and a styled, link-capable body,
 * then forwards the two button taps to a caller-supplied interface. The dialog cannot be closed by
 * back or outside touches and the buttons do not close it themselves, so the caller has to call
 * dimissDialog from its callbacks. The interface is read at tap time, so it may be set before or
 * after create.
 */
package com.evlabex.eu.dialoglibray.dialog.gloable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.utils.Util;

/**
 * 内部声明隐私政策
 */

public class ProtocolDialog {

    /**
     * Set by create and cleared by dimissDialog; null when no dialog is open.
     */
    private Dialog dialog;

    private ProtocolDialogInterface protocolDialogInterface;


    public ProtocolDialog() {

    }

    public void setProtocolDialogInterface(ProtocolDialogInterface protocolDialogInterface) {
        this.protocolDialogInterface = protocolDialogInterface;
    }


    @SuppressLint("ResourceAsColor")
    public ProtocolDialog create(final Activity mContext, String title, SpannableString content) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_protocol, null);
        dialog = new Dialog(mContext, R.style.CenterDialogStyle);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView title_id = (TextView) v.findViewById(R.id.title_id);
        TextView content_id = (TextView) v.findViewById(R.id.content_id);
        TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
        TextView dialog_sure = (TextView) v.findViewById(R.id.dialog_sure);
        title_id.setText(title);

        content_id.setText(content);
        // A transparent highlight hides the background flash when a span in the text is pressed.
        content_id.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        // Needed for clickable spans in the content to receive taps; without it they render but do
        // nothing.
        content_id.setMovementMethod(LinkMovementMethod.getInstance());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        int width = Util.getScreenWidth(mContext);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        dialogWindow.setAttributes(lp);
        dialog.show();
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (protocolDialogInterface!=null){
                    protocolDialogInterface.cancelOnClick(view);
                }
            }
        });
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (protocolDialogInterface!=null){
                    protocolDialogInterface.sureOnClick(view);
                }
            }
        });
        return this;
    }
    /**
     * A second call does nothing because the field is cleared after dismissing.
     */
    public void dimissDialog(){
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Each method receives the tapped button view.
     */
    public interface ProtocolDialogInterface{
        void cancelOnClick(View view);

        void sureOnClick(View view);
    }
}
