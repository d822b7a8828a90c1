/*
 * Models a single advertising-order result as a top-level code and msg pair plus one nested
 * ContentBean that holds the order's details. ContentBean in turn owns a list of
 * LaunchDateListBean entries, each wrapping one launch-date string, so data runs from the outer
 * bean to content, then to launchDateList, then to each date. All three classes are mutable
 * holders whose getters return the stored value or reference unchanged, and no method computes,
 * validates or copies anything.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class AdvertisementOrderInfoBean extends BaseJsonEntity {

    /**
     * code is a String, not a number, so callers must compare it with string equality; it is null
     * until set.
     */
    private String code;
    private String msg;
    /**
     * Null until setContent is called, so callers reading order fields must check it first or risk
     * a NullPointerException.
     */
    private ContentBean content;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so it can be built without an outer AdvertisementOrderInfoBean; it reaches
     * the outer bean only through setContent.
     */
    public static class ContentBean {

        private String advertisingSpaceNo;
        private String orderNo;
        private String advertisingPageName;
        private String advertisingName;
        private String specificationsName;
        /**
         * The int fields here (hours, orderPrice, orderStatus, isBonus, isLaunched, launchTime,
         * lazyTime, refundMoney, trademarkCount) can never be null and read 0 when unset, so a
         * real 0 cannot be told apart from a value never given.
         */
        private int hours;
        private String trademarkNo;
        private String trademarkName;
        /**
         * orderPrice is an int here, but the list bean's ContentBean stores it as a double, so
         * copying between them needs an explicit conversion; a double-to-int cast drops the
         * fraction, turning 12.5 into 12.
         */
        private int orderPrice;
        private int orderStatus;
        private int isBonus;
        private String createTime;
        private String transactionTime;
        /**
         * cancelTime and cancelReason are typed Object, so they accept any value and callers must
         * check the runtime type before casting. createTime and transactionTime, by contrast, are
         * Strings.
         */
        private Object cancelTime;
        private Object cancelReason;
        private int isLaunched;
        private int launchTime;
        private int lazyTime;
        /**
         * The getter hands out this same list reference, so a caller that adds or removes dates
         * changes the bean's own contents. It is null until set, and an empty list stays empty
         * rather than becoming null.
         */
        private List<LaunchDateListBean> launchDateList;
        private int refundMoney;
        private int trademarkCount;

        public int getTrademarkCount() {
            return trademarkCount;
        }

        public void setTrademarkCount(int trademarkCount) {
            this.trademarkCount = trademarkCount;
        }

        public int getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(int refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getAdvertisingSpaceNo() {
            return advertisingSpaceNo;
        }

        public void setAdvertisingSpaceNo(String advertisingSpaceNo) {
            this.advertisingSpaceNo = advertisingSpaceNo;
        }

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

        public int getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getIsBonus() {
            return isBonus;
        }

        public void setIsBonus(int isBonus) {
            this.isBonus = isBonus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public Object getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(Object cancelTime) {
            this.cancelTime = cancelTime;
        }

        public Object getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(Object cancelReason) {
            this.cancelReason = cancelReason;
        }

        public int getIsLaunched() {
            return isLaunched;
        }

        public void setIsLaunched(int isLaunched) {
            this.isLaunched = isLaunched;
        }

        public int getLaunchTime() {
            return launchTime;
        }

        public void setLaunchTime(int launchTime) {
            this.launchTime = launchTime;
        }

        public int getLazyTime() {
            return lazyTime;
        }

        public void setLazyTime(int lazyTime) {
            this.lazyTime = lazyTime;
        }

        public List<LaunchDateListBean> getLaunchDateList() {
            return launchDateList;
        }

        public void setLaunchDateList(List<LaunchDateListBean> launchDateList) {
            this.launchDateList = launchDateList;
        }

        /**
         * Wraps exactly one launchDate String, so launchDateList holds one element per date.
         */
        public static class LaunchDateListBean {

            private String launchDate;

            public String getLaunchDate() {
                return launchDate;
            }

            public void setLaunchDate(String launchDate) {
                this.launchDate = launchDate;
            }
        }
    }
}
