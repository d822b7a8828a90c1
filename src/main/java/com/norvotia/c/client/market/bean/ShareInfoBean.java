/*
 * Share data: the link (shareHttpurl) and the title to share. The content object and both strings
 * are null until filled.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class ShareInfoBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String shareHttpurl;
        private String shareTitle;

        public String getShareHttpurl() {
            return shareHttpurl;
        }

        public String getShareTitle() {
            return shareTitle;
        }
    }
}
