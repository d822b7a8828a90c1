/*
 * Holds a list of attribute definitions under a code and msg pair. Each ContentBean describes one
 * attribute, with its name, number, type, flags, sort order, parent and category numbers, and may
 * carry child attributes as AttributeMoneyListBean. The child class repeats every field of
 * ContentBean, but its own attributeMoneyList is typed Object, so the typed nesting stops at two
 * levels. All accessors only store and return fields, with no validation or copying.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class DynamicAmountBean extends BaseJsonEntity {


    private String code;
    private String msg;
    /**
     * A list of ContentBean rather than a single object, unlike the content of BusinessListBean;
     * it is null until set.
     */
    private List<ContentBean> content;

    public String getCode() {
        return code;
    }

    public void setCode( String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg( String msg) {
        this.msg = msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent( List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Unlike its child class, ContentBean extends BaseJsonEntity, so it shares that base class
     * with the outer bean.
     */
    public static class ContentBean extends BaseJsonEntity{

        private String attributeDescribe;
        private String attributeName;
        private String attributeNo;
        /**
         * A plain int; this class attaches no meaning to particular values, so callers decide how
         * each type is handled.
         */
        private int attributeType;
        private String attributeValue;
        private String categoryNo;
        /**
         * isCheck, isCollectCost and isMust are ints rather than booleans, so any int is accepted
         * and an unset flag reads as 0.
         */
        private int isCheck;
        private int isCollectCost;
        private int isMust;
        /**
         * Nothing here resolves parentNo to another entry, so any tree of attributes must be built
         * by the caller.
         */
        private String parentNo;
        /**
         * Stored as given; the list is not reordered by it, so a caller that wants that order must
         * sort the list itself.
         */
        private int sort;
        private String unitDescribe;
        /**
         * Null until set; getAttributeMoneyList returns this same list, so changes made through it
         * show up in this bean.
         */
        private List<AttributeMoneyListBean>attributeMoneyList;


        public String getAttributeValue() {
            return attributeValue;
        }

        public void setAttributeValue( String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public String getCategoryNo() {
            return categoryNo;
        }

        public void setCategoryNo( String categoryNo) {
            this.categoryNo = categoryNo;
        }



        public String getParentNo() {
            return parentNo;
        }

        public void setParentNo( String parentNo) {
            this.parentNo = parentNo;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName( String attributeName) {
            this.attributeName = attributeName;
        }

        public String getAttributeNo() {
            return attributeNo;
        }

        public void setAttributeNo( String attributeNo) {
            this.attributeNo = attributeNo;
        }

        public int getAttributeType() {
            return attributeType;
        }

        public void setAttributeType( int attributeType) {
            this.attributeType = attributeType;
        }

        public int getIsMust() {
            return isMust;
        }

        public void setIsMust( int isMust) {
            this.isMust = isMust;
        }

        public String getAttributeDescribe() {
            return attributeDescribe;
        }

        public void setAttributeDescribe( String attributeDescribe) {
            this.attributeDescribe = attributeDescribe;
        }

        public String getUnitDescribe() {
            return unitDescribe;
        }

        public void setUnitDescribe( String unitDescribe) {
            this.unitDescribe = unitDescribe;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck( int isCheck) {
            this.isCheck = isCheck;
        }

        public int getIsCollectCost() {
            return isCollectCost;
        }

        public void setIsCollectCost( int isCollectCost) {
            this.isCollectCost = isCollectCost;
        }

        public int getSort() {
            return sort;
        }

        public void setSort( int sort) {
            this.sort = sort;
        }

        public List<AttributeMoneyListBean> getAttributeMoneyList() {
            return attributeMoneyList;
        }

        public void setAttributeMoneyList( List<AttributeMoneyListBean> attributeMoneyList) {
            this.attributeMoneyList = attributeMoneyList;
        }

        /**
         * Has the same fields as ContentBean but shares no type with it and does not extend
         * BaseJsonEntity, so moving values between the two means copying each field by hand.
         */
        public static class AttributeMoneyListBean  {

            private String attributeDescribe;
            /**
             * Typed Object, so a nested value is kept as whatever was stored and must be
             * type-checked before use.
             */
            private Object attributeMoneyList;
            private String attributeName;
            private String attributeNo;
            private int attributeType;
            private String attributeValue;
            private String categoryNo;
            private int isCheck;
            private int isCollectCost;
            private int isMust;
            private String parentNo;
            /**
             * sort and the int flags read as 0 when never set, as in ContentBean.
             */
            private int sort;
            private String unitDescribe;


            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue( String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public String getCategoryNo() {
                return categoryNo;
            }

            public void setCategoryNo( String categoryNo) {
                this.categoryNo = categoryNo;
            }

            public String getParentNo() {
                return parentNo;
            }

            public void setParentNo( String parentNo) {
                this.parentNo = parentNo;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName( String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttributeNo() {
                return attributeNo;
            }

            public void setAttributeNo( String attributeNo) {
                this.attributeNo = attributeNo;
            }

            public int getAttributeType() {
                return attributeType;
            }

            public void setAttributeType( int attributeType) {
                this.attributeType = attributeType;
            }

            public int getIsMust() {
                return isMust;
            }

            public void setIsMust( int isMust) {
                this.isMust = isMust;
            }

            public String getAttributeDescribe() {
                return attributeDescribe;
            }

            public void setAttributeDescribe( String attributeDescribe) {
                this.attributeDescribe = attributeDescribe;
            }

            public String getUnitDescribe() {
                return unitDescribe;
            }

            public void setUnitDescribe( String unitDescribe) {
                this.unitDescribe = unitDescribe;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck( int isCheck) {
                this.isCheck = isCheck;
            }

            public int getIsCollectCost() {
                return isCollectCost;
            }

            public void setIsCollectCost( int isCollectCost) {
                this.isCollectCost = isCollectCost;
            }

            public int getSort() {
                return sort;
            }

            public void setSort( int sort) {
                this.sort = sort;
            }

            /**
             * Returns the untyped value; a caller expecting a list must check and cast it.
             */
            public Object getAttributeMoneyList() {
                return attributeMoneyList;
            }

            /**
             * Accepts any object, including null, and stores it without conversion.
             */
            public void setAttributeMoneyList( Object attributeMoneyList) {
                this.attributeMoneyList = attributeMoneyList;
            }
        }
    }
}
