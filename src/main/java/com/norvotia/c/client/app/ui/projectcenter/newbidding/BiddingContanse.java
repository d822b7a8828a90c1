/*
 * Gathers string keys and two int values as static constants, so callers can use a shared name
 * instead of repeating the literal. The first six keys hold text values, and the ischosen key goes
 * with the two ints at the end.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding;

public class BiddingContanse {


    public static String EXTRA_SUPPORT_PEOSONER = "extra_support_peosoner";

    public static String EXTRA_IS_ADD_ZZ_BIDDING = "extra_is_fast_bidding";

    public static String EXTRA_GOVCATEGORY = "govCategory";
    //业务Id
    public static String EXTRA_PRODUCTNO = "productNo";
    //业务名称
    public static String EXTRA_PRODUCTC_NAME = "productcName";
    //业务类型
    public static String EXTRA_PRODUCTCATEGORY = "productCategory";


    public static String EXTRA_ORDER_TYPE = "extra_order_type";
    public static String EXTRA_ORDER_PRICE = "extra_order_price";

    public static String EXTRA_ORDER_ISCHOSEN = "extra_order_ischosen";

    /**
     * These are the only two values defined here for use with EXTRA_ORDER_ISCHOSEN.
     */
    public static int ORDER_ISCHOSEN_0 = 0;
    public static int ORDER_ISCHOSEN_1 = 1;
}
