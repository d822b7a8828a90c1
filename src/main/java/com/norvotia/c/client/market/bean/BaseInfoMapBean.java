/*
 * Holds an advertising space number and a trademark number as a pair of strings. Unlike the other
 * beans in this package it does not extend BaseJsonEntity, and both fields stay null until set.
 */
package com.norvotia.c.client.market.bean;

public class BaseInfoMapBean {

    private String advertisingSpaceNo;
    private String trademarkNo;

    public String getAdvertisingSpaceNo() {
        return advertisingSpaceNo;
    }

    public void setAdvertisingSpaceNo(String advertisingSpaceNo) {
        this.advertisingSpaceNo = advertisingSpaceNo;
    }

    public String getTrademarkNo() {
        return trademarkNo;
    }

    public void setTrademarkNo(String trademarkNo) {
        this.trademarkNo = trademarkNo;
    }
}
