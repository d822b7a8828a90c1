/*
 * Counts up from a start time and reports the elapsed time of day as text such as 01时02分05秒 to a
 * listener once a second. start reports immediately. A java.util.Timer thread then sends an empty
 * message every second to a Handler, which calls updateShow on the Handler's thread, so the
 * listener runs there and not on the timer thread.
 */
package com.norvotia.c.client.uilts;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CountUpUtils {
	private Timer timer;
	private int maxHourCount=5;
	/**
	 * Start time in seconds since the epoch, because updateShow subtracts it from the current time
	 * in seconds.
	 */
	public long startTime;
	private CountUpTickListener countUpTickListener;
	
	public CountUpUtils(long startTime) {
		this.startTime = startTime;
	}

	@SuppressLint("HandlerLeak")  
    private Handler handler = new Handler() {
	  @Override
	  public void handleMessage(Message msg) {
	    updateShow(startTime);
	  }
	};

 
	/**
	 * 展示升序时间
	 */
	public void updateShow(Long srartlong){
 		long time=System.currentTimeMillis()/1000;//秒
		Long timeroff=time-srartlong;
		// While the start time is still in the future, nothing is reported.
		if(timeroff<0){
			return;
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
		hshow=(hosstr.length()>=2?hosstr.substring(hosstr.length()-2, hosstr.length()-1):"0");
		mshow=(minstr.length()>=2?minstr.substring(minstr.length()-2, minstr.length()-1):"0");
		sshow=(secstr.length()>=2?secstr.substring(secstr.length()-2, secstr.length()-1):"0");
		// Hours drop whole days and each part is padded to two digits, so 90125 elapsed seconds
		// report 01时02分05秒.
		String date=hshow+hstrhshow+"时"+mshow+mstrmshow+"分"+sshow+stsshow+"秒";
		if(countUpTickListener != null) {
			countUpTickListener.onCountUpTickListener(date);	
		}
	}
	 public void setCountUpTickListener(CountUpTickListener countUpTickListener) {
		this.countUpTickListener = countUpTickListener;
	}
	public interface  CountUpTickListener{
		 /**
         * 计时器回调
         * @param date 格式已经设置好
         */
		void onCountUpTickListener(String date);
	}
	/**
	 * 开始计时
	 */
	public void  start(){
		updateShow(startTime);
			// stop runs before a new Timer is made, so repeated start calls never leave two timers
			// running; the first scheduled tick comes one second after this immediate report.
			stop();
			if(timer==null){
				timer=new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						handler.sendEmptyMessage(0);
					}
				}, 1000,1000);
			}
	}
	/**
	 * 停止计时
	 */
	public void stop(){
		if(timer!=null) {
			// Cancelling drops future ticks, but a message already queued on the handler still
			// reports once.
			timer.cancel();
			timer= null;
		}
	}
}
