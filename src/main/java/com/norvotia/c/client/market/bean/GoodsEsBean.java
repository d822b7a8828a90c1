/*
 * Holds one paged list response as plain mutable objects: an outer envelope with a code, a message
 * and a content block, which in turn holds a page total and a list of item records, each carrying
 * its own list of name/value attribute entries. There is no logic beyond getters and setters, so
 * every value is exactly what was last assigned, and unset fields stay null, zero or empty.
 * Callers walk the data top-down, envelope to content block to record list to attribute entries,
 * checking each level for null because nothing here fills in defaults.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level envelope; code and msg are kept as plain strings with no parsing or validation, so
 * success checks belong to the caller.
 */
public class GoodsEsBean  extends BaseJsonEntity {

    private String code;
    private String msg;
    /**
     * The same name is used at two levels, so the record list is reached as
     * getContent().getContent(); both the block and the list can be null.
     */
    private ContentBeanX content;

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

    public ContentBeanX getContent() {
        return content;
    }

    public void setContent(ContentBeanX content) {
        this.content = content;
    }

    public static class ContentBeanX {

        /**
         * Stays 0 when never set, so a 0 here cannot be told apart from a missing value.
         */
        private int pageTotal;
        /**
         * The setter stores the given list reference and the getter returns that same reference,
         * so changes through either side are shared with the holder.
         */
        private List<ContentBean> content;

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One listed item; int fields default to 0 and reference fields to null, and the
         * Object-typed fields hold whatever structure was assigned, so callers must check the
         * runtime type before casting.
         */
        public static class ContentBean {
            /**
             * A list of structured entries, while attributeValue beside it is an untyped Object;
             * the nested class reuses both names with String types, so the two levels must not be
             * confused.
             */
            private List<AttributeNameBean> attributeName;
            private Object attributeValue;

            /**
             * BigDecimal equals also compares scale, so 1.0 and 1.00 are unequal; use compareTo
             * when comparing prices.
             */
            private BigDecimal trademarkPrice;

            private String userName;


            private String userCode;

            /**
             * No defensive copy is made, and a missing list stays null rather than empty.
             */
            private List<String> categoryMarkList;


            public List<String> getCategoryMarkList() {
                return categoryMarkList;
            }

            public void setCategoryMarkList(List<String> categoryMarkList) {
                this.categoryMarkList = categoryMarkList;
            }

            /**
             * Four separate picture fields exist here (headImg, userHeadImg, userImg,
             * userHeadPic); none falls back to another, so a caller showing an avatar must choose
             * one and handle null.
             */
            private String headImg;//头像
            private String trademarkNo;
            private String trademarkName;
            private String userHeadImg;//user头像
            /**
             * Stored as raw text like sendTime and updateTime; no date parsing happens in this
             * class, so the format is whatever the setter received.
             */
            private String finishTime;
            private int cheapStatus;//是否是底价
            private int authStatus;
            /**
             * Plain counters with no bounds check; negative values are accepted as given.
             */
            private int connectCount;
        ;

            private int visitCount;//观看人数

            /**
             * The setter accepts any int, not only the two documented codes, so readers should
             * treat other values explicitly.
             */
            public int getBearsTransferFee() {
                return bearsTransferFee;
            }

            public void setBearsTransferFee(int bearsTransferFee) {
                this.bearsTransferFee = bearsTransferFee;
            }

            //bearsTransferFee 0不承担 1承担
            private int bearsTransferFee;

            /**
             * Kept apart from trademarkPrice; nothing here derives one price from the other or
             * ties it to inActivity, so a caller showing an activity price must check both fields.
             */
            public BigDecimal getActivityTrademarkPrice() {
                return activityTrademarkPrice;
            }

            public void setActivityTrademarkPrice(BigDecimal activityTrademarkPrice) {
                this.activityTrademarkPrice = activityTrademarkPrice;
            }

            private BigDecimal activityTrademarkPrice;

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            private String userImg;

            /**
             * An int flag rather than a boolean, so unset reads as 0.
             */
            public int getInActivity() {
                return inActivity;
            }

            public void setInActivity(int inActivity) {
                this.inActivity = inActivity;
            }

            private int inActivity;

            /**
             * Returned exactly as stored; a null or empty value is not replaced with anything.
             */
            public String getActivityIconUrl() {
                return activityIconUrl;
            }

            public void setActivityIconUrl(String activityIconUrl) {
                this.activityIconUrl = activityIconUrl;
            }

            private String activityIconUrl;

            public int getBargaining() {
                return bargaining;
            }

            public void setBargaining(int bargaining) {
                this.bargaining = bargaining;
            }

            //bargaining 0 不可议价 1 可议价
            private int bargaining;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }


            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public void setTrademarkName(String trademarkName) {
                this.trademarkName = trademarkName;
            }


            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public void setTrademarkPrice(BigDecimal trademarkPrice) {
                this.trademarkPrice = trademarkPrice;
            }

            public int getVisitCount() {
                return visitCount;
            }

            public void setVisitCount(int visitCount) {
                this.visitCount = visitCount;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public void setUserHeadImg(String userHeadImg) {
                this.userHeadImg = userHeadImg;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public int getCheapStatus() {
                return cheapStatus;
            }

            public void setCheapStatus(int cheapStatus) {
                this.cheapStatus = cheapStatus;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
            }

            public int getConnectCount() {
                return connectCount;
            }

            public void setConnectCount(int connectCount) {
                this.connectCount = connectCount;
            }

            /**
             * Kept as a string, the same way as finishTime, with no conversion on read.
             */
            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            private String sendTime;

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            private String updateTime;


            /**
             * Typed as Object, so a number and a string are both possible; compare with care
             * instead of casting blindly.
             */
            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            private Object orderNo;

            /**
             * Untyped holder; inspect its runtime type before use, since no structure is enforced.
             */
            public Object getSpecifications() {
                return specifications;
            }

            public void setSpecifications(Object specifications) {
                this.specifications = specifications;
            }

            private Object specifications;
            /**
             * categoryNo and categoryName are independent fields; setting one does not look up or
             * change the other.
             */
            private String categoryNo;
            private String userHeadPic;

            public String getCategoryNo() {
                return categoryNo;
            }

            public void setCategoryNo(String categoryNo) {
                this.categoryNo = categoryNo;
            }

            public String getUserHeadPic() {
                return userHeadPic;
            }

            public void setUserHeadPic(String userHeadPic) {
                this.userHeadPic = userHeadPic;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            private String categoryName;


            /**
             * Returns the untyped value at the record level, not the String attributeValue held by
             * each AttributeNameBean entry.
             */
            public Object getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(Object attributeValue) {
                this.attributeValue = attributeValue;
            }

            public List<AttributeNameBean> getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(List<AttributeNameBean> attributeName) {
                this.attributeName = attributeName;
            }

            /**
             * A single name/value entry inside a record; attributeType and isExhibition default to
             * 0 when unset and are stored without any range check.
             */
            public static class AttributeNameBean {

                private String attributeName;
                private String attributeValue;
                /**
                 * Untyped like the other Object fields, so its shape must be checked before it is
                 * read as a collection.
                 */
                private Object resourceList;
                private int attributeType;
                private int isExhibition;

                public String getAttributeName() {
                    return attributeName;
                }

                public void setAttributeName(String attributeName) {
                    this.attributeName = attributeName;
                }

                public String getAttributeValue() {
                    return attributeValue;
                }

                public void setAttributeValue(String attributeValue) {
                    this.attributeValue = attributeValue;
                }

                public Object getResourceList() {
                    return resourceList;
                }

                public void setResourceList(Object resourceList) {
                    this.resourceList = resourceList;
                }

                public int getAttributeType() {
                    return attributeType;
                }

                public void setAttributeType(int attributeType) {
                    this.attributeType = attributeType;
                }

                /**
                 * Returns an int rather than a boolean, so any nonzero value is passed through
                 * unchanged to the caller.
                 */
                public int getIsExhibition() {
                    return isExhibition;
                }

                public void setIsExhibition(int isExhibition) {
                    this.isExhibition = isExhibition;
                }
            }
        }
    }
}
