/*
 * Shows a message dialog with a title, an HTML-formatted message and one button that closes it,
 * through a single shared instance. Each builder call inflates fresh views and a new Dialog,
 * dismissing the previous one first if it is still on screen, so the with, set and show calls act
 * on the latest build and must come after it.
 */
package com.evlabex.eu.dialoglibray.serviceguarantee;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.utils.Util;

/**
 * 提示对话框
 */
public class TipsDialog implements View.OnClickListener{
    Button bt_sure;
    private Dialog dialog;
    private TextView tv_title;
    private String title;
    private TextView tv_message;
    private String message;
    /**
     * Context from the most recent builder call, kept by the shared instance until the next build.
     */
    private Context context;
    
    /**
     * The holder class is loaded on the first call, and class loading creates the single instance
     * exactly once, even across threads.
     */
    public static TipsDialog getInstance(){
        return TipsDialogHolder.singleInstance;
    }
    private static class TipsDialogHolder{
        private static TipsDialog singleInstance = new TipsDialog();
    }
    private TipsDialog(){}

    public TipsDialog builder(Context context) {
        this.context = context;
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);

        bt_sure = (Button) mMenuView.findViewById(R.id.bt_sure);
        tv_title = (TextView) mMenuView.findViewById(R.id.tv_title);
        tv_message = (TextView) mMenuView.findViewById(R.id.tv_message);
        bt_sure.setOnClickListener(this);

        // The old dialog is dismissed only while it is showing and its decor view is still
        // attached to a window. The reference is replaced in either case.
        if (isShowing() && dialog.getWindow().getDecorView().isAttachedToWindow()) dialog.dismiss();
        dialog = new Dialog(context, R.style.CenterDialogStyle);
        dialog.setContentView(mMenuView);

        Window dialogWindow = dialog.getWindow();

        int width = Util.getScreenWidth(context);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Four fifths of the screen width; for example, a width of 1080 gives 864.
        lp.width = 4*width/5; //设置宽度
        dialogWindow.setAttributes(lp);

        dialog.setCancelable(false);
        return this;
    }

    public TipsDialog withTitle(String title) {
        this.title = title;
        // A null or empty title keeps the layout's text.
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        return this;
    }

    public TipsDialog withMessage(String message) {
        this.message = message;
        if(!TextUtils.isEmpty(message)){
            // The message is parsed as HTML, so tags in it render as styling instead of showing as
            // text.
            tv_message.setText(Html.fromHtml(message));
        }
        return this;
    }

    public TipsDialog setBottonText(String bottonText) {
        if(!TextUtils.isEmpty(bottonText)){
            bt_sure.setText(bottonText);
        }
        return this;
    }

    public TipsDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public TipsDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
    
    public void show() {
        // Does nothing when this build is already visible, so repeated calls do not show it twice.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    /**
     * Also runs from the button; does nothing when no dialog exists or it is not showing.
     */
    public void dissmiss(){
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing(){
        // The null check comes first because builder calls this before any dialog has been
        // created.
        if (dialog == null) return false;
        if (!dialog.isShowing())return false;
        return true;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.bt_sure){
            dissmiss();
        }
    }
}
