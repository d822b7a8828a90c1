package com.norvotia.c.client.mvp.bean;

/**
 * Its content is a bare String rather than a nested bean, and is null when absent.
 */
public class RemindStateResponseBean extends BaseDataModleBean {

    private String content;

    public String getContent() {
        return content;
    }
}
