/*
 * Response with a String code and one ContentBean describing a user: phone, head picture, company
 * name, last login time and two ints, roleType and realAuthStatus. All fields are read-only;
 * missing ints read 0 and missing strings read null.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class OtherUserInfoBean extends BaseJsonEntity {

    private String code;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String phone;
        private int roleType;
        private String headPic;
        /**
         * Kept as a raw string; nothing here parses it into a time.
         */
        private String lastLoginTime;
        private int realAuthStatus;
        private String companyName;

        public String getPhone() {
            return phone;
        }

        public int getRoleType() {
            return roleType;
        }

        public String getHeadPic() {
            return headPic;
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
