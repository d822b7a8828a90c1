/*
 * Draws a drawable resource as a fixed-size background inside a text span, then paints the span's
 * own text centered on it in a chosen color. getSize reserves exactly the given width, and draw
 * places the image relative to the baseline before drawing the text.
 */
package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.norvotia.c.client.uilts.ScreenUtils;

/**
 * 垂直居中的ImageSpan
 */
public class VerticalImageSpan extends ImageSpan {

	// 尺寸
	private int width;
	private int height;
	// 文字颜色
	private int textColor;
	private Context context;
	/**
	 * 文字背景图片上下浮动的值，负数为向上浮动
	 */
	private static final float bgOffsetY = -1;
	/**
	 * 文字背景图片高度溢出原本控件高度的比率
	 * 值为0表示不溢出
	 */
	private static final float OVERSHOOT_RATIO = 0.125f;

	public VerticalImageSpan(Context context, int resourceId, int textColor, int width, int height, boolean dpOrpx) {
		super(context, resourceId);
		// With dpOrpx true, width and height are taken as dp and converted to pixels; otherwise
		// they are used as pixels.
		if (dpOrpx) {
			width = ScreenUtils.dip2px(context, width);
			height = ScreenUtils.dip2px(context, height);
		}
		this.context = context;
		this.textColor = textColor;
		this.width = width;
		this.height = height;

	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
					   Paint.FontMetricsInt fm) {
		// The font metrics are left untouched, so the line height does not grow to fit a tall
		// image.
		return width;
	}

	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
		Drawable d = getDrawable();
		canvas.save();
		d.setBounds(0, ScreenUtils.dip2px(context, 1.0f), width, height);
		// The image bottom lands height times OVERSHOOT_RATIO below the baseline, shifted by
		// bgOffsetY. With y=40 and height=20, round(20+2.5)=23, minus 1 gives 22, so the bounds
		// end at 42, two pixels below the baseline.
		canvas.translate(Math.round(x), Math.round(((y - d.getBounds().bottom) + (height * OVERSHOOT_RATIO))) + bgOffsetY);
		d.draw(canvas);
		canvas.restore();
		
		canvas.save();
		paint.setColor(textColor);
		float textLength = paint.measureText(text, start, end);
		// Centers the text: width 60 and text width 40 shift it 10 right, and height 20 with text
		// size 14 lifts it 3. The paint keeps textColor after draw returns.
		canvas.translate((width - textLength) / 2.0f, -(height - paint.getTextSize()) / 2.0f);
		canvas.drawText(text, start, end, x, y, paint);
		canvas.restore();
	}
}
