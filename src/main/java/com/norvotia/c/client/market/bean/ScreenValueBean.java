/*
 * Mutable pair of a position and an int tag, both 0 until set.
 */
package com.norvotia.c.client.market.bean;

public class ScreenValueBean {

    private int position;
    private int tag;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
