/*
 * Holds one content record of four category levels, each stored as a name String and a number
 * String, inside a wrapper that extends BaseDataModleBean. The only logic is in the four name
 * getters, which turn a null field into an empty string. The number getters and all setters store
 * and return values unchanged.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseDataModleBean;

public class MarketCategoryAreaBean extends BaseDataModleBean {

    /**
     * content stays null until setContent runs, so getContent().getCategoryFilstName() throws
     * NullPointerException on a wrapper that was never filled.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private String categoryFilstName;
        private String categoryFilstNo;
        private String categoryFourthName;
        private String categoryFourthNo;
        private String categorySecondName;
        private String categorySecondNo;
        private String categoryThirdName;
        private String categoryThirdNo;

        public String getCategoryFilstName() {
            // Returns "" instead of null, so a level that was never set shows as blank text rather
            // than the word null. A stored empty string also comes back as "", so the two cases
            // cannot be told apart.
            return categoryFilstName==null?"":categoryFilstName;
        }

        public void setCategoryFilstName(String categoryFilstName) {
            this.categoryFilstName = categoryFilstName;
        }

        public String getCategoryFilstNo() {
            // Unlike the name getters, the number getters return null when unset, so callers that
            // compare or concatenate numbers still need a null check.
            return categoryFilstNo;
        }

        public void setCategoryFilstNo(String categoryFilstNo) {
            this.categoryFilstNo = categoryFilstNo;
        }

        public String getCategoryFourthName() {
            return categoryFourthName==null?"":categoryFourthName;
        }

        public void setCategoryFourthName(String categoryFourthName) {
            this.categoryFourthName = categoryFourthName;
        }

        public String getCategoryFourthNo() {
            return categoryFourthNo;
        }

        public void setCategoryFourthNo(String categoryFourthNo) {
            this.categoryFourthNo = categoryFourthNo;
        }

        public String getCategorySecondName() {
            return categorySecondName==null?"":categorySecondName;
        }

        public void setCategorySecondName(String categorySecondName) {
            this.categorySecondName = categorySecondName;
        }

        public String getCategorySecondNo() {
            return categorySecondNo;
        }

        public void setCategorySecondNo(String categorySecondNo) {
            this.categorySecondNo = categorySecondNo;
        }

        public String getCategoryThirdName() {
            return categoryThirdName==null?"":categoryThirdName;
        }

        public void setCategoryThirdName(String categoryThirdName) {
            this.categoryThirdName = categoryThirdName;
        }

        public String getCategoryThirdNo() {
            return categoryThirdNo;
        }

        public void setCategoryThirdNo(String categoryThirdNo) {
            this.categoryThirdNo = categoryThirdNo;
        }
    }
}
