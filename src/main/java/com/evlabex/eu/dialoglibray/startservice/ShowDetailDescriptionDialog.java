/*
 * Wraps a Dialog in a builder: builder inflates the layout, keeps the title and content views and
 * creates the dialog. Each later call changes those objects and returns this, so calls chain and
 * end with show.
 */
package com.evlabex.eu.dialoglibray.startservice;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.utils.Util;

/**
 * Shows a title and a long text (a description, a remark, a review) with one button that closes it.
 */
public class ShowDetailDescriptionDialog {
    private Dialog dialog;
    private TextView tv_title, tv_content;

    /**
     * Must run before the other calls, which use the dialog it creates.
     */
    public ShowDetailDescriptionDialog builder(Activity context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_show_detail_description, null);
        tv_title = layout.findViewById(R.id.tv_title);
        tv_content = layout.findViewById(R.id.tv_content);
        // The listener reads the dialog field only when tapped, and by then the lines below have
        // set it.
        layout.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.CenterDialogStyle);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is four fifths of the screen width in pixels: 1080 gives 864.
        lp.width = Util.getScreenWidth(context) * 4 / 5;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public ShowDetailDescriptionDialog setCancelable(boolean cancel) {
        // Controls whether the back key closes the dialog.
        dialog.setCancelable(cancel);
        return this;
    }

    public ShowDetailDescriptionDialog setCanceledOnTouchOutside(boolean cancel) {
        // Controls whether a tap outside the dialog window closes it.
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ShowDetailDescriptionDialog withTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public ShowDetailDescriptionDialog withDescription(String description) {
        tv_content.setText(description);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
