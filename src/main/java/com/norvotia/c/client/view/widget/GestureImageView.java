package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Preview image that zooms and drags under the fingers, like PinchImageView.
 */
public class GestureImageView extends PinchImageView {
    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
