/*
 * Data holder for one attribute entry and its chosen values. The outer class carries string
 * identifiers and descriptions plus int flags, and owns a list of SaveTrademarkAttributeValue
 * items; each item repeats an attributeNo alongside its value and int ids. No method validates or
 * links the two levels, so keeping each inner attributeNo equal to the outer one is left to
 * whoever fills the objects.
 */
package com.norvotia.c.client.market.bean;

import java.util.ArrayList;
import java.util.List;

public class UserSelectAttrs {

    private String attributeDescribe;
    private String attributeName;
    private String attributeNo;
    /**
     * attributeType, isEnable and isMust are plain ints with no range check, and any of them reads
     * 0 when unset.
     */
    private int attributeType;
    private String categoryAttributeNo;
    private int isEnable;
    private int isMust;
    private String trademarkNo;
    private String unitDescribe;
    /**
     * Starts as an empty ArrayList, so a fresh object returns a usable list from getValueList and
     * callers can add to it directly without a null check.
     */
    private List<SaveTrademarkAttributeValue> valueList = new ArrayList<>();



    public String getAttributeDescribe() {
        return attributeDescribe;
    }

    public void setAttributeDescribe(String attributeDescribe) {
        this.attributeDescribe = attributeDescribe;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeNo() {
        return attributeNo;
    }

    public void setAttributeNo(String attributeNo) {
        this.attributeNo = attributeNo;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public String getCategoryAttributeNo() {
        return categoryAttributeNo;
    }

    public void setCategoryAttributeNo(String categoryAttributeNo) {
        this.categoryAttributeNo = categoryAttributeNo;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }

    public String getTrademarkNo() {
        return trademarkNo;
    }

    public void setTrademarkNo(String trademarkNo) {
        this.trademarkNo = trademarkNo;
    }

    public String getUnitDescribe() {
        return unitDescribe;
    }

    public void setUnitDescribe(String unitDescribe) {
        this.unitDescribe = unitDescribe;
    }

    /**
     * Returns the live list, not a copy, so changes made through the result change this object's
     * contents.
     */
    public List<SaveTrademarkAttributeValue> getValueList() {
        return valueList;
    }

    /**
     * Stores the given reference as is. Passing null makes later getValueList calls return null,
     * and otherwise the caller's list stays shared with this object.
     */
    public void setValueList(List<SaveTrademarkAttributeValue> valueList) {
        this.valueList = valueList;
    }

    /**
     * Static nested class, so instances exist on their own and can be built first and then added
     * to any outer object's valueList.
     */
    public static class SaveTrademarkAttributeValue {

        private String attributeNo;
        private String attributeValue;
        private int valueParentId;
        private int categoryValueParentId;
        private int isEnable;  //是否可用
        /**
         * dataStatus and proAttributeType start at 1, while the other int fields start at 0. A new
         * instance that only gets attributeNo and attributeValue set therefore still reads 1 for
         * both.
         */
        private int dataStatus = 1;
        private int proAttributeType = 1;
        private int vid;
        private int categoryValueId;

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public int getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(int dataStatus) {
            this.dataStatus = dataStatus;
        }

        public int getCategoryValueId() {
            return categoryValueId;
        }

        public void setCategoryValueId(int categoryValueId) {
            this.categoryValueId = categoryValueId;
        }

        public String getAttributeNo() {
            return attributeNo;
        }

        public void setAttributeNo(String attributeNo) {
            this.attributeNo = attributeNo;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public int getValueParentId() {
            return valueParentId;
        }

        public void setValueParentId(int valueParentId) {
            this.valueParentId = valueParentId;
        }

        public int getCategoryValueParentId() {
            return categoryValueParentId;
        }

        public void setCategoryValueParentId(int categoryValueParentId) {
            this.categoryValueParentId = categoryValueParentId;
        }

        public int getProAttributeType() {
            return proAttributeType;
        }

        public void setProAttributeType(int proAttributeType) {
            this.proAttributeType = proAttributeType;
        }

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }
    }
}
