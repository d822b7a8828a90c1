/*
 * Shows a prompt with a close icon and a button that calls CheckNoticeUtil.gotoSet. Both dismiss
 * the dialog after storing the current time in milliseconds under "notice_show" through
 * SharedPreferencesTool.
 */
package com.norvotia.c.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.CheckNoticeUtil;
import com.norvotia.c.client.uilts.SharedPreferencesTool;

public class CheckNotieDialog extends Dialog {

    private ImageView ivClose;
    private TextView tvOk;


    public CheckNotieDialog(@NonNull Context context) {
        super(context);
    }

    public CheckNotieDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CheckNotieDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_notice);
        ivClose = findViewById(R.id.iv_close);
        tvOk = findViewById(R.id.tv_jump_notice);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the icon records the time just as the button does; cancelling with
                // the back key skips the write, because only these two click handlers store it.
                SharedPreferencesTool.getInstance(getContext()).putLong("notice_show", System.currentTimeMillis());
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings call runs with the dialog's context before the timestamp is written
                // and the dialog is dismissed.
                CheckNoticeUtil.gotoSet(getContext());
                SharedPreferencesTool.getInstance(getContext()).putLong("notice_show", System.currentTimeMillis());
                dismiss();
            }
        });
    }
}
