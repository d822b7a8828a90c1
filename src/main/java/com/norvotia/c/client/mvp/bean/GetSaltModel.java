/*
 * Holds one content object carrying a single passwordSalt string.
 */
package com.norvotia.c.client.mvp.bean;

public class GetSaltModel extends BaseDataModleBean {

    public Content content;

    public static class Content {
        public String passwordSalt;
    }
}
