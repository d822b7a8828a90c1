package com.norvotia.c.client.market.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norvotia.c.client.view.widget.LabelsView;

/**
 * Lays out its children left to right and wraps them onto new lines.
 */
public class WarpLinearLayout extends LabelsView {

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
