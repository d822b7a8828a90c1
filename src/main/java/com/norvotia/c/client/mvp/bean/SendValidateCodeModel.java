/*
 * Wraps a Content object that declares no fields of its own.
 */
package com.norvotia.c.client.mvp.bean;

public class SendValidateCodeModel extends BaseDataModleBean {

    public Content content;

    public static class Content {

    }
}
