/*
 * Unlike the other beans here, content and all of its fields are public with no getters, so
 * callers read them, and can overwrite them, directly.
 */
package com.norvotia.c.client.mvp.bean;

public class LoginModelBean extends BaseDataModleBean {

    public ContentBean content;

    public static class ContentBean {

        public String token;
        public String phone;
        public int userId;
        public String userCode;
        public String tokenApp;
        public String levelTag;
        public String areaTag;
    }
}
