/*
 * A frame that shows a countdown as one boxed TextView per digit for hours, minutes and seconds,
 * and swaps to a finish tip when the countdown ends. setInitCountTime must come first: it builds
 * the digit views once from the starting time and creates the CountDownTimer, and without it
 * startCount does nothing. Each timer tick splits the remaining milliseconds into hours, minutes
 * and seconds and writes them into the digit views through updateLable. mIsCount is shared between
 * the controls and the timer callbacks: it gates the ticks and keeps start and stop from
 * repeating.
 */
package com.norvotia.c.client.view.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DensityUtil;

public class CountDownView extends FrameLayout {
    private CountDownTimer mCountDownTimer;
    private boolean mInitTimeLable = false;//是否已经设置初始time lable
    private LinearLayout hourConatainerLayout, minuteConatainerLayout, secondConatainerLayout, countLayout;
    private long mCountTime;
    /**
     * True from startCount until stopCount or the timer's onFinish, and onTick ignores ticks while
     * it is false.
     */
    private boolean mIsCount;
    private ICountDownCallback countDownCallback;
    private TextView tvFinishTip;
    public CountDownView(@NonNull Context context) {
        this(context, null);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Color 0 is fully transparent.
        setBackgroundColor(0);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_count_down_item, this);
        countLayout = (LinearLayout) view.findViewById(R.id.count_down_layout);
        tvFinishTip = (TextView) view.findViewById(R.id.count_down_finish_tv);
        hourConatainerLayout = (LinearLayout) view.findViewById(R.id.count_down_hour_layout_container);
        minuteConatainerLayout = (LinearLayout) view.findViewById(R.id.count_down_minute_layout_container);
        secondConatainerLayout = (LinearLayout) view.findViewById(R.id.count_down_second_layout_container);
    }

    public void setInitCountTime(long time) {
        mCountTime = time;
        initLableLayout(time);
    }

    private void initLableLayout(long countDownTime) {
        // Later calls still update mCountTime but build no new labels or timer, so the first
        // starting time stays in effect.
        if (mInitTimeLable) {
            return;
        }
        mInitTimeLable = true;
        char[] hourChars = getNubers(getHour(countDownTime));
        char[] minuteChars = getNubers(getMinute(countDownTime));
        char[] secondChars = getNubers(getSecond(countDownTime));
        initLable(hourChars, hourConatainerLayout);
        initLable(minuteChars, minuteConatainerLayout);
        initLable(secondChars, secondConatainerLayout);
        // Ticks come every 1000 ms. The number of digits per unit is fixed here from the starting
        // value, which is enough because the remaining time only shrinks.
        mCountDownTimer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!mIsCount) {
                    return;
                }
                if (countDownCallback != null) {
                    countDownCallback.countDown(millisUntilFinished);
                }
                char[] hourChars = getNubers(getHour(millisUntilFinished));
                char[] minuteChars = getNubers(getMinute(millisUntilFinished));
                char[] secondChars = getNubers(getSecond(millisUntilFinished));
                updateLable(hourChars, hourConatainerLayout);
                updateLable(minuteChars, minuteConatainerLayout);
                updateLable(secondChars, secondConatainerLayout);
            }

            @Override
            public void onFinish() {
                if (countDownCallback != null) {
                    countDownCallback.finsh();
                }
                mIsCount = false;
                // At the end the digit row is hidden and the finish tip is shown, and startCount
                // reverses this.
                countLayout.setVisibility(GONE);
                tvFinishTip.setVisibility(VISIBLE);
            }
        };
    }

    public void startCount() {
        if (mCountDownTimer != null && !mIsCount) {
            mIsCount = true;
            countLayout.setVisibility(VISIBLE);
            tvFinishTip.setVisibility(GONE);
            // CountDownTimer.start() counts again from the full starting time, so stopping and
            // then starting restarts the countdown rather than resuming it.
            mCountDownTimer.start();
        }
    }

    public void stopCount() {
        if (mCountDownTimer != null && mIsCount) {
            mCountDownTimer.cancel();
            mIsCount = false;
        }
    }

    /**
     * 初始化第一次显示，创建对应textview
     */
    private void initLable(char[] chars, LinearLayout layout) {
        if (chars == null) {
            return;
        }
        // Each unit gets at least two digit views: 5 hours ("5") gets two, and 123 hours gets
        // three. The views start without text, and updateLable fills them.
        int len = chars.length >= 2 ? chars.length : 2;
        for (int i = 0; i < len; i++) {
            TextView tv = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtil.dip2px(getContext(), 3);
            params.leftMargin = DensityUtil.dip2px(getContext(), 3);
            params.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(params);
            int padding_x = DensityUtil.dip2px(getContext(), 5);
            int padding_y = DensityUtil.dip2px(getContext(), 3);
            tv.setPadding(padding_x, padding_y, padding_x, padding_y);
            tv.setTextColor(getContext().getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.shape_bg_corner_ff761a_1);
            // The size is set in pixels, so the DensityUtil.dip2px result is used as is rather
            // than scaled again as sp.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(getContext(), 14));
            tv.setGravity(Gravity.CENTER);
            layout.addView(tv);
        }
    }

    public void updateLable(char[] chars, LinearLayout layout) {
        if (chars == null) {
            return;
        }
        if (layout == null) {
            return;
        }
        // Digits are right-aligned and padded with a leading '0': with two views and chars "7",
        // cha is 1 and the views show "0" and "7".
        char[] temp = new char[layout.getChildCount()];
        int cha = 0;
        if (layout.getChildCount() > chars.length) {
            cha = layout.getChildCount() - chars.length;
        }
        if (cha > 0) {
            for (int i = 0; i < cha; i++) {

                temp[i] = '0';
            }
        }
        for (int i = cha; i < layout.getChildCount(); i++) {
            temp[i] = chars[i - cha];
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView tv = (TextView) layout.getChildAt(i);

            tv.setText(temp[i] + "");
        }
    }

    /**
     * 数字转字符数组
     */
    private char[] getNubers(int millis) {
        return String.valueOf(millis).toCharArray();
    }

    /**
     * 毫秒转 时
     */
    private int getHour(long millis) {
        // Hours are not wrapped at a day, because day * 24 + hour equals the total hours, so
        // 90,000,000 ms (25 h) gives 25.
        long temp = millis / 1000 / 60 / 60;
        int day = (int) (temp / 24);
        int hour = (int) (temp % 24);
        return day * 24 + hour;
    }

    /**
     * 毫秒转 分
     */
    private int getMinute(long millis) {
        // Minutes within the hour: 3,725,000 ms is 62 minutes in total and gives 2.
        return (int) (millis / 1000 / 60 % 60);
    }

    /**
     * 毫秒转 秒
     */
    private int getSecond(long millis) {
        // Seconds within the minute: 3,725,000 ms gives 3725 % 60 = 5.
        return (int) (millis / 1000 % 60);
    }

    public void setCountDownCallback(ICountDownCallback countDownCallback) {
        this.countDownCallback = countDownCallback;
    }

    public interface ICountDownCallback {
        void countDown(long millisUntilFinished);

        void finsh();
    }
}
