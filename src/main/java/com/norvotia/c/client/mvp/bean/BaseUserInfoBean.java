/*
 * Holds profile data for one user as plain strings, including province, city and district ids
 * alongside their names.
 */
package com.norvotia.c.client.mvp.bean;

public class BaseUserInfoBean extends BaseDataModleBean {
    public Content content;

    /**
     * Content is a non-static inner class, so creating one directly needs a BaseUserInfoBean
     * instance.
     */
    public class Content {

        public String headUrl;
        public String userCode;
        public String sex;
        public String email;
        public String mailingAddress;
        public String provinceId;
        public String cityId;
        public String districtId;
        public String showPic;
        public String avatarAuthStatus;
        public String avatarRejectDesc;

        public String districtName;
        public String provinceName;
        public String cityName;
    }
}
