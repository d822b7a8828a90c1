/*
 * Server answer holding a message, a code and a content object with the seller's acceptance text
 * and image. There are no setters, so every field stays null unless filled from outside this
 * class.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class ActionBaseBean extends BaseJsonEntity {

    private String msg;
    private String code;
    private ContentBean content;

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Content part; either field is null when the answer leaves it out.
     */
    public static class ContentBean {

        private String sellerAcceptanceContent;
        private String sellerAcceptanceImage;

        public String getSellerAcceptanceContent() {
            return sellerAcceptanceContent;
        }

        public String getSellerAcceptanceImage() {
            return sellerAcceptanceImage;
        }
    }
}
