/*
 * Holds a list of category entries. Unlike the single-content beans, content here is a List of
 * ContentBean, each carrying a category's identifiers, names, icons, level and sort value.
 * Accessors store and return values unchanged, so the list and any Object-typed field come back as
 * set, or null.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class HotCategorysBean extends BaseDataModleBean {
    /**
     * A list rather than one bean, so an empty list and a null one are different results for
     * callers.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String categoryNo;
        private String categoryName;
        private String categoryPcIcon;
        private String categoryAppIcon;
        private int categoryLevel;
        /**
         * Entries link to a parent only by categoryParentNo; nothing here builds a tree or checks
         * that the parent is in the same list.
         */
        private String categoryParentNo;
        private int sortOne;
        /**
         * subCategorys and contactPersonNum are typed Object, so the stored value keeps its own
         * runtime type and must be checked before casting.
         */
        private Object subCategorys;
        private Object contactPersonNum;

        public String getCategoryNo() {
            return categoryNo;
        }

        public void setCategoryNo(String categoryNo) {
            this.categoryNo = categoryNo;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryPcIcon() {
            return categoryPcIcon;
        }

        public void setCategoryPcIcon(String categoryPcIcon) {
            this.categoryPcIcon = categoryPcIcon;
        }

        public String getCategoryAppIcon() {
            return categoryAppIcon;
        }

        public void setCategoryAppIcon(String categoryAppIcon) {
            this.categoryAppIcon = categoryAppIcon;
        }

        public int getCategoryLevel() {
            return categoryLevel;
        }

        public void setCategoryLevel(int categoryLevel) {
            this.categoryLevel = categoryLevel;
        }

        public String getCategoryParentNo() {
            return categoryParentNo;
        }

        public void setCategoryParentNo(String categoryParentNo) {
            this.categoryParentNo = categoryParentNo;
        }

        public int getSortOne() {
            return sortOne;
        }

        public void setSortOne(int sortOne) {
            this.sortOne = sortOne;
        }

        public Object getSubCategorys() {
            return subCategorys;
        }

        public void setSubCategorys(Object subCategorys) {
            this.subCategorys = subCategorys;
        }

        public Object getContactPersonNum() {
            return contactPersonNum;
        }

        public void setContactPersonNum(Object contactPersonNum) {
            this.contactPersonNum = contactPersonNum;
        }
    }
}
