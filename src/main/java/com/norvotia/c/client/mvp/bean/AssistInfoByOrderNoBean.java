package com.norvotia.c.client.mvp.bean;

/**
 * Holds one content record for an order, mixing string identifiers and times with double-typed
 * amounts and an int finishTotal.
 */
public class AssistInfoByOrderNoBean extends BaseDataModleBean {

    public Content content;

    public static class Content {

        public String activeNo;
        public double assistAccount;
        public String assistCloseTime;
        public double assistMaxAccount;
        public String assistNo;
        public String closeTime;
        /**
         * closeTimeLong is kept as a String beside closeTime, so any numeric use needs parsing by
         * the caller.
         */
        public String closeTimeLong;
        public String closeType;
        public String createTime;
        public int finishTotal;
        public String isPushFinance;
        public double orderAccount;
        public String orderName;
        public String orderNo;
        public String settlementStatus;
        public String strategyDesc;
        public String strategyNo;
        public String userName;
        public String userNo;
        public double waitAccount;

    }
}
