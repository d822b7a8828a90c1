/*
 * Shows a centered, full-width dialog that forces a choice between two text buttons and forwards
 * each tap to SelectAuthenticationTypeDialogLinstener. It ignores the back key and touches outside
 * it, and neither click handler dismisses it, so it stays on screen until the caller closes it.
 * The listener has to be set before a button is tapped, since both handlers call it directly.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;

public class SelectAuthenticationTypeDialog extends Dialog {
    private TextView tv_cancel;
    private TextView tv_look;
    private SelectAuthenticationTypeDialogLinstener selectAuthenticationTypeDialogLinstener;

    public void setSelectAuthenticationTypeDialogLinstener(SelectAuthenticationTypeDialogLinstener selectAuthenticationTypeDialogLinstener) {
        this.selectAuthenticationTypeDialogLinstener = selectAuthenticationTypeDialogLinstener;
    }


    public SelectAuthenticationTypeDialog(@NonNull Context context) {
        super(context);
    }

    public SelectAuthenticationTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectAuthenticationTypeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_auth_type);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_look = findViewById(R.id.tv_look_contract);
        Window window = getWindow();
        // Both flags are off, so the user cannot leave without picking one of the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Calls singlePerson only; closing the dialog is left to the listener.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAuthenticationTypeDialogLinstener.singlePerson();
            }
        });
        // Calls compony only, and likewise keeps the dialog open.
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAuthenticationTypeDialogLinstener.compony();
            }
        });
    }

    /**
     * Implemented by the caller; because this dialog cannot be cancelled and never dismisses
     * itself, closing it falls to these callbacks or other caller code.
     */
    public interface SelectAuthenticationTypeDialogLinstener {
        void singlePerson();

        void compony();
    }
}
