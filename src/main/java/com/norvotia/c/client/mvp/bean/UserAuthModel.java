/*
 * Authentication response model whose status is an int, plus a rejection description.
 */
package com.norvotia.c.client.mvp.bean;

public class UserAuthModel  extends BaseDataModleBean{


    public Content content;

    public static class Content{

        public int authStatus;
        public String rejectDesc;


    }

}
