// Stand-in for the Baidu Location SDK (com.baidu.location), written from the app's calls; not the vendor's code.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
