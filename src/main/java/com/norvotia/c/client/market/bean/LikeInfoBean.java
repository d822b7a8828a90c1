/*
 * A list of categories, each a name with its categoryNo. content is the list itself, with no
 * paging fields, and the getter returns that same list.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class LikeInfoBean extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String categoryName;
        private String categoryNo;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryNo() {
            return categoryNo;
        }
    }
}
