package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;

/**
 * Exposes the user profile through public fields: content has no getter and is read directly. Only
 * five ContentBean fields have getters; the rest are read as fields. ContentBean holds only
 * Strings and ints and is Serializable, so a whole profile can be written out as one object. With
 * no serialVersionUID declared, changing its fields changes the computed id.
 */
public class UserInfoModel extends BaseDataModleBean {

    public ContentBean content;

    public static class ContentBean implements Serializable {

        public String areaTag;
        public String authStatus;
        public String caption;
        public String companyEmail;
        public String companyName;
        public String companyScale;
        public String companyTel;
        public String companyType;
        public String companyWebsite;
        public String contactsName;
        public String contactsSex;
        public String creditCode;
        public String headPic;
        public String idCard;
        public String levelTag;
        public String lpName;
        public String phone;
        /**
         * realAuthStatus and userTypeInter are ints, while authStatus and userType are Strings. A
         * missing int reads as 0 and a missing String as null.
         */
        public int realAuthStatus;
        public String realPhone;
        public String recvCheckTel;
        public String regAddr;
        public String regCapital;
        public String regDateLong;
        public String sex;
        public String userAlias;
        public String userCode;
        public String userName;
        public String userType;
        public int userTypeInter;

        public String getUserCode() {
            return userCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealPhone() {
            return realPhone;
        }

        public int getRealAuthStatus() {
            return realAuthStatus;
        }

        public int getUserTypeInter() {
            return userTypeInter;
        }
    }
}
