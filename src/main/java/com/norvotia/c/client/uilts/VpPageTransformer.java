/*
 * Fades and shrinks ViewPager pages by their offset from the centre. Alpha falls from 1 at
 * position 0 to 0.7 at ±1, and scale falls from 1 to 0.85; pages beyond ±1 keep those floor
 * values.
 */
package com.norvotia.c.client.uilts;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VpPageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 0.85f;
    private static final float MAX_ALPHA = 0.7f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) { //当前 view 不可见
            view.setAlpha(MAX_ALPHA);
            view.setScaleX(MAX_SCALE);
            view.setScaleY(MAX_SCALE);
        } else {
            if (position <= 0) { //从0到-1
                view.setAlpha(MAX_ALPHA + (position + 1) * (1 - MAX_ALPHA));
            } else { //从0到1
                view.setAlpha(MAX_ALPHA + (1 - position) * (1 - MAX_ALPHA));
            }
            // Example: position 0.1 gives scale 0.9. At 0.5 the floor of 0.85 wins over 0.5, while
            // alpha is 0.7 + 0.5 × 0.3 = 0.85.
            float tempScale = Math.max(MAX_SCALE, 1 - Math.abs(position));
            view.setScaleX(tempScale);
            view.setScaleY(tempScale);
        }
    }
}
