/*
 * Holds one content object of order counts per order state, all as public Strings with no
 * accessors, so each count must be parsed before arithmetic and is null when absent.
 */
package com.norvotia.c.client.mvp.bean;

public class OrderStaticsModel extends BaseDataModleBean {

    public Content content;

    public static class Content {

        public String pendingPayCount;

        public String pendingScoreCount;

        public String inServiceCount;

        public String refundCount;

        public String biddingCount;

        public String tendingCompleteCount;

        public String patSupplyCount;

        public String serviceCompleteCount;

    }

}
