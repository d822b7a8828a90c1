/*
 * Carries a single public String content beside the BaseDataModleBean fields.
 */
package com.norvotia.c.client.mvp.bean;

public class HtmlGetModel extends BaseDataModleBean {

    public String content;

}
