/*
 * Server answer on an acceptance check, with a code, a message and content giving a status plus
 * the seller's acceptance text and image.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class ApplyCheckResultBean extends BaseJsonEntity {

    private ContentBean content;
    private String msg;
    private String code;

    public ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public static class ContentBean {

        /**
         * An int, so a missing status reads as 0; the meaning of each value is decided by the
         * caller.
         */
        private int acceptanceStatus;
        private String sellerAcceptanceContent;
        private String sellerAcceptanceImage;

        public int getAcceptanceStatus() {
            return acceptanceStatus;
        }

        public String getSellerAcceptanceContent() {
            return sellerAcceptanceContent;
        }

        public String getSellerAcceptanceImage() {
            return sellerAcceptanceImage;
        }
    }
}
