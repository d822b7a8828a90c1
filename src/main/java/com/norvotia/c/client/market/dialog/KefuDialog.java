/*
 * Bottom sheet with online service, phone call and close buttons. The five-argument constructor
 * can supply replacement labels for the three buttons, and onCreate applies any non-empty ones
 * over the layout's own texts. The window is set full width, bottom-aligned and animated up from
 * the bottom. Online and call taps go to the listener, while close dismisses the dialog directly.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;

/**
 * 拨打客服电话 和 联系在线客服
 */
public class KefuDialog extends Dialog {

    private TextView tv_online, tv_phone, tv_close;
    private KefuDialogLinstener kefuDialogLinstener;

    public void setKefuDialogLinstener(KefuDialogLinstener kefuDialogLinstener) {
        this.kefuDialogLinstener = kefuDialogLinstener;
    }

    /**
     * Replacement labels for the online, call and close buttons, in that order. They stay null for
     * every constructor except the five-argument one.
     */
    private String top, middle, bottom;

    public KefuDialog(@NonNull Context context, int themeResId, String top, String middle, String bottom) {
        super(context, themeResId);
        this.top = top;
        this.middle = middle;
        this.bottom = bottom;
    }

    public KefuDialog(@NonNull Context context) {
        super(context);
    }

    public KefuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected KefuDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kefu);
        tv_online = findViewById(R.id.tv_online);
        tv_phone = findViewById(R.id.tv_call);
        tv_close = findViewById(R.id.tv_close);
        // Must come after the findViewById calls, because setViewText writes into those views.
        setViewText(top,middle,bottom);
        //获取对话框的窗口
        Window dialogWindow = this.getWindow();
        //点击外围、返回键，对话框消失
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        //设置位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置dialog弹出时的动画效果，从屏幕底部向上弹出
        dialogWindow.setWindowAnimations(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        tv_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither online nor call dismisses the dialog. The listener is read at tap time,
                // so it must be set by then.
                kefuDialogLinstener.online();
            }
        });
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kefuDialogLinstener.call();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a label is replaced only when text is given.
     * For example, top "Chat", middle null and bottom "" change only the online button and keep
     * the layout's call and close texts.
     */
    private void setViewText(String top, String middle, String bottom) {
        if (!TextUtils.isEmpty(top)) {
            tv_online.setText(top);
        }
        if (!TextUtils.isEmpty(middle)) {
            tv_phone.setText(middle);
        }
        if (!TextUtils.isEmpty(bottom)) {
            tv_close.setText(bottom);
        }
    }

    /**
     * There is no close callback, because tv_close dismisses the dialog directly.
     */
    public interface KefuDialogLinstener {

        void online();

        void call();
    }
}
