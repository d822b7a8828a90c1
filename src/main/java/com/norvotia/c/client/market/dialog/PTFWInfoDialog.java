/*
 * Shows the dialog_ptfw_info layout as a full-width panel pinned to the bottom of the screen,
 * closed by the back press or a tap outside. It binds no views and takes no data, so all of its
 * content comes from the layout.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;

public class PTFWInfoDialog extends Dialog {


    public PTFWInfoDialog(@NonNull Context context) {
        super(context);
    }

    public PTFWInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PTFWInfoDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ptfw_info);
        Window window = this .getWindow();
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp=window.getAttributes();
        // The width is changed on the window's current attributes and written back with
        // setAttributes, which keeps the bottom gravity set just before.
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
    }
}
