/*
 * Holds a response code, a message and a list of category entries as plain mutable fields, with
 * getters and setters that store and return references unchanged. Each ContentBean entry carries
 * the category's number, name, two icon strings, level, parent number, display markers, and a
 * select flag that can be changed on its own.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

/**
 * Declares its own code and msg Strings next to the list; code is text, so comparisons against it
 * must use equals rather than ==.
 */
public class MarketSecondCategoryBean extends BaseJsonEntity {

    private String code;
    private String msg;
    /**
     * Null until set. The getter returns this same list instance, so sorting or removing entries
     * through it changes the bean's own contents.
     */
    private List<ContentBean> content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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
        /**
         * Plain int level; nothing here checks its range or that it agrees with categoryParentNo.
         */
        private int categoryLevel;
        /**
         * Refers to another category only by its number; there is no lookup here, and nothing
         * checks that such a parent exists in the list.
         */
        private String categoryParentNo;
        /**
         * sortOne, subCategorys and contactPersonNum are typed Object, so a caller must check the
         * runtime type before casting. Nothing in this class sorts entries by sortOne.
         */
        private Object sortOne;
        private String cornerMark;
        /**
         * hotLabel and isAdvert are ints rather than booleans, default to 0, and have no values
         * defined in this class.
         */
        private int hotLabel;
        private int isAdvert;
        private Object subCategorys;
        private Object contactPersonNum;

        /**
         * Mutable flag changed only through setSelect. It defaults to false, so a newly created
         * entry reads as not selected until it is set.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public void setCornerMark(String cornerMark) {
            this.cornerMark = cornerMark;
        }

        public int getHotLabel() {
            return hotLabel;
        }

        public void setHotLabel(int hotLabel) {
            this.hotLabel = hotLabel;
        }

        public int getIsAdvert() {
            return isAdvert;
        }

        public void setIsAdvert(int isAdvert) {
            this.isAdvert = isAdvert;
        }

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

        public Object getSortOne() {
            return sortOne;
        }

        public void setSortOne(Object sortOne) {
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
