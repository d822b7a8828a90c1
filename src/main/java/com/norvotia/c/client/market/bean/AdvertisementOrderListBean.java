/*
 * Models a list response: code and msg strings plus a list of ContentBean rows, each a flat order
 * summary holding space, page and advertising names, specification, hours, trademark, price, bonus
 * flag and status. Unlike the single-order bean in the same package it has no nested launch-date
 * list, and its price is a double. Every member is a plain getter or setter with no checks.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class AdvertisementOrderListBean extends BaseJsonEntity {

    private String code;
    private String msg;
    /**
     * Null until set, and getContent returns this exact list, so callers must handle a missing
     * list and an empty list as separate cases.
     */
    private List<ContentBean> content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * A separate static class from AdvertisementOrderInfoBean.ContentBean despite the shared name,
     * so the two types cannot be used in place of each other.
     */
    public static class ContentBean {

        private String advertisingSpaceNo;
        private String orderNo;
        private String advertisingPageName;
        private String advertisingName;
        private String specificationsName;
        private int hours;
        private String trademarkNo;
        private String trademarkName;
        /**
         * A double, so adding 0.1 and 0.2 yields 0.30000000000000004 rather than 0.3; rounding is
         * left to whatever code formats or sums prices.
         */
        private double orderPrice;
        private int isBonus;
        /**
         * isBonus and orderStatus are ints that read 0 when never set.
         */
        private int orderStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAdvertisingPageName() {
            return advertisingPageName;
        }

        public void setAdvertisingPageName(String advertisingPageName) {
            this.advertisingPageName = advertisingPageName;
        }

        public String getAdvertisingName() {
            return advertisingName;
        }

        public void setAdvertisingName(String advertisingName) {
            this.advertisingName = advertisingName;
        }

        public String getSpecificationsName() {
            return specificationsName;
        }

        public void setSpecificationsName(String specificationsName) {
            this.specificationsName = specificationsName;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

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

        public String getTrademarkName() {
            return trademarkName;
        }

        public void setTrademarkName(String trademarkName) {
            this.trademarkName = trademarkName;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getIsBonus() {
            return isBonus;
        }

        public void setIsBonus(int isBonus) {
            this.isBonus = isBonus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
