/*
 * Maps a status response whose useful payload is a nested ContentBean; only content has accessors
 * on the outer class, while code and msg are just declared here.
 */
package com.norvotia.c.client.mvp.bean;

public class MarkStatusBean extends BaseJsonEntity {

    private String code;
    private ContentBean content;
    private String msg;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }



    /**
     * Holds two int flags and two identifier strings; the ints start at 0 and the strings at null
     * until set.
     */
    public static class ContentBean {

        private int isExistOrder;
        private int markStatus;
        private String  orderNo;
        private String  trademarkNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int   getIsExistOrder() {
            return isExistOrder;
        }

        public void setIsExistOrder(int isExistOrder) {
            this.isExistOrder = isExistOrder;
        }

        public int        getMarkStatus() {
            return markStatus;
        }

        public void setMarkStatus(int markStatus) {
            this.markStatus = markStatus;
        }

        public String        getTrademarkNo() {
            return trademarkNo;
        }

        public void setTrademarkNo(String trademarkNo) {
            this.trademarkNo = trademarkNo;
        }
    }
}
