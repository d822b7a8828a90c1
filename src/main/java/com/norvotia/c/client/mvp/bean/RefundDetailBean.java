package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Returns the refund's steps as a list, each with an int status, its text and a creation time.
 */
public class RefundDetailBean extends BaseDataModleBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private int refundOrderStatus;
        /**
         * A boxed Long, so the getter can return null; unboxing that null into a long throws
         * NullPointerException.
         */
        private Long createTimeOfLong;
        private String refundOrderStatusStr;

        public int getRefundOrderStatus() {
            return refundOrderStatus;
        }

        public Long getCreateTimeOfLong() {
            return createTimeOfLong;
        }

        public String getRefundOrderStatusStr() {
            return refundOrderStatusStr;
        }
    }
}
