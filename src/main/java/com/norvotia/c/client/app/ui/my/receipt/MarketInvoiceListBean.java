/*
 * Holds a parsed invoice-list response: the fields inherited from BaseJsonEntity, plus a content
 * object whose data list has one entry per order with its trademark details and amounts.
 */
package com.norvotia.c.client.app.ui.my.receipt;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class MarketInvoiceListBean extends BaseJsonEntity {

    /**
     * Stays null unless the response fills it, so getContent can return null.
     */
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
            private double trademarkPrice;
            private String orderNo;
            private String trademarkCategoryDesc;
            private String trademarkName;
            private double invoiceAmount;
            private String trademarkThumbnail;
            /**
             * Unlike trademarkPrice and invoiceAmount, this amount is a String, so any arithmetic
             * on it needs parsing first.
             */
            private String sellerActualGetAmount;

            public int getIsReceipt() {
                return isReceipt;
            }

            public double getTrademarkPrice() {
                return trademarkPrice;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getTrademarkCategoryDesc() {
                return trademarkCategoryDesc;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public double getInvoiceAmount() {
                return invoiceAmount;
            }

            public String getTrademarkThumbnail() {
                return trademarkThumbnail;
            }

            public String getSellerActualGetAmount() {
                return sellerActualGetAmount;
            }
        }
    }
}
