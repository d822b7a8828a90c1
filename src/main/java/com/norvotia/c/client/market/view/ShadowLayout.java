/*
 * Frame whose background stacks a translucent dark rounded rectangle under a white one inset by a
 * few pixels, so the dark edge shows around the card and is widest at the bottom.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card frame: a white rounded box over a soft grey edge that reads as a shadow.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int edge = (int) (3 * density);
        GradientDrawable shadow = new GradientDrawable();
        shadow.setColor(Color.parseColor("#14000000"));
        shadow.setCornerRadius(8 * density);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(6 * density);
        LayerDrawable bg = new LayerDrawable(new android.graphics.drawable.Drawable[]{shadow, card});
        // The inset applies to layer 1, the white card: half the edge at the top and sides, the
        // full edge at the bottom. At density 2 the edge is 6, so the insets are 3, 3, 3 and 6.
        bg.setLayerInset(1, edge / 2, edge / 2, edge / 2, edge);
        setBackground(bg);
        // Padding is larger than the card inset, so children stay inside the white area: 6 on
        // three sides and 9 at the bottom at density 2.
        setPadding(edge, edge, edge, edge + edge / 2);
    }
}
