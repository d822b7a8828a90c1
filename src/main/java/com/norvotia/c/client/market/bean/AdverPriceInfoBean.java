/*
 * Server answer with a code, a message and content holding two ints, hours and price.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class AdverPriceInfoBean extends BaseJsonEntity {

    private ContentBean content;
    private String code;
    private String msg;

    public ContentBean getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        /**
         * Primitive ints, so a missing value reads as 0 rather than null.
         */
        private int hours;
        private int price;

        public int getHours() {
            return hours;
        }

        public int getPrice() {
            return price;
        }
    }
}
