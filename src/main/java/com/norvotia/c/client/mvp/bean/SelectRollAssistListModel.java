/*
 * Holds a list of user entries under content; unlike SelectAssistFriendBean, assistAccount here is
 * a double rather than a String.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class SelectRollAssistListModel extends BaseDataModleBean {

    public List<Content> content;

    public static class Content {

        public String userNo;
        public String nickName;
        public double assistAccount;
        public String userHeadImg;
        public String userName;
        public String phone;
        public String bankCardNum;
    }
}
