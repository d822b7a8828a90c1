/*
 * Uses ContactUserInfoListBean.ContentBean.ListBean as the type of its single content field.
 */
package com.norvotia.c.client.mvp.bean;

public class ContactUserInfoBean extends BaseDataModleBean {
    public ContactUserInfoListBean.ContentBean.ListBean content;
}
