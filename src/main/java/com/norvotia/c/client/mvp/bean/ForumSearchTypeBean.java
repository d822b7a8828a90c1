/*
 * Holds a list of top-level category entries, each with a number, a name and an icon, in private
 * fields with plain getters and setters.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class ForumSearchTypeBean extends BaseDataModleBean {

    /**
     * Starts null; getContent returns the stored list itself rather than a copy, so callers can
     * change it in place.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String firstCategoryName;
        private String categoryIcon;
        private String firstCategoryNo;

        /**
         * Returned as stored, with no empty default.
         */
        public String getFirstCategoryNo() {
            return firstCategoryNo;
        }

        public void setFirstCategoryNo(String firstCategoryNo) {
            this.firstCategoryNo = firstCategoryNo;
        }

        public String getFirstCategoryName() {
            return firstCategoryName;
        }

        public void setFirstCategoryName(String firstCategoryName) {
            this.firstCategoryName = firstCategoryName;
        }

        public String getCategoryIcon() {
            return categoryIcon;
        }

        public void setCategoryIcon(String categoryIcon) {
            this.categoryIcon = categoryIcon;
        }
    }
}
