/*
 * onDraw rebuilds one path on every draw from the current size: a rectangle down to three quarters
 * of the height, closed by a quadratic curve between its lower corners, filled with mBgColor.
 * setmBgColor stores the colour and invalidates so the view redraws.
 */
package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Header background filled with one colour whose lower edge bows down in an arc.
 */
public class IArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int mBgColor = Color.parseColor("#3D7EFF");

    public IArcView(Context context) {
        this(context, null);
    }

    public IArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setmBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // e.g. h 200 gives arc 50: the sides end at 150, and the curve's control point at 250
        // makes its lowest point exactly 200, the bottom edge.
        int arc = h / 4;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h - arc);
        path.quadTo(w / 2f, h + arc, 0, h - arc);
        path.close();
        paint.setColor(mBgColor);
        canvas.drawPath(path, paint);
    }
}
