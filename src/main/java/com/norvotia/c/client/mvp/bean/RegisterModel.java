/*
 * Registration response whose content wraps the new user's caption, token and user type.
 */
package com.norvotia.c.client.mvp.bean;

public class RegisterModel extends BaseDataModleBean {

    public Content content;

    public static class Content {

        public UserInfo userInfo;

        public static class UserInfo {

            public String caption;
            public String token;
            public String userType;
        }
    }
}
