/*
 * Holds a response made of a code, a msg and a list of category records. Each record also carries
 * state set from outside: a list of MarketSecondCategoryBean.ContentBean entries, a loadData flag
 * and a selection flag. The accessors only store and return fields, so filling beanList, flipping
 * loadData and deciding which records are selected all rest with the callers.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class MarketFirstCategoryBean extends BaseJsonEntity {

    private String code;
    private String msg;
    /**
     * content stays null until setContent runs. getContent returns the stored list itself, so
     * adding to or clearing it changes this response.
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

        /**
         * beanList starts null and loadData starts false, and each changes only through its own
         * setter. Nothing here keeps them in step, so loadData may be true while beanList is still
         * null.
         */
        private List<MarketSecondCategoryBean.ContentBean> beanList;
        private boolean loadData;

        public List<MarketSecondCategoryBean.ContentBean> getBeanList() {
            return beanList;
        }

        public void setBeanList(List<MarketSecondCategoryBean.ContentBean> beanList) {
            this.beanList = beanList;
        }

        public boolean isLoadData() {
            return loadData;
        }

        public void setLoadData(boolean loadData) {
            this.loadData = loadData;
        }

        private String categoryAppIcon;
        /**
         * categoryLevel is an int and reads 0 when never set, which cannot be told apart from a
         * stored 0.
         */
        private int categoryLevel;
        private String categoryName;
        private String categoryNo;
        private String categoryParentNo;
        private String categoryPcIcon;
        private Object contactPersonNum;
        /**
         * isSelected starts false. setSelected changes only this record, so keeping a single
         * selection across the list is up to the caller.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * sortOne and subCategorys are typed Object, like contactPersonNum, so whatever was stored
         * comes back uncast and callers must test its type before use.
         */
        private Object sortOne;
        private Object subCategorys;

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
