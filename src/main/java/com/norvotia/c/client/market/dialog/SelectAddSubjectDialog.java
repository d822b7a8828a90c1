/*
 * Shows a centered, full-width choice dialog with two text buttons and reports which one was
 * tapped through SelectAddSubjectLinstener. The caller sets the listener and then shows the
 * dialog, and onCreate wires both buttons to it. A tap outside the dialog or the back key cancels
 * it.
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

public class SelectAddSubjectDialog extends Dialog {
    private TextView tv_cancel;
    private TextView tv_look;
    private SelectAddSubjectLinstener selectAddSubjectLinstener;

    /**
     * Must be called before either button is tapped, because both click handlers call the listener
     * directly.
     */
    public void setSelectAddSubjectLinstener(SelectAddSubjectLinstener selectAddSubjectLinstener) {
        this.selectAddSubjectLinstener = selectAddSubjectLinstener;
    }


    public SelectAddSubjectDialog(@NonNull Context context) {
        super(context);
    }

    public SelectAddSubjectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectAddSubjectDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_add_subject);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_look = findViewById(R.id.tv_look_contract);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // The tv_cancel button reports singlePerson and then closes the dialog itself.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddSubjectLinstener.singlePerson();
                dismiss();
            }
        });
        // The tv_look_contract button reports compony but leaves the dialog open, so the listener
        // decides whether to dismiss it.
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddSubjectLinstener.compony();
            }
        });
    }

    /**
     * Receives the user's choice; each method matches one of the two buttons.
     */
    public interface SelectAddSubjectLinstener {
        void singlePerson();

        void compony();
    }
}
