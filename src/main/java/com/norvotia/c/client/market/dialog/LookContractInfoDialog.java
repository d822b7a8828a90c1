/*
 * Centered, full-width dialog shown before a contract is generated, with cancel and view-contract
 * buttons. Back and outside taps cannot close it, and neither button dismisses it. That leaves the
 * LookContractLinstener, set through setLookContractLinstener, as the only way out, so the
 * listener must dismiss the dialog itself.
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
 * 生成合同前 让下单的那个人看详细的合同
 */
public class LookContractInfoDialog extends Dialog {

    private TextView tv_cancel, tv_look;
    /**
     * Read on each tap. It must be set before show, because there is no other path out of the
     * dialog.
     */
    private LookContractLinstener lookContractLinstener;

    public void setLookContractLinstener(LookContractLinstener lookContractLinstener) {
        this.lookContractLinstener = lookContractLinstener;
    }

    public LookContractInfoDialog(@NonNull Context context) {
        super(context);
    }

    public LookContractInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LookContractInfoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_look_contract);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_look = findViewById(R.id.tv_look_contract);
        //获取对话框的窗口
        Window dialogWindow = this.getWindow();
        //点击外围、返回键，对话框不消失
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        //设置位置
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays on screen after this call unless the listener dismisses it.
                lookContractLinstener.cancel();
            }
        });
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookContractLinstener.lookContract();
            }
        });
    }

    public interface LookContractLinstener {
        void lookContract();//查看详细合同

        void cancel();

    }
}
