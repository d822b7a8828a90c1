/*
 * Builds and shows a one-off reward popup stretched to the full screen width, fills in the tip
 * title and optional coin count, and plays a short scale pulse on its content. Nothing is kept
 * between calls: each call inflates a new view and creates a new dialog, and the close icon is the
 * only dismiss path set up here because touches outside are ignored.
 */
package com.evlabex.eu.dialoglibray.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlabex.eu.dialoglibray.R;
import com.evlabex.eu.dialoglibray.utils.Util;

public class TaskRewardDialog {
    public static void showTaskRewardDialog(Context context, String tipTitle, String num) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_reward_task, null);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_coin_count = (TextView) view.findViewById(R.id.tv_coin_count);
        TextView tv_success = (TextView) view.findViewById(R.id.tv_success);
        Dialog dialog = new Dialog(context, R.style.CenterDialogStyle);
        dialog.setContentView(view);
        // An empty or null count leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(num)) {
            tv_coin_count.setText(num);
        }
        tv_success.setText(tipTitle);
        Window window = dialog.getWindow();
        int widths = Util.getScreenWidth(context);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = widths;
        window.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        AnimatorSet mAnimatorSet = new AnimatorSet();
        // Each axis goes 1.0 to 1.2 and back to 1.0, so the view ends at its normal size after the
        // one-second pulse.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f);
        mAnimatorSet.setDuration(1000);
        mAnimatorSet.setInterpolator(new DecelerateInterpolator());
        mAnimatorSet.play(scaleX).with(scaleY);
        mAnimatorSet.start();
    }
}
