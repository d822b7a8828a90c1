/*
 * Wraps one ContentBean of profile values for a service person on top of BaseDataModleBean;
 * content is public and also reachable through a plain getter and setter, so both paths read the
 * same reference.
 */
package com.norvotia.c.client.mvp.bean;

//服务人员详情
public class ServerDetailModel extends BaseDataModleBean {

    public ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Every field here is a public String, counts and scores included, so callers parse any number
     * themselves and must expect null for a value that was never set.
     */
    public static class ContentBean {
        public String currentQuote;
        public String complainsCount;
        public String caption;
        public String birthYear;
        public String introduce;
        public String userType;
        public String categ;
        public String score;
        public String phone;
        public String revokeCount;
        public String winBidCount;
        public String currentServiceCount;
        public String serviceCount;
        public String headPic;
        public String userLevelName;
        public String gov;
        public String userCode;
        public String userName;
        public String jobTime;
        public String quoteCount;
        public String concernCount;
    }
}
