/*
 * Bottom menu for a chat screen, with entries to look at an index, toggle the blacklist, report,
 * and cancel. The label and icon of the blacklist entry depend on the isBlack flag passed to the
 * themed constructor. Each tap is forwarded to a ChatBottomLinstener, and no entry dismisses the
 * dialog itself, so closing after a choice is left to the listener. The window setup makes the
 * menu full width, anchored at the bottom and animated up from the bottom.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;

/**
 * 聊天的底部菜单
 */
public class ChatBottomDialog extends Dialog {

    private LinearLayout dialog_look_index, dialog_add_black, dialog_add_new_jubao;
    private TextView dialog_cancel;
    private ChatBottomLinstener chatBottomLinstener;
    private ImageView black_iv;
    private TextView black_tv;

    /**
     * Set only by the three-argument constructor; dialogs built with the other constructors always
     * show the add-to-blacklist state.
     */
    private boolean isBlack = false;

    public ChatBottomDialog(@NonNull Context context) {
        super(context);
    }

    public ChatBottomDialog(@NonNull Context context, int themeResId, boolean isBlack) {
        super(context, themeResId);
        this.isBlack = isBlack;
    }

    protected ChatBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setChatBottomLinstener(ChatBottomLinstener chatBottomLinstener) {
        this.chatBottomLinstener = chatBottomLinstener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_bottom);
        dialog_look_index = findViewById(R.id.dialog_look_index);
        dialog_add_black = findViewById(R.id.dialog_add_black);
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_add_new_jubao = findViewById(R.id.dialog_add_new_jubao);
        black_iv = findViewById(R.id.black_iv);
        black_tv = findViewById(R.id.black_tv);

        // Decided once in onCreate, and the flag is only set in a constructor, so showing the
        // other state needs a new dialog. For example, isBlack true gives the remove label with
        // del_black, and false gives the add label with chat_black.
        if (isBlack) {
            black_tv.setText("从黑名单移除");
            black_iv.setImageResource(R.drawable.del_black);
        } else {
            black_tv.setText("加入黑名单");
            black_iv.setImageResource(R.drawable.chat_black);
        }

        // The listener is read on each tap, so it must be set before the menu is shown to the
        // user.
        dialog_look_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatBottomLinstener.lookIndex();
            }
        });
        dialog_add_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatBottomLinstener.addBlack();
            }
        });

        // Cancel does not close the dialog here; the listener's cancelDialog decides whether to
        // dismiss.
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatBottomLinstener.cancelDialog();
            }
        });

        dialog_add_new_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatBottomLinstener.jubao();
            }
        });


        //获取对话框的窗口
        Window dialogWindow = this.getWindow();
        //点击外围、返回键，对话框消失
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        //设置位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置dialog弹出时的动画效果，从屏幕底部向上弹出
        dialogWindow.setWindowAnimations(R.style.anim_menu_bottombar);
        // As in the other bottom sheets, the width change takes effect only after setAttributes
        // hands the edited params back to the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Four callbacks, one per menu entry. Implementers must supply all four, even for an entry
     * they do not use.
     */
    public interface ChatBottomLinstener {
        void lookIndex();

        void addBlack();

        void cancelDialog();

        void jubao();
    }
}
