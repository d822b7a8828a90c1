/*
 * setLabels replaces all children with new chips, takes each chip's text from the
 * LabelTextProvider, and each chip's click handler keeps its data and index. onMeasure and
 * onLayout walk the children with the same wrapping rule, starting a new line when the gap and the
 * next label would pass the inner width, so the laid-out positions match the measured size. Both
 * passes skip GONE children. The listener is read at click time, so it can be set before or after
 * the labels.
 */
package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out left to right and wrapped onto new lines. Each label is a TextView that keeps its
 * data item and position; a tap reports both to the OnLabelClickListener.
 */
public class LabelsView extends ViewGroup {
    private OnLabelClickListener onLabelClickListener;
    /**
     * 8 dp, used both between labels on a line and between lines.
     */
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
    }

    /**
     * Rounds to the nearest pixel; e.g. 5 dp at density 2.75 is 13.75, plus 0.5 truncates to 14.
     */
    int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Each string is shown as it is and is also the data the click listener receives.
     */
    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old labels go first, so a null or empty list leaves the view empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final TextView label = createLabel();
            final T data = labels.get(i);
            // The click handler needs a final copy of the index.
            final int position = i;
            // The provider also gets the new TextView, so it can style it before it is added.
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLabelClickListener != null) {
                        // data arrives as Object, so the listener casts it back to the list's
                        // element type.
                        onLabelClickListener.onLabelClick(label, data, position);
                    }
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    /**
     * A rounded grey chip that turns blue while selected.
     */
    TextView createLabel() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setPadding(dp(12), dp(5), dp(12), dp(5));
        // A state list picks the first entry that matches, and the empty set matches any state, so
        // the selected entry must come first; the same order holds for the background.
        tv.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#3D7EFF"), Color.parseColor("#333333")}));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, chip("#E5EEFF"));
        bg.addState(new int[]{}, chip("#F5F6F8"));
        tv.setBackground(bg);
        return tv;
    }

    private GradientDrawable chip(String color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.parseColor(color));
        d.setCornerRadius(dp(4));
        return d;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so all labels stay on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
        int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
        int inner = maxWidth - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The lineWidth > 0 test lets an over-wide label have its own line rather than
            // wrapping before the first label. E.g. inner 300, gap 24, a line at 200 and a
            // 90-pixel label: 314 > 300, so the label wraps.
            if (lineWidth > 0 && lineWidth + gap + cw > inner) {
                width = Math.max(width, lineWidth);
                height += lineHeight + gap;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? gap : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The widest line plus padding; resolveSize then caps it under AT_MOST and replaces it
        // under EXACTLY.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right content edge as an x position in this view, the bound onMeasure tests as
        // inner.
        int inner = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same test as in onMeasure: x already includes the left padding and the gap, so x +
            // cw > inner matches lineWidth + gap + cw > inner.
            if (x > getPaddingLeft() && x + cw > inner) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            // The gap is added after every label, so the next wrap test already counts it.
            x += cw + gap;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // WRAP_CONTENT lets measureChild size each chip to its text plus padding.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Called once per item during setLabels, with the TextView not yet added.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * Gets the tapped TextView, its data item and its index in the list last passed to setLabels.
     */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
