/*
 * Response whose content object carries the user's role as an integer, read through
 * getContent().getUserRole().
 */
package com.norvotia.c.client.app.ui.my;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class JumpPageBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private int userRole;

        public int getUserRole() {
            return userRole;
        }
    }
}
