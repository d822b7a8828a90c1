/*
 * content is a List itself, so getContent() returns the rows directly. Each row pairs a String id
 * with a newsType String, and ids must be compared with equals, not ==.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class NewsSortBean extends BaseDataModleBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String id;
        private String newsType;

        public String getId() {
            return id;
        }

        public String getNewsType() {
            return newsType;
        }
    }
}
