/*
 * getSize stretches the line's font metrics so that an image taller than the text still fits,
 * centred on the middle of the text. draw then shifts the canvas so the image sits halfway between
 * the line's top and bottom.
 */
package com.norvotia.c.client.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Image span drawn centred on the text line instead of sitting on the baseline.
 */
public class FqmImageSpan extends ImageSpan {

    public FqmImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            // ascent is negative; e.g. ascent -40 and descent 10 give fontHeight 50 and center
            // -15, so a 60-pixel image sets ascent -45 and descent 15.
            int center = pfm.ascent + fontHeight / 2;
            fm.ascent = fm.top = center - rect.height() / 2;
            fm.descent = fm.bottom = center + rect.height() / 2;
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // e.g. top 0, bottom 60 and a 40-pixel image give an offset of 10.
        int transY = (bottom - top - d.getBounds().height()) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
