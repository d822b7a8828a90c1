/*
 * Builds a payment-method picker dialog that sits at the bottom of the screen, spans its full
 * width and reports the user's choice through a callback. builder inflates the layout, wires the
 * cancel icon and three method rows to onClick, and creates the Dialog, so it must run before
 * setCancelable, setCanceledOnTouchOutside or show. Each tap passes one of the TPPE_ constants and
 * the dialog itself to the registered OnMyClickListener. onClick never dismisses the dialog, so
 * the listener decides whether to call dismiss.
 */
package com.evlabex.eu.dialoglibray.pay;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlabex.eu.dialoglibray.R;

public class SelectPayTypeDialog implements View.OnClickListener {

    //支付选择的 支付方式
    public static final int TPPE_CANCEL = 0; //取消
    public static final int TPPE_WECHAT = 1; //微信
    public static final int TPPE_ALIPAY = 2; //支付宝
    public static final int TPPE_KUAI_QIAN = 3; //快钱

    /**
     * Callback for every recognised tap; tppe is one of the four TPPE_ constants, and dialog is
     * the shown instance so the callee can dismiss it.
     */
    public interface OnMyClickListener  //接口
    {
        public void onClickCommit(int tppe,Dialog dialog);
    }

    private Activity activity;
    private Dialog dialog;

    OnMyClickListener listener;
    ImageView img_cancel;
    LinearLayout ll_wechat,ll_ali,ll_bank_card;
    /**
     * Returns this for chaining; it must be set before the user taps anything, because onClick
     * invokes the listener directly.
     */
    public SelectPayTypeDialog setMyClickListener(OnMyClickListener listener)
    {
        this .listener = listener;
        return this ;
    }

    public SelectPayTypeDialog builder(Activity activity)
    {
        this .activity = activity;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_pay_type, null);

        img_cancel = (ImageView) view
                .findViewById(R.id.img_cancel);
        ll_wechat = (LinearLayout) view
                .findViewById(R.id.ll_wechat);
        ll_ali = (LinearLayout) view
                .findViewById(R.id.ll_ali);
        ll_bank_card = (LinearLayout) view
                .findViewById(R.id.ll_bank_card);


        img_cancel.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_ali.setOnClickListener(this);
        ll_bank_card.setOnClickListener(this);

        dialog = new Dialog(activity, R.style.CenterDialogStyle);
        dialog.setContentView(view);
        // Anchors the window to the bottom edge; together with the width set below, the dialog
        // spans the whole display width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // 设置Dialog宽度为屏幕宽度
        Display display = activity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置宽度

        dialog.getWindow().setAttributes(lp);

        // Back-key cancelling starts disabled; setCancelable can turn it on after builder has run.
        dialog.setCancelable(false);
        return this ;
    }

    public SelectPayTypeDialog setCancelable(boolean cancel) { // 设置是否可通过返回键取消对话框
        dialog.setCancelable(cancel);
        return this ;
    }

    public SelectPayTypeDialog setCanceledOnTouchOutside(boolean touchoutside) { // 设置触摸对话框之外的地方时是否取消对话框
        dialog.setCanceledOnTouchOutside(touchoutside);
        return this ;
    }

    public void show()
    {
       // Lets show and dismiss be called before builder has created the dialog without doing
       // anything.
       if (dialog!=null){
            dialog.show();
        }
    }
    public void dismiss()
    {
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Maps the clicked view's id to its payment constant; any other id produces no callback.
        if (id == R.id.img_cancel) {
            listener.onClickCommit(TPPE_CANCEL, dialog);

        } else if (id == R.id.ll_wechat) {
            listener.onClickCommit(TPPE_WECHAT, dialog);

        } else if (id == R.id.ll_ali) {
            listener.onClickCommit(TPPE_ALIPAY, dialog);

        } else if (id == R.id.ll_bank_card) {
           listener.onClickCommit(TPPE_KUAI_QIAN, dialog);
        }
    }

}
