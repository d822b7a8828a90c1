/*
 * A restartable countdown driven by messages on a main-thread Handler. start() posts a START
 * message and then COUNT messages one interval apart, each lowering the remaining time and
 * reporting it to ICallBack, until it reaches zero and a CANCEL message ends the run with
 * finish(). cancel() posts the same CANCEL message, so all callbacks run on the main thread.
 * DefaultCallback turns these reports into a resend-code countdown on a TextView.
 */
package com.norvotia.c.client.view.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDown {

    private final int MSG_TYPE_START = 1;
    private final int MSG_TYPE_COUNT = 2;
    private final int MSG_TYPE_CANCEL = 3;
    private long mToatalTime = 5000;
    private long mCountdownInterval = 1000;

    private Handler mHandler;

    private long mCuurentTime = mToatalTime;

    private ICallBack mICallBack;

    public void setICallBack(ICallBack ICallBack) {
        mICallBack = ICallBack;
    }

    private boolean isCount = false;

    public CountDown(long toalTime, long countDownInterval) {
        this.mToatalTime = toalTime;
        this.mCuurentTime = toalTime;
        this.mCountdownInterval = countDownInterval;
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_TYPE_START:
                        if (mICallBack != null) {
                            // START reports the full remaining time at once, before the first
                            // decrement.
                            mICallBack.count(mCuurentTime);
                        }
                        break;
                    case MSG_TYPE_COUNT:
                        isCount = true;
                        // With 5000 ms total and a 1000 ms interval, the callback sees 5000, then
                        // 4000, 3000, 2000, 1000 and 0, one second apart.
                        mCuurentTime = mCuurentTime - mCountdownInterval;
                        if (mICallBack != null) {
                            mICallBack.count(mCuurentTime);
                        }
                        if (mCuurentTime <= 0) {
                            // The remaining time is reset before CANCEL, so the next start()
                            // counts from the full total.
                            mCuurentTime = mToatalTime;
                            mHandler.sendEmptyMessageDelayed(MSG_TYPE_CANCEL, 100);
                        } else {
                            Message message = mHandler.obtainMessage(MSG_TYPE_COUNT);
                            mHandler.sendMessageDelayed(message, mCountdownInterval);
                        }
                        break;
                    case MSG_TYPE_CANCEL:
                        isCount = false;
                        // Pending COUNT and START messages are dropped, so no tick arrives after
                        // finish().
                        mHandler.removeMessages(MSG_TYPE_COUNT);
                        mHandler.removeMessages(MSG_TYPE_START);
                        if (mICallBack != null) {
                            mICallBack.finish();
                        }
                        break;
                }
            }
        };
    }

    public void start() {
        // isCount turns false only when a CANCEL message is handled, so start() does nothing until
        // then.
        if (isCount) {
            return;
        }
        isCount = true;
        mHandler.sendEmptyMessage(MSG_TYPE_START);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_TYPE_COUNT), mCountdownInterval);
    }

    public void cancel() {
        // cancel() resets the remaining time; a natural end resets it as well.
        mCuurentTime = mToatalTime;
        mHandler.sendEmptyMessage(MSG_TYPE_CANCEL);
    }

    public interface ICallBack {
        void count(long time);

        void finish();
    }

    public static class DefaultCallback implements ICallBack {

        private WeakReference<TextView> textView;

        public DefaultCallback(TextView tv) {
            // A weak reference lets the TextView be collected while messages are still pending,
            // and later callbacks then do nothing.
            textView = new WeakReference<TextView>(tv);
        }

        @Override
        public void count(long time) {
            TextView tv = textView.get();
            if (tv != null) {
                tv.setClickable(false);
                // Clicks stay disabled while counting, and 3000 ms shows "3s后重新发送".
                tv.setText((time / 1000) + "s后重新发送");
            }
        }

        @Override
        public void finish() {
            TextView tv = textView.get();
            if (tv != null) {
                tv.setClickable(true);
                tv.setText("重新获取验证码");
            }
        }
    }
}
