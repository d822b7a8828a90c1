/*
 * Shows a centred dialog in which the user picks one of four fixed reasons and confirms it.
 * Tapping any of the four rows stores that row's reason text in closeYy and swaps the four icons
 * so that only that row shows the selected drawable. The commit button then hands the stored text
 * to the registered onCommitListener. The dialog closes itself only through the close button, a
 * back press or an outside tap; commit leaves dismissal to the listener.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.norvotia.c.client.R;

//广告撤销理由对话框
public class AdvertisementCancelDialog extends Dialog {
    /**
     * Must be called before the user can tap commit, because the commit handler calls the listener
     * without a null check.
     */
    public void setOnCommitListener(AdvertisementCancelDialog.onCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    private RelativeLayout rl_one,rl_two,rl_three,rl_four;
    private ImageView iv1,iv2,iv3,iv4;
    private TextView close_dialog,commit;
    /**
     * Holds the reason text of the last tapped row. It stays null until a row is tapped, and that
     * null is what commit passes on if no choice was made.
     */
    private String closeYy;

    private onCommitListener onCommitListener;

    /**
     * Single callback that receives the chosen reason text, which is either one of the four fixed
     * strings set in onCreate or null.
     */
    public interface onCommitListener{
        void commit(String reason);
    }

    public AdvertisementCancelDialog(@NonNull Context context) {
        super(context);
    }

    public AdvertisementCancelDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected AdvertisementCancelDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_advertisement_cancel);
        Window window = this.getWindow();
        // Both cancel paths are enabled, so a back press or a tap outside closes the dialog
        // without any listener call.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);

        rl_one = findViewById(R.id.rl_one);
        rl_two = findViewById(R.id.rl_two);
        rl_three = findViewById(R.id.rl_three);
        rl_four = findViewById(R.id.rl_four);
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        iv4 = findViewById(R.id.iv4);
        close_dialog = findViewById(R.id.close_dialog);
        commit = findViewById(R.id.commit);

        // Each row handler sets all four icons, not just its own, which keeps exactly one selected
        // icon on screen. For example, tapping the third row after the first switches iv1 back to
        // the default drawable and iv3 to the selected one.
        rl_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeYy = "不想要了";
                iv1.setImageResource(R.drawable.icon_radio_sel_48);
                iv2.setImageResource(R.drawable.icon_radio_def_48);
                iv3.setImageResource(R.drawable.icon_radio_def_48);
                iv4.setImageResource(R.drawable.icon_radio_def_48);
            }
        });

        rl_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeYy = "选错了";
                iv1.setImageResource(R.drawable.icon_radio_def_48);
                iv2.setImageResource(R.drawable.icon_radio_sel_48);
                iv3.setImageResource(R.drawable.icon_radio_def_48);
                iv4.setImageResource(R.drawable.icon_radio_def_48);
            }
        });

        rl_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeYy = "价格太贵";
                iv1.setImageResource(R.drawable.icon_radio_def_48);
                iv2.setImageResource(R.drawable.icon_radio_def_48);
                iv3.setImageResource(R.drawable.icon_radio_sel_48);
                iv4.setImageResource(R.drawable.icon_radio_def_48);
            }
        });

        rl_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeYy = "流量少";
                iv1.setImageResource(R.drawable.icon_radio_def_48);
                iv2.setImageResource(R.drawable.icon_radio_def_48);
                iv3.setImageResource(R.drawable.icon_radio_def_48);
                iv4.setImageResource(R.drawable.icon_radio_sel_48);
            }
        });

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss the dialog, which stays open until the listener or the user
                // closes it. Repeated taps call the listener again with the same text.
                onCommitListener.commit(closeYy);
            }
        });


    }
}
