package com.evlabex.eu.dialoglibray.utils;

import android.content.Context;

public class UtilOther {

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
