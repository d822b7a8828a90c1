/*
 * Response model holding a user's authentication status and rejection description as strings.
 */
package com.norvotia.c.client.mvp.bean;

public class UserAuthInfoBeanModel extends BaseDataModleBean {


    public Content content;

    public static class Content{

        public String authStatus;
        public String rejectDesc;


    }

}
