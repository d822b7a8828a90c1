/*
 * Content is a plain string with no default, unlike the "0" fallback in BaseContentModleBean.
 */
package com.norvotia.c.client.mvp.bean;

public class EnterpriseAuthModel extends BaseDataModleBean {


    public String content;

    
}
