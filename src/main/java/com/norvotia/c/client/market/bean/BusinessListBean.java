/*
 * Holds a paged list of products: a code and msg pair at the top, and a ContentBean carrying a
 * total count and a list of ProductsInfosBean entries, each with its own list of
 * ProductsDetailListBean name and value pairs. Every accessor only reads or writes its field, with
 * no validation, copying or defaulting. A list passed to a setter is the same list a getter later
 * returns, and any field never set stays null, 0 or 0.0. Reading code must walk content, then
 * productsInfos, then productsDetailList, checking each level for null.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

/**
 * code and msg sit beside content rather than inside it, so a caller can still read them when
 * content is null.
 */
public class BusinessListBean extends BaseJsonEntity {

    /**
     * Kept as a String, so comparing it with an expected value needs equals rather than ==.
     */
    private String code;
    private String msg;
    /**
     * Null until set; getContent hands back this reference as it is.
     */
    private ContentBean content;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent( ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested class, so it can be created on its own without a BusinessListBean instance.
     */
    public static class ContentBean {

        /**
         * total is stored apart from the list, and nothing keeps it equal to productsInfos.size();
         * an unset total reads as 0, the same as an explicit zero.
         */
        private int total;
        /**
         * Null until set.
         */
        private List<ProductsInfosBean> productsInfos;

        public int getTotal() {
            return total;
        }

        public void setTotal( int total) {
            this.total = total;
        }

        public List<ProductsInfosBean> getProductsInfos() {
            return productsInfos;
        }

        public void setProductsInfos( List<ProductsInfosBean> productsInfos) {
            this.productsInfos = productsInfos;
        }

        /**
         * One product in the list. Its numeric fields are primitives, so a missing value reads as
         * 0 or 0.0 and cannot be told apart from an explicit zero.
         */
        public static class ProductsInfosBean {

            private String areaId;
            /**
             * attributeValue, categoryNo, goodsKeyWord, govDeptNo and lastCheckResult are typed
             * Object and hold whatever value is stored, so a caller must check the runtime type
             * before casting.
             */
            private Object attributeValue;
            private Object categoryNo;
            private int dataStatus;
            private Object goodsKeyWord;
            private Object govDeptNo;
            /**
             * isReceipt, isSectionPrice, isValidateCode and isMore are ints, not booleans, so any
             * int is accepted; this class gives no meaning to particular values.
             */
            private int isReceipt;
            private int isSectionPrice;
            private int isValidateCode;
            private String productDescribe;
            private String productLevel;
            private String productType;
            private String productLabel;
            /**
             * productName and the other String fields return null when unset; no getter in this
             * class substitutes an empty string.
             */
            private String productName;
            private String productNo;
            private int isMore;
            private int productStatus;
            private String serviceLabel;
            /**
             * serviceMinPrice and serviceMaxPrice are doubles with no check that min is at most
             * max; as binary floating point, a price such as 0.1 is held only approximately, so
             * format it before display.
             */
            private double serviceMinPrice;
            private double serviceMaxPrice;
            /**
             * fastBiddingTime and the One and Two pairs of biddingUser and estimatedTime are plain
             * ints with no range check; their units are not fixed by this class.
             */
            private int fastBiddingTime;
            private int biddingUserOne;
            private int estimatedTimeOne;
            private int biddingUserTwo;
            private int estimatedTimeTwo;
            private Object lastCheckResult;
            private String abbreviationImg;
            /**
             * Null until set; each entry holds one attribute name and value for this product.
             */
            private List<ProductsDetailListBean> productsDetailList;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId( String areaId) {
                this.areaId = areaId;
            }

            public Object getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue( Object attributeValue) {
                this.attributeValue = attributeValue;
            }

            public Object getCategoryNo() {
                return categoryNo;
            }

            public void setCategoryNo( Object categoryNo) {
                this.categoryNo = categoryNo;
            }

            public int getDataStatus() {
                return dataStatus;
            }

            public void setDataStatus( int dataStatus) {
                this.dataStatus = dataStatus;
            }

            public Object getGoodsKeyWord() {
                return goodsKeyWord;
            }

            public void setGoodsKeyWord( Object goodsKeyWord) {
                this.goodsKeyWord = goodsKeyWord;
            }

            public Object getGovDeptNo() {
                return govDeptNo;
            }

            public void setGovDeptNo( Object govDeptNo) {
                this.govDeptNo = govDeptNo;
            }

            public int getIsReceipt() {
                return isReceipt;
            }

            public void setIsReceipt( int isReceipt) {
                this.isReceipt = isReceipt;
            }

            public int getIsSectionPrice() {
                return isSectionPrice;
            }

            public void setIsSectionPrice( int isSectionPrice) {
                this.isSectionPrice = isSectionPrice;
            }

            public int getIsValidateCode() {
                return isValidateCode;
            }

            public void setIsValidateCode( int isValidateCode) {
                this.isValidateCode = isValidateCode;
            }

            public String getProductDescribe() {
                return productDescribe;
            }

            public void setProductDescribe( String productDescribe) {
                this.productDescribe = productDescribe;
            }

            public String getProductLevel() {
                return productLevel;
            }

            public void setProductLevel( String productLevel) {
                this.productLevel = productLevel;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType( String productType) {
                this.productType = productType;
            }

            public String getProductLabel() {
                return productLabel;
            }

            public void setProductLabel( String productLabel) {
                this.productLabel = productLabel;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName( String productName) {
                this.productName = productName;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo( String productNo) {
                this.productNo = productNo;
            }

            public int getIsMore() {
                return isMore;
            }

            public void setIsMore( int isMore) {
                this.isMore = isMore;
            }

            public int getProductStatus() {
                return productStatus;
            }

            public void setProductStatus( int productStatus) {
                this.productStatus = productStatus;
            }

            public String getServiceLabel() {
                return serviceLabel;
            }

            public void setServiceLabel( String serviceLabel) {
                this.serviceLabel = serviceLabel;
            }

            public double getServiceMinPrice() {
                return serviceMinPrice;
            }

            public void setServiceMinPrice( double serviceMinPrice) {
                this.serviceMinPrice = serviceMinPrice;
            }

            public double getServiceMaxPrice() {
                return serviceMaxPrice;
            }

            public void setServiceMaxPrice( double serviceMaxPrice) {
                this.serviceMaxPrice = serviceMaxPrice;
            }

            public int getFastBiddingTime() {
                return fastBiddingTime;
            }

            public void setFastBiddingTime( int fastBiddingTime) {
                this.fastBiddingTime = fastBiddingTime;
            }

            public int getBiddingUserOne() {
                return biddingUserOne;
            }

            public void setBiddingUserOne( int biddingUserOne) {
                this.biddingUserOne = biddingUserOne;
            }

            public int getEstimatedTimeOne() {
                return estimatedTimeOne;
            }

            public void setEstimatedTimeOne( int estimatedTimeOne) {
                this.estimatedTimeOne = estimatedTimeOne;
            }

            public int getBiddingUserTwo() {
                return biddingUserTwo;
            }

            public void setBiddingUserTwo( int biddingUserTwo) {
                this.biddingUserTwo = biddingUserTwo;
            }

            public int getEstimatedTimeTwo() {
                return estimatedTimeTwo;
            }

            public void setEstimatedTimeTwo( int estimatedTimeTwo) {
                this.estimatedTimeTwo = estimatedTimeTwo;
            }

            public Object getLastCheckResult() {
                return lastCheckResult;
            }

            public void setLastCheckResult( Object lastCheckResult) {
                this.lastCheckResult = lastCheckResult;
            }

            public String getAbbreviationImg() {
                return abbreviationImg;
            }

            public void setAbbreviationImg( String abbreviationImg) {
                this.abbreviationImg = abbreviationImg;
            }

            /**
             * Returns the stored list itself, so adding to or removing from it changes this bean's
             * data.
             */
            public List<ProductsDetailListBean> getProductsDetailList() {
                return productsDetailList;
            }

            public void setProductsDetailList( List<ProductsDetailListBean> productsDetailList) {
                this.productsDetailList = productsDetailList;
            }

            /**
             * Holds one attribute name and value; its productNo is typed Object, unlike the String
             * productNo of ProductsInfosBean, so comparing the two needs care with the runtime
             * type.
             */
            public static class ProductsDetailListBean {

                private Object productNo;
                private String attributeName;
                private String proAttributeValue;

                public Object getProductNo() {
                    return productNo;
                }

                public void setProductNo( Object productNo) {
                    this.productNo = productNo;
                }

                public String getAttributeName() {
                    return attributeName;
                }

                public void setAttributeName( String attributeName) {
                    this.attributeName = attributeName;
                }

                /**
                 * Returns the value unchanged; unlike the tag getters in CommentsDetailBean, a
                 * null here is not turned into an empty string.
                 */
                public String getProAttributeValue() {
                    return proAttributeValue;
                }

                public void setProAttributeValue( String proAttributeValue) {
                    this.proAttributeValue = proAttributeValue;
                }
            }
        }
    }
}
