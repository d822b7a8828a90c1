/*
 * Web view that adds nothing to WebView; both constructors go straight to the parent, so it can be
 * created in code or inflated from a layout.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The market's web page view.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
