package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Returns refund rows as a list under content.data. Each row links a refund number to its order
 * number and name, with a creation time already held as text.
 */
public class RefundBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String orderRefundNo;
            private String refundOrderStatusStr;
            private String orderName;
            private String createTimeStr;
            /**
             * The status comes twice, as an int code and as refundOrderStatusStr text. Nothing
             * here keeps them in step, and the int reads as 0 when absent.
             */
            private int refundOrderStatus;
            /**
             * A double, so a value like 0.1 is stored as the nearest binary fraction; format it
             * before display.
             */
            private double userSettleAccount;
            private String orderNo;

            public String getOrderRefundNo() {
                return orderRefundNo;
            }

            public String getRefundOrderStatusStr() {
                return refundOrderStatusStr;
            }

            public String getOrderName() {
                return orderName;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public int getRefundOrderStatus() {
                return refundOrderStatus;
            }

            public double getUserSettleAccount() {
                return userSettleAccount;
            }

            public String getOrderNo() {
                return orderNo;
            }
        }
    }
}
