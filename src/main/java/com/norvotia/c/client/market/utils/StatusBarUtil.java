/*
 * setStatusBar paints the status bar of the given activity's window with an ARGB colour int, not a
 * resource id.
 */
package com.norvotia.c.client.market.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring for the market screens.
 */
public class StatusBarUtil {

    public static void setStatusBar(int color, Activity activity) {
        Window window = activity.getWindow();
        // A translucent status bar doesn't show the colour, and the window draws the bar
        // background only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
