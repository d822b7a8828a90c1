package com.norvotia.c.client.uilts;

import android.content.Context;

/**
 * Run when the user's data is dropped at logout: empties the cache folders, where the user's
 * downloaded pictures and files lie. Preferences and the database stay.
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context) {
        CleanMessageUtil.clearAllCache(context);
    }
}
