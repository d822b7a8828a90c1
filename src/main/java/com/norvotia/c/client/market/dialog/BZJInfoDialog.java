package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.norvotia.c.client.R;

/**
 * Shows a static layout as a full-width sheet at the bottom of the screen, with no buttons wired
 * in code. It closes through a back press or a tap outside, both of which are enabled in onCreate.
 */
public class BZJInfoDialog extends Dialog {
    public BZJInfoDialog(@NonNull Context context) {
        super(context);
    }

    public BZJInfoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected BZJInfoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bzj_info);
        Window window = this.getWindow();
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the window to the parent's width before the attributes are written back, so
        // the bottom-gravity window spans the whole screen.
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
