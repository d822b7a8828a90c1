/*
 * Response holding one ContentBean of four identifier strings: bizNo, appSource, productNo and
 * categoryNo. Each is null when the response omits it, and content is null when the whole object
 * is missing.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class ProductGoodsInfoBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String bizNo;
        private String appSource;
        private String productNo;
        private String categoryNo;

        public String getBizNo() {
            return bizNo;
        }

        public String getAppSource() {
            return appSource;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getCategoryNo() {
            return categoryNo;
        }
    }
}
