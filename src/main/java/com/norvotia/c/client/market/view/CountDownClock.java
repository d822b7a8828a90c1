/*
 * The constructor builds the six TextViews itself, each a 28×38 dp blue card with 4 dp corners, 22
 * sp white text and 2 dp side margins, reads no layout attributes, and starts at all zeros. There
 * is no timer here; callers drive the display through the two setters.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six digit cards in a row, as on a flip clock. setNumShow shows one character per card;
 * resetCountdownTimer sets all of them back to 0.
 */
public class CountDownClock extends LinearLayout {
    /**
     * Index 0 is the leftmost card.
     */
    private final TextView[] digits = new TextView[6];

    public CountDownClock(Context context) {
        this(context, null);
    }

    public CountDownClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < digits.length; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#3D7EFF"));
            bg.setCornerRadius(4 * density);
            tv.setBackground(bg);
            LayoutParams lp = new LayoutParams((int) (28 * density), (int) (38 * density));
            lp.setMargins((int) (2 * density), 0, (int) (2 * density), 0);
            addView(tv, lp);
            digits[i] = tv;
        }
        // Zeros show before the first setNumShow.
        resetCountdownTimer();
    }

    public void resetCountdownTimer() {
        for (TextView tv : digits) {
            tv.setText("0");
        }
    }

    /**
     * n1 goes to the leftmost card. Each card shows the whole string it gets, so "12" puts two
     * characters on one card.
     */
    public void setNumShow(String n1, String n2, String n3, String n4, String n5, String n6) {
        String[] values = {n1, n2, n3, n4, n5, n6};
        for (int i = 0; i < digits.length; i++) {
            digits[i].setText(values[i]);
        }
    }
}
