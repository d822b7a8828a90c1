/*
 * Builds a centred two-button confirmation dialog that cannot be cancelled by default and is three
 * quarters of the screen wide. `builder` must run first, because every setter and `show` works on
 * the dialog and views it creates. A tap on either button reports 0 for the left one or 1 for the
 * right one to the optional listener, then closes the dialog.
 */
package com.evlabex.eu.dialoglibray;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlabex.eu.dialoglibray.utils.Util;

/**
 * 退出弹窗
 */
public class ExitTipsDialog implements View.OnClickListener{
    private Dialog dialog;
    TextView tv_left, tv_right ,tv_title;
    OnMyClickListener listener;
    private Context context;

    public ExitTipsDialog setMyClickListener(OnMyClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Inflates the layout, keeps the three text views for the setters, routes both button clicks
     * to this object's `onClick`, and wraps the layout in a new `Dialog`. Each call replaces the
     * previous dialog and views.
     */
    public ExitTipsDialog builder(Context context) {
        this.context = context;
        View layout = LayoutInflater.from(context) .inflate(R.layout.dialog_exit, null);
        tv_left = layout.findViewById(R.id.tv_left);
        tv_right = layout.findViewById(R.id.tv_right);
        tv_title=layout.findViewById(R.id.tv_title);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        dialog = new Dialog(context, R.style.CenterDialogStyle);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        int   mWidth= Util.getScreenWidth(context);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer arithmetic multiplies before dividing, so a width of 1080 gives 810.
        lp.width=mWidth*3/4;
        dialogWindow.setAttributes(lp);
        // The back key does not close the dialog unless `setCancelable(true)` is called after
        // `builder`.
        dialog.setCancelable(false);
        return this;
    }

    public ExitTipsDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ExitTipsDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ExitTipsDialog withTitle(String s) {
     tv_title.setText(s);
        return this;
    }

    public ExitTipsDialog setRightText(String s) {
        tv_right.setText(s);
        return this;
    }

    public ExitTipsDialog setLeftText(String s) {
        tv_left.setText(s);
        return this;
    }

    public void show() {
        if (dialog != null){
            dialog.show();
        }
    }

    /**
     * Dismisses only while the dialog is on screen, so calling it on a hidden dialog does nothing.
     */
    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.tv_left){
            if (listener!=null){
                listener.onClickCommit(0);
            }
        }else if (view.getId()==R.id.tv_right){
            if (listener!=null){
                listener.onClickCommit(1);
            }
        }
        // Runs after the callback on every click, whether or not a listener is set.
        dialog.dismiss();
    }

    /**
     * `position` is 0 for the left button and 1 for the right one.
     */
    public interface OnMyClickListener {
        void onClickCommit(int position);
    }
}
