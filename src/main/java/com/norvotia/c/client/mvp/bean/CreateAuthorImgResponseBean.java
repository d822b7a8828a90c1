/*
 * Carries one file URL inside the content object; getContent() can return null, so check it before
 * calling getFileUrl().
 */
package com.norvotia.c.client.mvp.bean;

public class CreateAuthorImgResponseBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
