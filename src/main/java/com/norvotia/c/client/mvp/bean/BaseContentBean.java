/*
 * Response model whose content is a single plain string.
 */
package com.norvotia.c.client.mvp.bean;

public class BaseContentBean extends BaseDataModleBean {

    private String content;

    public String getContent() {
        return content;
    }
}
