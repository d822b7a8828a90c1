/*
 * onDraw renders blurredView into a bitmap one eighth the size of this view, placed so the region
 * behind this view fills it, then stretches the bitmap back over this view with bitmap filtering,
 * which does the softening. The veil is drawn last, also when there is nothing to blur.
 * setBlurredView redraws once; later changes in the blurred content need another invalidate.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Frosted-glass view: draws a coarse, softened copy of the view given to setBlurredView (the part
 * lying under this view) with a light veil over it.
 */
public class BlurringView extends View {
    /**
     * Example: a 400×200 px view uses a 50×25 px bitmap.
     */
    private static final int DOWNSAMPLE = 8;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;
    private Bitmap small;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && getWidth() > 0 && getHeight() > 0) {
            // Max with 1 covers views under 8 px, as createBitmap rejects a size of 0.
            int w = Math.max(1, getWidth() / DOWNSAMPLE);
            int h = Math.max(1, getHeight() / DOWNSAMPLE);
            // The bitmap is reused across frames and rebuilt only when the view's size changes.
            if (small == null || small.getWidth() != w || small.getHeight() != h) {
                small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            // White clears the last frame and fills whatever blurredView doesn't cover.
            small.eraseColor(Color.WHITE);
            Canvas c = new Canvas(small);
            int[] mine = new int[2];
            int[] theirs = new int[2];
            getLocationInWindow(mine);
            blurredView.getLocationInWindow(theirs);
            // Scaling first means the translation below is in full-size pixels. Example:
            // blurredView at window y 100, this view at y 300, no scroll: translate by -200, so
            // row 200 of blurredView lands at the top.
            c.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
            c.translate(theirs[0] - mine[0] - blurredView.getScrollX(), theirs[1] - mine[1] - blurredView.getScrollY());
            blurredView.draw(c);
            canvas.drawBitmap(small, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        // White with alpha 0xB3 (179 of 255, about 70 %).
        canvas.drawColor(Color.parseColor("#B3FFFFFF"));
    }
}
