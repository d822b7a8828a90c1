/*
 * Groups string constants: numeric codes "1" to "6" and word keys such as "home" and "sale", to be
 * compared with equals, since runtime-built strings are not the same instance.
 */
package com.norvotia.c.client.market.bean;

public class ProductType {
    public static final String MAINPub = "1";
    public static final String MARKETPub = "2";
    public static final String TENDERPub = "3";
    public static final String BUYINGPub = "4";
    public static final String ADSPACEPub = "5";
    public static final String CHATPub = "6";

    public static final String HOME = "home";
    public static final String SALE = "sale";
    public static final String BUY = "buy";
    public static final String SORT = "sort";
    public static final String MSG = "msg";
}
