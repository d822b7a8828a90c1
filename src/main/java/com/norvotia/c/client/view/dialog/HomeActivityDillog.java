/*
 * Builds and immediately shows an image dialog for the given URL at full screen width, then pulses
 * its content with a one-second scale animation. builder returns this so the listener can be set
 * afterwards. The close icon only dismisses, while a tap elsewhere on the content dismisses and
 * calls OnToActivityListener.
 */
package com.norvotia.c.client.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.evlabex.eu.dialoglibray.utils.Util;

public class HomeActivityDillog {

    private OnToActivityListener onToActivityListener;

    public HomeActivityDillog builder(Context context,String url) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_home_activity, null);
        ImageView ivClose =  view.findViewById(R.id.iv_close);
        ImageView ivSuccess = view.findViewById(R.id.iv_success);
        // Outside touches do not dismiss this dialog, so the close icon, a tap on the content or
        // the back key are the ways out.
        final Dialog dialog = new Dialog(context, R.style.CenterDialogStyle);
        dialog.setContentView(view);
        // Glide loads the image asynchronously into ivSuccess, so the dialog can appear before the
        // picture does.
        Glide.with(context).load(url).into(ivSuccess);
        Window dialogWindow = dialog.getWindow();
        int screenWidth = Util.getScreenWidth(context);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = screenWidth;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The listener field is read at tap time, so setOnToActivityListener must be called before
        // the user taps. The close icon handles its own clicks, so tapping it does not reach this
        // handler.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                HomeActivityDillog.this.onToActivityListener.onToActivityClick();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // Scales the root view from 1.0 up to 1.2 and back over 1000 ms, with both axes played
        // together.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f,1.2f,1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY",  1.0f,1.2f,1.0f);
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
        return this;
    }

    public void setOnToActivityListener(OnToActivityListener onToActivityListener) {
        this.onToActivityListener = onToActivityListener;
    }

    public interface OnToActivityListener{
        void onToActivityClick();
    }
}
