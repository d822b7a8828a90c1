/*
 * Holds the payment summary for one quote inside a public content object, with no accessors.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class PayMoneyInfoBeanToo extends BaseDataModleBean {

    /**
     * Null until assigned. Callers read its fields directly and must check it first.
     */
    public Content content;

    /**
     * Every amount, flag and name here is a String, so a value must be parsed before arithmetic
     * and is null when absent.
     */
    public static class Content {

        public String quoteNo;

        public String priceTotal;

        public String payableAmount;

        public String amountCash;

        public String userAllCash;

        public String commissionUser;

        public String ommissionCash;

        public String ommissionRate;

        public String orderId;

        public String enterpriseId;

        public String enterpriseName;

        public String dealAddress;

        public String dealAddressNo;

        public String quoteUserFlag;

        public String serverNo;

        public String serverName;

        public String bidEnsureCash;

        public String serverEnsureCash;

        public String completeDays;

        public String orderNo;

        public String orderUserFlag;

        public String isChosen;

        public String isFinance;

        public String orderMemo;

        public String policyPrice;

        public String couponCode;

        public String couponFee;

        public String productName;

        public String deposit;

        public String totalAmount;

        /**
         * The only list field. It is null when absent, so check for null before iterating.
         */
        public List<String> productCategoryList;

    }

}
