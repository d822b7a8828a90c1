/*
 * Text view that counts a number up from a start value to an end value over two seconds, redrawing
 * the text each frame with an optional prefix and postfix. setNumberString cancels any running
 * animation, stores both strings and asks checkNumString whether they parse and do not decrease.
 * If they pass, start builds a ValueAnimator whose BigDecimalEvaluator interpolates the values and
 * format renders each one; otherwise the end string is shown at once. The isInt flag set during
 * the check decides the display format for the whole run.
 */
package com.norvotia.c.client.market.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

/**
 * 自定义文字滚动
 */
public class ScrollingDigitalAnimation extends AppCompatTextView {
    // 默认起始数字为0
    private String numStart = "0";
    private String numEnd;
    private long duiation = 2 * 1000;
    private String prefixString = "";// 如:￥3.3中的￥这种字符串
    private String postfixString = "";
    // 是否是整形 整形时不显示小数点后面的字
    private boolean isInt;
    private ValueAnimator anim;

    public ScrollingDigitalAnimation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 参数为 结束的数字
     */
    public void setNumberString(String numDest) {
        setNumberString("0", numDest);
    }

    /**
     * 参数为 开始数字 到 结束数字
     */
    public void setNumberString(String numStart, String numEnd) {
        if (anim != null) {
            anim.cancel();
        }
        this.numStart = numStart;
        this.numEnd = numEnd;

        if (checkNumString(numStart, numEnd)) {
            start();
        } else {
            // Invalid or decreasing input, such as 5 to 3, skips the animation and shows the end
            // string unformatted between prefix and postfix.
            setText(prefixString + numEnd + postfixString);
        }
    }

    /**
     * Prefix and postfix are read on every frame and on the direct path, so set them before
     * setNumberString for them to appear from the start.
     */
    public void setPrefixString(String prefixString) {
        this.prefixString = prefixString;
    }

    public void setPostfixString(String postfixString) {
        this.postfixString = postfixString;
    }

    /**
     * 检查 开始数字和结束数字是否都是有效
     */
    private boolean checkNumString(String numStart, String numEnd) {
        try {
            new BigInteger(numStart);
            new BigInteger(numEnd);
            // Reached only when both strings are whole numbers; "0" to "1234.5" leaves isInt
            // false, so decimals are shown.
            isInt = true;
        } catch (Exception e) {
            isInt = false;
            e.printStackTrace();
        }

        try {
            BigDecimal bdStart = new BigDecimal(numStart);
            BigDecimal bdEnd = new BigDecimal(numEnd);
            // 若 结束 小于 开始
            if (bdEnd.compareTo(bdStart) < 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private void start() {
        anim = ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(numStart),
                new BigDecimal(numEnd));
        anim.setDuration(duiation);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal animatedValue = (BigDecimal) animation.getAnimatedValue();
                String s = format(animatedValue);
                setText(prefixString + s + postfixString);
            }
        });
        anim.start();
    }

    // 格式化数字，整形不带小数，否则保留两位小数
    private String format(BigDecimal bigDecimal) {
        // Non-integers use grouping and two decimals, so 1234.5 becomes 1,234.50; integers get no
        // grouping and no decimals.
        String formatstring = "#,##0.00";
        if (isInt) {
            formatstring = "####";
        }

        DecimalFormat formater = new DecimalFormat(formatstring);
        return formater.format(bigDecimal);
    }

    static class BigDecimalEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            BigDecimal startInt = (BigDecimal) startValue;
            BigDecimal endInt = (BigDecimal) endValue;
            // The fraction arrives already eased by the interpolator; start 10, end 20 and
            // fraction 0.3 give 10 + 10 × 0.3 = 13.0, shown as 13 when both ends are integers.
            return startInt.add(((endInt.subtract(startInt)).multiply(new BigDecimal("" + fraction))));
        }
    }
}
