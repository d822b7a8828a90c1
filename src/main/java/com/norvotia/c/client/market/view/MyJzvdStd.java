/*
 * Video player view that adds nothing to JzvdStd; both constructors go straight to the parent, so
 * it can be built in code or from a layout.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The market's video player.
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
