/*
 * Server answer listing blocked users, each with a user code, a phone number and an avatar
 * address.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class BlackListBean extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * There are no setters, so each field stays null when the answer leaves it out.
     */
    public static class ContentBean {

        private String userCode;
        private String phone;
        private String headPic;

        public String getUserCode() {
            return userCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadPic() {
            return headPic;
        }
    }
}
