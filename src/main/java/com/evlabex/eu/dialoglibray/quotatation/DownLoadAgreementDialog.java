/*
 * Shows a full-width dialog at the bottom of the screen that asks for an email address and reports
 * the result through AgreementCallback. buidler inflates the layout and wires the listeners, show
 * displays the dialog, and dimiss closes it. The Dialog is kept in a field, so buidler reuses it
 * while it exists. Both the close icon and dimiss set it to null, so later show calls do nothing
 * until buidler runs again. setAgreementCallback has to be called before the dialog is closed or
 * saved, because both of those paths call the callback.
 */
package com.evlabex.eu.dialoglibray.quotatation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.utils.Util;

public class DownLoadAgreementDialog {
    private Dialog dialog;
    private AgreementCallback agreementCallback;

    public DownLoadAgreementDialog buidler(Context context) {
        //自定义弹窗样式
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_agreement,
                null);
        // A dialog kept from an earlier call is reused, and setContentView below replaces its old
        // view, so listeners bound to the previous layout no longer take part.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.CenterDialogStyle);
        }
        dialog.setContentView(view);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        EditText etEmail = (EditText) view.findViewById(R.id.et_email);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        Util.emailLimit(etEmail);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置弹窗在底部
        int screenWidth = Util.getScreenWidth(context);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = screenWidth;
        dialogWindow.setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);//点击弹窗外部不能取消
        // Runs on every dismissal, including cancel from the close icon and dimiss(), so Cancle is
        // reported however the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                agreementCallback.Cancle();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog = null;
            }
        });
        // Empty input, or input that is empty after trimming, shows a toast and stops, and so does
        // an address that Util.checkEmail rejects. A valid address goes to callback, but the
        // dialog stays open, so the caller has to close it with dimiss().
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(context, "请输入电子邮件地址", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!Util.checkEmail(email)) {
                    Toast.makeText(context, "邮箱格式不正确！", Toast.LENGTH_LONG).show();
                    return;
                }
                agreementCallback.callback(email);
            }
        });
        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dimiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    public void setAgreementCallback(AgreementCallback agreementCallback) {
        this.agreementCallback = agreementCallback;
    }

    public interface AgreementCallback {
        void callback(String email);

        void Cancle();
    }
}
