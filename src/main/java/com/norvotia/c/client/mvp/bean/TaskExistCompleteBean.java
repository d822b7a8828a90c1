package com.norvotia.c.client.mvp.bean;

/**
 * Wraps a single int exist under content; an absent value reads as 0, the same as a stored 0.
 */
public class TaskExistCompleteBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private int exist;

        public int getExist() {
            return exist;
        }
    }
}
