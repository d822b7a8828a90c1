package com.norvotia.c.client.market.bean;

import java.util.List;

/**
 * Describes one category attribute in ContentBean and its selectable values in
 * AttributeValueListBean. The outer class has no fields or methods and does not extend
 * BaseJsonEntity, so it only groups the two nested types. Unlike the other beans, values go in
 * through setters, so instances can be built in code. attributeValue, attributeValueList and every
 * field of AttributeValueListBean have setters but no getters, so they cannot be read back through
 * this class.
 */
public class MarketCategoryAttributesBean {

    public static class ContentBean {

        /**
         * These fields match the attribute fields of the MarketAttritBean rows, without those
         * rows' one and last flags or section header. The two classes are not related by type, so
         * moving data between them means copying field by field.
         */
        private String attributeNo;
        private String attributeDescribe;
        private String attributeName;
        /**
         * attributeType and isMust are int codes that read 0 until a setter stores a value.
         */
        private int attributeType;
        private int isMust;
        private String unitDescribe;
        private String attributeValue;
        private List<AttributeValueListBean> attributeValueList;

        public String getAttributeNo() {
            return attributeNo;
        }

        public void setAttributeNo(String attributeNo) {
            this.attributeNo = attributeNo;
        }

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

        public int getAttributeType() {
            return attributeType;
        }

        public void setAttributeType(int attributeType) {
            this.attributeType = attributeType;
        }

        public int getIsMust() {
            return isMust;
        }

        public void setIsMust(int isMust) {
            this.isMust = isMust;
        }

        public String getUnitDescribe() {
            return unitDescribe;
        }

        public void setUnitDescribe(String unitDescribe) {
            this.unitDescribe = unitDescribe;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        /**
         * The setter stores the caller's list reference, not a copy, so later edits to that list
         * show through this bean.
         */
        public void setAttributeValueList(List<AttributeValueListBean> attributeValueList) {
            this.attributeValueList = attributeValueList;
        }

        public static class AttributeValueListBean {

            private String attributeNo;
            private String attributeValue;
            private int id;
            private int valueParentId;
            /**
             * vid is a field that MarketAttritBean's AttributeValueListBean does not have.
             */
            private int vid;

            public void setAttributeNo(String attributeNo) {
                this.attributeNo = attributeNo;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setValueParentId(int valueParentId) {
                this.valueParentId = valueParentId;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }
        }
    }
}
