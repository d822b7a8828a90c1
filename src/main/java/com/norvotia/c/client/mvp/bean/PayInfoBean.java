package com.norvotia.c.client.mvp.bean;

/**
 * Wraps a single int, depositPayState, under content; when it is absent the getter returns 0.
 */
public class PayInfoBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private int depositPayState;

        public int getDepositPayState() {
            return depositPayState;
        }
    }
}
