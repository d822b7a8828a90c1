/*
 * Holds one shared bid-success dialog whose single button closes it. builder must run before the
 * other methods. It binds the context, inflates a fresh dialog three quarters of the screen wide
 * that cannot be cancelled, and, for an Activity, registers a hook that drops the references when
 * that Activity is destroyed. show and dissmiss act only when the dialog is not already in the
 * requested state.
 */
package com.evlabex.eu.dialoglibray.serviceguarantee;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.utils.Util;

/**
 * 自定义样式的dialog
 */

public class BidSuccessTipsDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    Button bt_sure;
    /**
     * The nested holder class creates the single instance the first time getInstance reads it.
     */
    private static class TipsDialogHolder{
        private static BidSuccessTipsDialog singleInstance = new BidSuccessTipsDialog();
    }

    public static BidSuccessTipsDialog getInstance(){
        return TipsDialogHolder.singleInstance;
    }

    private BidSuccessTipsDialog() {
    }

    /**
     * Each call replaces the previously held dialog and button with new ones bound to the given
     * context.
     */
    public BidSuccessTipsDialog builder(Context context) {
        // 获取Dialog布局
        this.context = context;
        // Each call registers one more lifecycle callback. Each callback removes itself when its
        // own Activity is destroyed.
        releaseOnDestroy(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bidding_success_tip, null);
        // 获取自定义Dialog布局中的控件
        bt_sure = (Button) view.findViewById(R.id.dialog_bidding_sure);
        bt_sure.setOnClickListener(this);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.CenterDialogStyle);
        dialog.setContentView(view);

        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        int screenWidth = Util.getScreenWidth(context);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // The multiplication happens before the integer division. For example, a 1080-pixel screen
        // gives 1080 * 3 / 4 = 810 pixels.
        lp.width = (screenWidth * 3/4); // 宽度
        dialogWindow.setAttributes(lp);

        dialog.setCancelable(false);
        return this;
    }

    private void releaseOnDestroy(final Context owner) {
        // Non-Activity contexts get no cleanup hook, so their references are kept until the next
        // builder call.
        if (!(owner instanceof Activity)) return;
        final Application app = ((Activity) owner).getApplication();
        if (app == null) return;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {
                if (a != owner) return;
                app.unregisterActivityLifecycleCallbacks(this);
                // Clears the references only if the singleton is still bound to this Activity. If
                // a later builder call moved it to another context, that newer binding is kept.
                if (context == owner) {
                    context = null;
                    dialog = null;
                    bt_sure = null;
                }
            }
        });
    }

    /**
     * Requires builder to have run first, because the dialog is created there.
     */
    public BidSuccessTipsDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BidSuccessTipsDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    public void show() {
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dissmiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (null == dialog) return false;
        if (!dialog.isShowing()) return false;
        return true;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_bidding_sure) {

            dissmiss();
        }

    }
}
