/*
 * Text view that draws its own rounded, optionally bordered background from XML attributes. The
 * constructor reads border width and color, corner radius and fill color, builds one
 * GradientDrawable and installs it as the background. setBackgroungColor later recolors that same
 * drawable, keeping the radius stored in rtvRadius.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.norvotia.c.client.R;

/**
 * 带边的圆角textview
 */

public class RoundTextView extends AppCompatTextView {
    /**
     * Overwritten in the constructor: when the corner radius attribute is absent it becomes 0,
     * giving square corners.
     */
    private float rtvRadius = 5;//圆角半径
    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);
        if (typedArray == null) {
            return;
        }
        //边--自定义
        int strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderWidth, 0);
        int strokeColor = typedArray.getColor(R.styleable.RoundTextView_rtvBorderColor, Color.BLACK);
        rtvRadius = typedArray.getDimension(R.styleable.RoundTextView_rtvCornerRadius, 0);
        int solidColor = typedArray.getColor(R.styleable.RoundTextView_rtvBgColor, Color.WHITE);
        typedArray.recycle();


        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(solidColor);
        gd.setCornerRadius(rtvRadius);
        // Border width defaults to 0, so no stroke is drawn unless a positive width is given; for
        // example, 2px with no color set gives a black 2px edge.
        if (strokeWidth > 0) {
            gd.setStroke(strokeWidth, strokeColor);//内边线宽，颜色
        }
        setBackground(gd);
    }

    //可更改背景色
    public void setBackgroungColor(@ColorInt int color){
        // Works only while the background is still the GradientDrawable set in the constructor,
        // since this cast depends on it.
        GradientDrawable gradientDrawable = (GradientDrawable)this.getBackground();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(rtvRadius);
        this.setBackground(gradientDrawable);
    }
}
