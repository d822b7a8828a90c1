/*
 * Shows the time elapsed since a start moment as hours, minutes and seconds, with one orange label
 * per digit, and swaps to a finish tip when counting ends. setInitStartTime builds the digit
 * labels once, and startCount posts the first COUNT_START. The main-thread handler then ticks once
 * a second and reposts itself until the end time is reached or the start moment lies in the
 * future; at that point COUNT_END runs onFinish. mIsCount is the shared flag: startCount sets it,
 * onFinish clears it, and onTick drops ticks without it.
 */
package com.norvotia.c.client.view.countdown;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DensityUtil;

/**
 * 正计时控件
 */
public class CountUpView extends FrameLayout {
    private static final int COUNT_START = 1;
    private static final int COUNT_END = 2;
    private LinearLayout countLayout;
    private TextView tvFinishTip;

    private LinearLayout hourConatainerLayout; //小时容器
    private LinearLayout minuteConatainerLayout; //分钟容器
    private LinearLayout secondConatainerLayout; //秒容器 秒的个位数，十位数

    private boolean mIsCount;
    /**
     * Epoch milliseconds compared with System.currentTimeMillis; the elapsed time passed to onTick
     * is the current time minus this value.
     */
    private long mCountCountTime; //计时起始时间
    private long mEndTime = -1; //计时结束时间，-1 表示不限
    /**
     * Set by the first initLableLayout call, so later setInitStartTime calls only move the start
     * moment and keep the existing labels.
     */
    private boolean mInitTimeLable;

    private ICountDownCallback countDownCallback;

    /**
     * Bound to the main looper so onTick and onFinish can change views directly. Each COUNT_START
     * either ends counting or ticks and schedules the next COUNT_START one second later, so the
     * count lives as a chain of delayed messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long curTime = System.currentTimeMillis();
            switch (msg.what) {
                case COUNT_START:
                    //当前时间未超过起始时间 发送结束消息
                    if (curTime <= mCountCountTime) {
                        mHandler.sendEmptyMessage(COUNT_END);
                    } else {
                        if (mEndTime == -1) {
                            // With a start of 10000 and a current time of 75500, the tick receives
                            // 65500 ms, shown as 0 hours, 1 minute and 5 seconds.
                            onTick(curTime - mCountCountTime);
                            mHandler.sendEmptyMessageDelayed(COUNT_START, 1000);
                        } else {
                            if (curTime >= mEndTime) {
                                mHandler.sendEmptyMessage(COUNT_END); //如果时间到了

                            } else {
                                onTick(curTime - mCountCountTime);
                                mHandler.sendEmptyMessageDelayed(COUNT_START, 1000);
                            }
                        }
                    }

                    break;
                case COUNT_END:
                    onFinish(); //计时结束
                    break;
                default:
                    break;
            }
        }
    };

    public CountUpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置背景色
        setBackgroundColor(Color.TRANSPARENT);
        initView();
    }

    public CountUpView(@NonNull Context context) {
        this(context, null);
    }

    public CountUpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_count_down_item, this);
        countLayout = view.findViewById(R.id.count_down_layout);
        tvFinishTip = view.findViewById(R.id.count_down_finish_tv);

        hourConatainerLayout = view.findViewById(R.id.count_down_hour_layout_container);
        minuteConatainerLayout = view.findViewById(R.id.count_down_minute_layout_container);
        secondConatainerLayout = view.findViewById(R.id.count_down_second_layout_container);
    }

    public void setInitStartTime(long initStartTime) {
        mCountCountTime = initStartTime;
        // Sizes the labels for the elapsed time at this moment: 100 elapsed hours gives three hour
        // labels, and anything below that gives two.
        initLableLayout(System.currentTimeMillis() - mCountCountTime);
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    private void initLableLayout(long time) {
        if (mInitTimeLable) {
            return;
        }

        mInitTimeLable = true;
        char[] hourChars = getNubers(getHour(time));
        char[] minuteChars = getNubers(getMinute(time));
        char[] secondChars = getNubers(getSecond(time));
        initLable(hourChars, hourConatainerLayout);
        initLable(minuteChars, minuteConatainerLayout);
        initLable(secondChars, secondConatainerLayout);
    }

    /**
     * 开始计时
     */
    public void startCount() {
        // The guard keeps a second call from starting a parallel message chain that would tick
        // twice per second.
        if (!mIsCount) {
            mIsCount = true;
            countLayout.setVisibility(VISIBLE);
            tvFinishTip.setVisibility(GONE);
            //发送开始计时
            mHandler.sendEmptyMessage(COUNT_START);
        }
    }

    /**
     * 停止计时 发送结束消息
     */
    public void stopCount() {
        // Pending ticks are removed first so none runs after the end message. COUNT_END is posted
        // even when not counting, so onFinish and the finish callback still run.
        mHandler.removeMessages(COUNT_START);
        mHandler.sendEmptyMessage(COUNT_END);
        if (mIsCount) {
            mIsCount = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the tick chain paused on detach; the hasMessages check avoids a second chain
        // when startCount has already posted one.
        if (mIsCount && !mHandler.hasMessages(COUNT_START)) {
            mHandler.sendEmptyMessage(COUNT_START);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only ticks are removed, so mIsCount stays set and reattaching resumes counting; a queued
        // COUNT_END still runs.
        mHandler.removeMessages(COUNT_START);
        super.onDetachedFromWindow();
    }

    private void initLable(char[] values, LinearLayout container) {
        if (values == null) {
            return;
        }
        container.removeAllViews();
        // At least two labels, so single-digit values show with a leading zero; longer values get
        // one label per digit.
        int lable = 2;
        if (values.length >= 2) {
            lable = values.length;
        }

        for (int i = 0; i < lable; i++) {
            TextView tvLable = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtil.dip2px(getContext(),3);
            layoutParams.leftMargin = DensityUtil.dip2px(getContext(),3);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            tvLable.setLayoutParams(layoutParams);
            tvLable.setPadding(DensityUtil.dip2px(getContext(),5), DensityUtil.dip2px(getContext(),3), DensityUtil.dip2px(getContext(),5), DensityUtil.dip2px(getContext(),3));
            tvLable.setTextColor(getContext().getResources().getColor(R.color.white));
            tvLable.setBackgroundResource(R.drawable.shape_bg_corner_ff761a_1);
            tvLable.setTextSize(TypedValue.COMPLEX_UNIT_PX,DensityUtil.dip2px(getContext(),14));
            tvLable.setGravity(Gravity.CENTER);
            container.addView(tvLable);
        }
    }


    /**
     * Writes the values right-aligned into the existing labels and pads the left with '0'. With
     * two labels and ['5'], startIndex is 1 and the labels read 0 and 5. Values longer than the
     * label count keep only their leading digits, so onTick grows the hour labels before calling
     * this.
     */
    public void updateLable(char[] values, LinearLayout container) {
        if (values == null) {
            return;
        }

        if (container == null) {
            return;
        }


        char[] nums = new char[container.getChildCount()];
        int startIndex = 0;
        if (container.getChildCount() > values.length) {
            startIndex = container.getChildCount() - values.length;
        }

        if (startIndex > 0) {
            for (int i = 0; i < startIndex; i++) {
                nums[i] = '0';
            }
        }

        for (int i = startIndex; i < container.getChildCount(); i++) {
            nums[i] = values[i - startIndex];
        }

        StringBuilder sBuilder = new StringBuilder();
        for (char num : nums) {
            sBuilder.append(num);
        }

        for (int i = 0; i < container.getChildCount(); i++) {
            TextView textView = (TextView) container.getChildAt(i);
            textView.setText("" + nums[i]);
        }
    }

    private void onTick(long time) {
        // Ticks that arrive after onFinish or stopCount has cleared the flag are ignored.
        if (!mIsCount) {
            return;
        }
        if (countDownCallback != null) {
            countDownCallback.countDown(time);
        }
        char[] hourNums = getNubers(getHour(time));
        char[] minute = getNubers(getMinute(time));
        char[] second = getNubers(getSecond(time));
        // Only hours can outgrow their labels; reaching 100 hours, for example, needs a third
        // label. Minutes and seconds never exceed two digits.
        if (hourNums.length > hourConatainerLayout.getChildCount()) {
            initLable(hourNums, hourConatainerLayout);
        }
        updateLable(hourNums, hourConatainerLayout);
        updateLable(minute, minuteConatainerLayout);
        updateLable(second, secondConatainerLayout);
    }


    /**
     * Runs from COUNT_END: it notifies the callback, clears mIsCount and swaps the digit row for
     * the finish tip; startCount swaps them back.
     */
    private void onFinish() {
        if (countDownCallback != null) {
            countDownCallback.finsh();
        }
        mIsCount = false;
        countLayout.setVisibility(GONE);
        tvFinishTip.setVisibility(VISIBLE);
    }

    /**
     * Plain decimal digits with no padding: 5 gives ['5'] and 26 gives ['2','6'].
     */
    private char[] getNubers(int values) {
        return String.valueOf(values).toCharArray();
    }

    /**
     * Total whole hours, with no wrap at a day: the day part times 24 plus the remainder adds back
     * to the total, so 26 hours returns 26.
     */
    private int getHour(long time) {
        long total = time / 1000 / 60 / 60;
        return (int) (total / 24) * 24 + (int) (total % 24);
    }

    /**
     * Minutes within the hour, 0 to 59; 65500 ms gives 1.
     */
    private int getMinute(long time) {
        return (int) (time / 1000 / 60 % 60);
    }

    /**
     * Seconds within the minute, 0 to 59; 65500 ms gives 5.
     */
    private int getSecond(long time) {
        return (int) (time / 1000 % 60);
    }


    public void setCountDownCallback(ICountDownCallback countDownCallback) {
        this.countDownCallback = countDownCallback;
    }

    /**
     * countDown receives the elapsed milliseconds on every tick, and finsh is called from
     * onFinish.
     */
    public interface ICountDownCallback {
        void countDown(long time);

        void finsh();
    }
}
