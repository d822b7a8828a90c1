/*
 * Abstract ticking timer driven by a Handler. start posts one message, and each handled message
 * calls a tick callback, then re-posts itself after mCountdownInterval until cancel is called. The
 * type given to the constructor picks the callback: 1 sends updateShow's HH:mm:ss text to
 * onTickStr, 0 calls onTickLong, and any other value only keeps re-posting.
 */
package com.norvotia.c.client.uilts;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountUpTimer {
    private final long mMillisInFuture;

    private final long mCountdownInterval;

    private long mStopTimeInFuture;

    private boolean mCancelled = false;

    private static final int MSG = 1;

    /**
     * millisInFuture decides whether start runs at all, since zero or less calls onFinish at once.
     * It is also the value handed to updateShow on type 1 ticks.
     */
    public CountUpTimer(long millisInFuture, long countDownInterval,int type) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        this.type=type;
    }
    public final synchronized void cancel() {
        mCancelled = true;
        // Removing queued messages stops the loop. The flag makes any message still delivered
        // return without ticking or re-posting.
        mHandler.removeMessages(MSG);
    }

    public final synchronized CountUpTimer start() {
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }
    public abstract void onTickLong(long millisUnitFinished);
    public abstract void onTickStr(String stringUnitFinished);

    public abstract void onFinish();

    int type;
    /**
     * Built with the no-argument Handler constructor, so the timer must be constructed on a thread
     * with a Looper, and every tick runs on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountUpTimer.this) {
                if (mCancelled) {
                    return;
                }
                if(type==1) {
                    String date = updateShow(mMillisInFuture);
                    onTickStr(date);
                }else  if(type==0) {
                    onTickLong(0);
                }

                sendMessageDelayed(obtainMessage(MSG), mCountdownInterval);
            }
        }
    };


    /**
     * 展示升序时间
     */
    public String updateShow(Long srartlong){
        String date="";
        long time=System.currentTimeMillis()/1000;//秒
        // The argument is subtracted from the current time in seconds, so it acts as a start time
        // in seconds; a start in the future gives "0".
        Long timeroff=time-srartlong;
        if(timeroff<0){
            return "0";
        }
        //代表小时
        long houro = (timeroff%(60*60*24))/(60*60);
        //代表分钟
        long minuteo = (timeroff%(60*60*24)%(60*60))/60;
        //代表秒
        long secondo = (timeroff%(60*60*24)%(60*60)%60);

        String hosstr=String.valueOf(houro);
        String minstr=String.valueOf(minuteo);
        String secstr=String.valueOf(secondo);
        String hshow="";//时小时
        String hstrhshow="";
        String mshow="";
        String mstrmshow="";
        String sshow="";
        String stsshow="";
        hstrhshow= hosstr.substring(hosstr.length()-1, hosstr.length());
        mstrmshow=minstr.substring(minstr.length()-1, minstr.length());
        stsshow=secstr.substring(secstr.length()-1, secstr.length());
        // Each part is padded from its last two digits, with "0" in front when it has only one, so
        // 1, 2 and 5 become "01:02:05".
        hshow=(hosstr.length()>=2?hosstr.substring(hosstr.length()-2, hosstr.length()-1):"0");
        mshow=(minstr.length()>=2?minstr.substring(minstr.length()-2, minstr.length()-1):"0");
        sshow=(secstr.length()>=2?secstr.substring(secstr.length()-2, secstr.length()-1):"0");
        date=hshow+hstrhshow+":"+mshow+mstrmshow+":"+sshow+stsshow;

        return date;
    }
}
