/*
 * Holds a list of friend entries, each made of public user and account strings; content is null
 * until assigned.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class SelectAssistFriendBean extends BaseDataModleBean {

    public List<Content> content;
    public static class Content{

        public String userNo;
        public String nickName;
        public String assistAccount;
        public String userHeadImg;
        public String userName;
        public String phone;
    }

}
