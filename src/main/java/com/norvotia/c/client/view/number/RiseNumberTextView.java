/*
 * Keeps a target value from withNumber and, on each start(), builds a one-second ValueAnimator
 * from 0 to that target, whose every frame writes the current integer as the text. Call withNumber
 * first, because the animator reads number only when start() builds it.
 */
package com.norvotia.c.client.view.number;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that counts up from 0 to the number given with withNumber once start() is called.
 */
public class RiseNumberTextView extends AppCompatTextView {
    private static final long DURATION = 1000;
    private int number;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void withNumber(int number) {
        this.number = number;
    }

    public void start() {
        // A negative number counts down from 0. With 0, the default, the text stays at 0 for the
        // whole second.
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
