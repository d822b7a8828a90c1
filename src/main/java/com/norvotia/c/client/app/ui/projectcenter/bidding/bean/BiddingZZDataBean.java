/*
 * Holds five String values and one int value as a Serializable bean with plain getters and setters
 * and no other logic. It can therefore be serialized as a whole.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.bean;

import java.io.Serializable;

public class BiddingZZDataBean implements Serializable{

    private String jzzzfl;
    private String jzzz;
    private String jzjb;
    private String zzlx;
    private String bllx;
    /**
     * An int field, unlike the Strings above, so it reads as 0 when never set rather than null.
     */
    private int safeXkz;

    public String getJzzzfl() {
        return jzzzfl;
    }

    public void setJzzzfl(String jzzzfl) {
        this.jzzzfl = jzzzfl;
    }

    public String getJzzz() {
        return jzzz;
    }

    public void setJzzz(String jzzz) {
        this.jzzz = jzzz;
    }

    public String getJzjb() {
        return jzjb;
    }

    public void setJzjb(String jzjb) {
        this.jzjb = jzjb;
    }

    public String getZzlx() {
        return zzlx;
    }

    public void setZzlx(String zzlx) {
        this.zzlx = zzlx;
    }

    public String getBllx() {
        return bllx;
    }

    public void setBllx(String bllx) {
        this.bllx = bllx;
    }

    public int getSafeXkz() {
        return safeXkz;
    }

    public void setSafeXkz(int safeXkz) {
        this.safeXkz = safeXkz;
    }
}
