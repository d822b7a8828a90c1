package com.norvotia.c.client.mvp.bean;

/**
 * Wraps a single int status under content; a missing status reads as 0, the same as a stored 0.
 */
public class QrCodeStatusBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
