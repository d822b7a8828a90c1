// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls; not the vendor's code.
package com.baidu.mapapi.animation;

public abstract class Animation {
    long duration;
    int repeatCount;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
