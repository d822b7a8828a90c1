package com.norvotia.c.client.mvp.bean;

/**
 * Answer to /order/saveOrders: the number of the order just created.
 */
public class BiddingResponseBean extends BaseDataModleBean {

    public ContentBean content;

    public static class ContentBean {

        public String orderNo;
    }
}
