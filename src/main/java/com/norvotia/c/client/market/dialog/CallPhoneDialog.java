/*
 * Shows a full-width sheet pinned to the bottom of the screen, with a call button and a close
 * button. The host registers a CallPhoneDialogLinstener, then shows the dialog. When the dialog is
 * shown, onCreate inflates the layout, sets up the window and wires the two buttons. The call
 * button forwards to the listener, while the close button dismisses the dialog directly.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;

/**
 * 拨打电话
 */
public class CallPhoneDialog extends Dialog {

    private TextView tv_phone, tv_close;
    /**
     * Used only by the call button and read at tap time, so it can be set at any point before the
     * user taps call.
     */
    private CallPhoneDialogLinstener callPhoneDialogLinstener;

    public void setCallPhoneDialogLinstener(CallPhoneDialogLinstener callPhoneDialogLinstener) {
        this.callPhoneDialogLinstener = callPhoneDialogLinstener;
    }

    public CallPhoneDialog(@NonNull Context context) {
        super(context);
    }

    public CallPhoneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CallPhoneDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Runs once, when the dialog is first shown. The findViewById lookups must come before the
     * click wiring, because the listeners are attached to the views found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone);
        tv_phone = findViewById(R.id.tv_call);
        tv_close = findViewById(R.id.tv_close);
        //获取对话框的窗口
        Window dialogWindow = this.getWindow();
        //点击外围、返回键，对话框消失
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        //设置位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置dialog弹出时的动画效果，从屏幕底部向上弹出
        dialogWindow.setWindowAnimations(R.style.anim_menu_bottombar);
        // The wider width applies only once the edited LayoutParams are passed back through
        // setAttributes; editing lp alone changes nothing on screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this call, so closing it after placing the call is
                // up to the listener.
                callPhoneDialogLinstener.call();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface CallPhoneDialogLinstener {
        void call();
    }
}
