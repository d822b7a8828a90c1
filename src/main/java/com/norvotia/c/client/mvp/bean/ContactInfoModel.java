package com.norvotia.c.client.mvp.bean;

/**
 * Answer to /user/contact/info, kept by UserHelper. Nothing reads the contact details, so only
 * code and msg are kept.
 */
public class ContactInfoModel extends BaseDataModleBean {
}
