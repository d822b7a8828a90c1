package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Returns the orders that can be invoiced as a list under content.data. Each has an order number,
 * name, kind and status, an int receipt flag and two amounts.
 */
public class ReceiptListBean extends BaseDataModleBean {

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

            private int isReceipt;
            /**
             * Both amounts are doubles, so sums carry binary rounding: adding 0.1 and 0.2 gives
             * 0.30000000000000004. This matters when comparing ableReceiptAmount against
             * receiptedAmount or formatting them for display.
             */
            private double ableReceiptAmount;
            private double receiptedAmount;
            private String orderNo;
            private int orderKind;
            private String orderName;
            private int orderStatus;

            public int getIsReceipt() {
                return isReceipt;
            }

            public double getAbleReceiptAmount() {
                return ableReceiptAmount;
            }

            public double getReceiptedAmount() {
                return receiptedAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderKind() {
                return orderKind;
            }

            public String getOrderName() {
                return orderName;
            }

            public int getOrderStatus() {
                return orderStatus;
            }
        }
    }
}
