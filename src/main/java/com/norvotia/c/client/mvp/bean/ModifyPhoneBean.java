/*
 * Exposes the msg of a nested content object as error text, or an empty string when content is
 * null.
 */
package com.norvotia.c.client.mvp.bean;

public class ModifyPhoneBean extends BaseDataModleBean {


    BaseDataModleBean content;

    public String getErrorMsg() {
        if (content == null) {
            return "";
        }
        return content.msg;
    }
}
