/*
 * Holds one page of coupons: getContent() gives a total count and the coupon list. Each CouponBean
 * holds read-only strings and an int overdue marker, plus one expand flag that can be changed.
 * total is stored apart from couponList, and nothing here keeps the two in step, so total can
 * differ from couponList.size().
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class CouponListBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private int total;
        private List<CouponBean> couponList;

        public int getTotal() {
            return total;
        }

        public List<CouponBean> getCouponList() {
            return couponList;
        }

        public static class CouponBean {

            /**
             * expand is the only field with a setter. A caller can toggle it on a coupon after the
             * object is filled, and no other field changes.
             */
            private boolean expand;
            private String couponTitle;
            private String couponCode;
            /**
             * Despite the Long in their names, the start and end dates are Strings, so a caller
             * must parse them before any numeric comparison.
             */
            private String couponStartDateLong;
            private String couponEndDateLong;
            private int isOverdue;
            private String useDate;
            /**
             * Both prices are Strings, so any arithmetic on them needs parsing first.
             */
            private String couponFullPrice;
            private String couponDesc;
            private String couponPrice;

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public String getCouponTitle() {
                return couponTitle;
            }

            public String getCouponCode() {
                return couponCode;
            }

            public String getCouponStartDateLong() {
                return couponStartDateLong;
            }

            public String getCouponEndDateLong() {
                return couponEndDateLong;
            }

            public int getIsOverdue() {
                return isOverdue;
            }

            public String getUseDate() {
                return useDate;
            }

            public String getCouponFullPrice() {
                return couponFullPrice;
            }

            public String getCouponDesc() {
                return couponDesc;
            }

            public String getCouponPrice() {
                return couponPrice;
            }
        }
    }
}
