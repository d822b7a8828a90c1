/*
 * getSize gives the width the layout reserves and draw paints into it. Both build a fresh text
 * Paint from the current fields, so the setters take effect at the next layout. The line's own
 * paint is not used, so the badge keeps its colours and size whatever the style of the text around
 * it.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Small badge drawn in place of the spanned text: the given text in a rounded box of the
 * background colour, centred on the line, followed by a right margin. Colours are resource ids,
 * the text size is in sp and the margin in dp.
 */
public class IconTextSpan extends ReplacementSpan {
    private final Context context;
    private final int bgColorResId;
    private final String text;
    /**
     * Colour resource ids, resolved through ContextCompat on each draw.
     */
    private int mTextColorResId = android.R.color.white;
    /**
     * 12 sp by default, turned into pixels with scaledDensity.
     */
    private float mTextSize = 12;
    /**
     * 0 dp by default, so no gap follows the badge.
     */
    private int rightMarginDpValue;

    public IconTextSpan(Context context, int bgColorResId, String text) {
        this.context = context;
        this.bgColorResId = bgColorResId;
        this.text = text == null ? "" : text;
    }

    public void setmTextColorResId(int mTextColorResId) {
        this.mTextColorResId = mTextColorResId;
    }

    public void setmTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    public void setRightMarginDpValue(int rightMarginDpValue) {
        this.rightMarginDpValue = rightMarginDpValue;
    }

    private float dp(float v) {
        return v * context.getResources().getDisplayMetrics().density;
    }

    private Paint textPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(mTextSize * context.getResources().getDisplayMetrics().scaledDensity);
        p.setColor(ContextCompat.getColor(context, mTextColorResId));
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private float boxWidth() {
        // 4 dp of padding on each side. Example: text 24 px wide at density 2 gives 24 + 16 = 40
        // px.
        return textPaint().measureText(text) + dp(8);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
        // Box width plus margin; with a 4 dp margin at density 2, 40 + 8 = 48 px. fm is left
        // alone, so the line height doesn't change.
        return (int) (boxWidth() + dp(rightMarginDpValue));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint tp = textPaint();
        Paint.FontMetrics m = tp.getFontMetrics();
        float textHeight = m.descent - m.ascent;
        // 1 dp above and 1 dp below the glyphs.
        float boxHeight = textHeight + dp(2);
        // Centres on the middle of the line box, not on the baseline.
        float lineCenter = (top + bottom) / 2f;
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(ContextCompat.getColor(context, bgColorResId));
        RectF box = new RectF(x, lineCenter - boxHeight / 2, x + boxWidth(), lineCenter + boxHeight / 2);
        canvas.drawRoundRect(box, dp(2), dp(2), bg);
        // With ascent negative, this baseline centres the glyphs: ascent -22 and descent 6 put the
        // baseline 8 px below the line centre.
        canvas.drawText(text, box.centerX(), lineCenter - (m.ascent + m.descent) / 2, tp);
    }
}
