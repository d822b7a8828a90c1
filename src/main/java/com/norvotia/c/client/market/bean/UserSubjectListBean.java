/*
 * Subjects of the user, each with a name, an id kept as a string, and an int type. Every field is
 * read-only.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class UserSubjectListBean extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String name;
        private String subjectId;
        private int subjectType;

        public String getName() {
            return name;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public int getSubjectType() {
            return subjectType;
        }
    }
}
