/*
 * Adds only a public String content field to BaseDataModleBean.
 */
package com.norvotia.c.client.mvp.bean;

//设置支付密码
public class SetPayPasswordModel extends BaseDataModleBean {
    public String content;
}
