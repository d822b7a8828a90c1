package com.norvotia.c.client.mvp.bean;

/**
 * Carries one order's invoice details: image link, recipient contacts, invoice code and number,
 * amount and title. They sit behind getContent, and the class has no logic of its own.
 */
public class OrderInvoiceInfoBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String invoiceImgUrl;
        private String addresseeTel;
        private String addresseeEmail;
        private String invoiceCode;
        private String invoiceNumber;
        /**
         * Kept as a String, so the amount must be parsed before any arithmetic.
         */
        private String orderAmount;
        /**
         * titleType is the only int here. When it is missing it reads as 0, while the String
         * fields read as null.
         */
        private int titleType;
        private String title;

        public String getInvoiceImgUrl() {
            return invoiceImgUrl;
        }

        public String getAddresseeTel() {
            return addresseeTel;
        }

        public String getAddresseeEmail() {
            return addresseeEmail;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public int getTitleType() {
            return titleType;
        }

        public String getTitle() {
            return title;
        }
    }
}
