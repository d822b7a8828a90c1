/*
 * builder assembles the dialog entirely in code and must run before show. The authStatus in the
 * model picks both the message and the commit label. Both buttons only dismiss, and the dismiss
 * listener is where Cancle is sent, so a commit tap sends onClickCommit and then Cancle.
 */
package com.norvotia.c.client.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotia.c.client.mvp.bean.UserAuthModel;

/**
 * Tells a user whose identity check has not passed why they cannot go on: not submitted (0),
 * waiting for review (1) or refused (3, with the reason). The commit button reports
 * onClickCommit; the dialog closing, by either button or otherwise, reports Cancle.
 */
public class PopIdentification {
    /**
     * Set by builder; show uses it, so builder must come first.
     */
    private Dialog dialog;
    private OnMyClickListener myClickListener;

    /**
     * Returns this so show can be chained right after it.
     */
    public PopIdentification builder(Activity activity, String cancelText, UserAuthModel model) {
        float density = activity.getResources().getDisplayMetrics().density;
        // 20 dp in pixels, truncated: at density 2.75 that is 55.
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        TextView title = text(activity, "身份认证", 17, "#333333");
        root.addView(title);
        // A missing model or content counts as 0; any status other than 1 or 3 also gets the
        // not-submitted text.
        int status = model != null && model.content != null ? model.content.authStatus : 0;
        String message;
        if (status == 1) {
            message = "您的身份认证正在审核中，审核通过后即可报价";
        } else if (status == 3) {
            // model and its content are non-null here, because status 3 can only come from them.
            String reason = model.content.rejectDesc;
            // An empty reason leaves only the base sentence, without the colon.
            message = "您的身份认证未通过" + (TextUtils.isEmpty(reason) ? "" : "：" + reason);
        } else {
            message = "您还未完成身份认证，认证通过后即可报价";
        }
        TextView msg = text(activity, message, 14, "#666666");
        msg.setPadding(0, pad / 2, 0, pad);
        root.addView(msg);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = text(activity, TextUtils.isEmpty(cancelText) ? "取消" : cancelText, 15, "#999999");
        // Under review the button only acknowledges; in every other state it offers to start the
        // check.
        TextView commit = text(activity, status == 1 ? "我知道了" : "去认证", 15, "#3D7EFF");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(commit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // Transparent window so the white rounded background shows its corners.
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        // Back, an outside touch or either button all end here, so Cancle reaches the listener
        // every time the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (myClickListener != null) {
                    myClickListener.Cancle();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.onClickCommit();
                }
                // Dismissing after onClickCommit makes the listener see the commit before the
                // Cancle that follows.
                dialog.dismiss();
            }
        });
        return this;
    }

    private TextView text(Activity activity, String s, int sp, String color) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setMyClickListener(OnMyClickListener listener) {
        // Read when an event fires, so it can be set after builder.
        this.myClickListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public interface OnMyClickListener {
        void onClickCommit();

        void Cancle();
    }
}
