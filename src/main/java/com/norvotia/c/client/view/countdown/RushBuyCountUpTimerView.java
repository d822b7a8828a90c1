/*
 * Shows the time elapsed since a given moment in six digit boxes for hours, minutes and seconds,
 * with hours wrapping within a day. start draws the value once, replaces any running Timer and
 * schedules a new one. That timer posts an empty message to handler every second, and handler
 * redraws from the stored endTimeMillis. Updates continue until stop is called.
 */
package com.norvotia.c.client.view.countdown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;

import java.util.Timer;
import java.util.TimerTask;

public class RushBuyCountUpTimerView extends LinearLayout{

    private long endTimeMillis;
    private LinearLayout ll_outer;
    private TextView tv_hour_decade;
    private TextView tv_hour_unit;
    private TextView tv_min_decade;
    private TextView tv_min_unit;
    private TextView tv_sec_decade;
    private TextView tv_sec_unit;

    public RushBuyCountUpTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_countuptimer, this);

        ll_outer = (LinearLayout) layout.findViewById(R.id.ll_outer);
        ll_outer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        tv_hour_decade = (TextView) layout.findViewById(R.id.tv_hour_decade);
        tv_hour_unit = (TextView) layout.findViewById(R.id.tv_hour_unit);
        tv_min_decade = (TextView) layout.findViewById(R.id.tv_min_decade);
        tv_min_unit = (TextView) layout.findViewById(R.id.tv_min_unit);
        tv_sec_decade = (TextView) layout.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = (TextView) layout.findViewById(R.id.tv_sec_unit);
        // An alpha of 30 out of 255 makes each digit box background mostly transparent.
        tv_hour_decade.getBackground().setAlpha(30);
        tv_hour_unit.getBackground().setAlpha(30);
        tv_min_decade.getBackground().setAlpha(30);
        tv_min_unit.getBackground().setAlpha(30);
        tv_sec_decade.getBackground().setAlpha(30);
        tv_sec_unit.getBackground().setAlpha(30);


    }

    public void start(long endTimeMillis){
        this.endTimeMillis = endTimeMillis;
        updateShow(endTimeMillis);
        // Cancelling and nulling the old timer first means the null check below always creates a
        // fresh Timer, so repeated start calls do not stack timers.
        stop();

        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the timer's own thread, so it only posts a message;
                    // the views are changed on the handler's thread.
                    handler.sendEmptyMessage(0);
                }
            }, 1000, 1000);
        }
    }

    public void stop(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            updateShow(endTimeMillis);
        }
    };

    public void updateShow(Long endTime) {
        // The argument is subtracted from the current time in seconds, so it must be given in
        // epoch seconds. A moment still in the future returns without changing the digits.
        long startTime = System.currentTimeMillis()/1000;
        long second = startTime-endTime;
        if(second<0){
            return;
        }
        //1天=86400s  60分=3600s 60s=60s
        long hourInt = (second%86400)/3600;
        long minInt = (second%86400%3600)/60;
        long secInt = second%86400%3600%60;

        String hour = String.valueOf(hourInt);
        String min = String.valueOf(minInt);
        String sec = String.valueOf(secInt);

        // For 3725 elapsed seconds, hour, min and sec are 1, 2 and 5. The unit boxes take the last
        // character and the tens boxes below get 0, giving 01:02:05.
        tv_hour_unit.setText(hour.substring(hour.length()-1, hour.length()));
        tv_min_unit.setText(min.substring(min.length()-1, min.length()));
        tv_sec_unit.setText(sec.substring(sec.length()-1, sec.length()));

        // Hours stay below 24 and minutes and seconds below 60, so each value has at most two
        // characters; a one-character value gets a 0 in its tens box.
        if(hour.length()>=2){
            tv_hour_decade.setText(hour.substring(hour.length() - 2, hour.length()-1));
        }else{
            tv_hour_decade.setText("0");
        }
        if(min.length()>=2){
            tv_min_decade.setText(min.substring(min.length() - 2, min.length()-1));
        }else{
            tv_min_decade.setText("0");
        }
        if(sec.length()>=2){
            tv_sec_decade.setText(sec.substring(sec.length() - 2, sec.length()-1));
        }else{
            tv_sec_decade.setText("0");
        }
    }



    private Context context;
    private Timer timer;
}
