package com.norvotia.c.client.market.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norvotia.c.client.view.widget.PinchImageView;

/**
 * Market picture preview that zooms and drags under the fingers.
 */
public class ZoomImageView extends PinchImageView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
