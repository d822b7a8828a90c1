package com.norvotia.c.client.market.utils;

import android.content.Context;

/**
 * Circle crop for the market's image loader.
 */
public class GlideCircleTransform extends com.norvotia.c.client.view.widget.GlideCircleTransform {

    public GlideCircleTransform(Context context) {
    }
}
