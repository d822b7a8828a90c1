/*
 * Declares content as a plain String rather than a nested object.
 */
package com.norvotia.c.client.mvp.bean;

public class SendValidateCodeModel2 extends BaseDataModleBean {

    public String content;
}
