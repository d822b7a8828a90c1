// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls; not the vendor's code.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
