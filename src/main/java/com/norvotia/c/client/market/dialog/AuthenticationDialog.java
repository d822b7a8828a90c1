package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.norvotia.c.client.R;

/**
 * Centred, full-width dialog with two buttons, each forwarding its tap to one method of
 * LookContractLinstener. Back presses and outside taps are disabled, and neither button dismisses
 * the dialog. The listener's cancel and authentication methods are therefore the only way out and
 * must close the dialog themselves.
 */
public class AuthenticationDialog extends Dialog {
    private TextView tv_cancel,tv_look;
    /**
     * Has to be set before the dialog is shown, because both click handlers call the listener
     * without a null check.
     */
    public void setLookContractLinstener(LookContractLinstener lookContractLinstener) {
        this.lookContractLinstener = lookContractLinstener;
    }

    private LookContractLinstener lookContractLinstener;

    public interface LookContractLinstener{
        void cancel();
        void authentication();
    }

    public AuthenticationDialog(@NonNull Context context) {
        super(context);
    }

    public AuthenticationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected AuthenticationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authentication);

        tv_cancel = findViewById(R.id.tv_cancel);
        // The second button is looked up by the tv_authentication id and its tap is routed to
        // authentication().
        tv_look = findViewById(R.id.tv_authentication);
        Window window = this.getWindow();
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A MATCH_PARENT width stretches the window across the screen; without it the window keeps
        // the theme's width.
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookContractLinstener.cancel();
            }
        });

        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookContractLinstener.authentication();
            }
        });
    }
}
