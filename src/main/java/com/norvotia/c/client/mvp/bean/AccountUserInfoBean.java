/*
 * Wraps a single contact entry, reusing the list bean's nested ListBean type as its content.
 */
package com.norvotia.c.client.mvp.bean;

/**
 * 账号联系人信息
 */

public class AccountUserInfoBean extends BaseDataModleBean {
    public AccountUserInfoListBean.ContentBean.ListBean content;

}
