/*
 * Wraps a public Content holding passwordSalt and verificationCode strings, set directly.
 */
package com.norvotia.c.client.mvp.bean;

public class GlobalTokenModel extends BaseDataModleBean {

    public Content content;

    public static class Content {
        public String passwordSalt;

        public String verificationCode;

    }


}
