/*
 * Adds one public String content to BaseDataModleBean, without accessors.
 */
package com.norvotia.c.client.mvp.bean;

public class LogoutModel extends BaseDataModleBean {
    public String content;
}
