/*
 * Profile of the logged-in user: role, phone, last login time, real-name auth status and company
 * name, plus the response code. Every field is read-only here.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class UserInfoBean extends BaseJsonEntity {

    private String code;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Role and auth status are plain ints with no values defined here.
         */
        private int roleType;
        private String phone;
        private String lastLoginTime;
        private int realAuthStatus;
        private String companyName;

        public int getRoleType() {
            return roleType;
        }

        public String getPhone() {
            return phone;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public int getRealAuthStatus() {
            return realAuthStatus;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
