// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls; not the vendor's code.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
