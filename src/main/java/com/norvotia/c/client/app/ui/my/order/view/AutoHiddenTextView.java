/*
 * A text view that, once asked to show, becomes visible and hides itself two seconds later.
 * Visibility changes run in a handler on the main looper, so startShow, hidden and cancle only
 * post or remove messages.
 */
package com.norvotia.c.client.app.ui.my.order.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class AutoHiddenTextView extends AppCompatTextView {
    private static final int MSG_SHOW = 1;
    private static final int MSG_HIDDEN = 2;

    public AutoHiddenTextView(Context context) {
        super(context);
    }

    public AutoHiddenTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHiddenTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW:
                    setVisibility(View.VISIBLE);
                    // Scheduling the hide here starts the two-second delay when the view is
                    // actually shown.
                    mHandler.sendEmptyMessageDelayed(MSG_HIDDEN, 2000);
                    break;
                case MSG_HIDDEN:
                    setVisibility(View.GONE);
                    break;
            }
        }
    };

    public void startShow() {//开始展示
        // While the view is visible, a further call does not restart the timer.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        mHandler.sendEmptyMessage(MSG_SHOW);
    }
    public void hidden() {//命令隐藏
        mHandler.sendEmptyMessage(MSG_HIDDEN);
    }
    public void cancle() {
        // Removing both messages stops a pending hide or show but leaves the current visibility
        // unchanged.
        mHandler.removeMessages(MSG_HIDDEN);
        mHandler.removeMessages(MSG_SHOW);
    }


}
