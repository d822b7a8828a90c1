/*
 * Holds one page of coupons: a list plus a total count. Each coupon mixes string ids, dates given
 * both as text and in Long-suffixed string fields, and prices as doubles or strings.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class CategoryCouponBean extends BaseDataModleBean {

    public Content content;

    public static class Content {
        public List<CouponItem> couponList;
        public int total;


        public static class CouponItem {
            public String id;
            public String couponCode;
            public String couponNo;
            public String couponGenId;
            /**
             * isOverdue is an int, while most flags below are strings.
             */
            public int isOverdue;
            public String useDate;
            public String orderNo;
            public String couponType;
            public String couponTitle;
            public String couponSubTitle;
            public String couponStartDate;
            public String couponEndDate;
            public String couponStartDateLong;
            public String couponEndDateLong;
            /**
             * couponPrice and realCouponPrice are doubles, but couponFullPrice and couponMaxPrice
             * are strings that need parsing for arithmetic.
             */
            public double couponPrice;
            public double realCouponPrice;
            public String couponStatus;
            public String couponStatusName;
            public String couponFullPrice;
            public String couponMaxPrice;
            public String category;
            public String enabled;
            public String couponDesc;
            /**
             * checked is a primitive boolean that starts false; selected is a separate string
             * field.
             */
            public boolean checked;
            public String categoryNo;
            public String ruleCategory;
            public String ruleUserLevel;
            public String ruleUserType;
            public String selected;
            public String exchangeCode;

        }
    }
}
