/*
 * Models a paged listing response: a top-level code and msg, then a ContentBeanX holding pageTotal
 * and a list of ContentBean rows. Each row describes one trademark entry with its owner, prices,
 * counts and category data, plus a list of AttributeNameBean records. Data runs from the outer
 * bean to content, to content again, then to each row's attributeName list. Prices are BigDecimal,
 * so decimal amounts stay exact, while several fields are typed Object and can carry a value of
 * any type; no member validates, copies or derives anything.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

public class AssignmentListBean extends BaseJsonEntity {

    private String code;
    private String msg;
    /**
     * Null until setContent runs; reaching a row takes getContent().getContent(), and either step
     * can return null.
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

    /**
     * The X suffix keeps this page wrapper apart from the row class ContentBean nested inside it.
     * Both use the member name content: here it is the row list, and in the outer bean it is this
     * wrapper.
     */
    public static class ContentBeanX {

        /**
         * pageTotal is an int that reads 0 when unset, and nothing here checks it against the size
         * of the content list, so the two can disagree.
         */
        private int pageTotal;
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
         * Nested two levels deep, so outside code names it
         * AssignmentListBean.ContentBeanX.ContentBean. It is unrelated to the ContentBean classes
         * of the other beans in this package.
         */
        public static class ContentBean {

            private String trademarkNo;
            private String headImg;
            private String userCode;
            /**
             * BigDecimal keeps decimal digits exact: 19.90 plus 0.10 gives 20.00 with scale 2. Use
             * compareTo rather than equals when 20.0 and 20.00 must count as equal, because equals
             * also compares scale.
             */
            private BigDecimal trademarkPrice;
            private String trademarkName;
            /**
             * visitCount, cheapStatus, authStatus, connectCount, bearsTransferFee, inActivity and
             * bargaining are primitive ints, so none can be null and each reads 0 when unset.
             */
            private int visitCount;
            private int cheapStatus;
            private int authStatus;
            private int connectCount;
            private String sendTime;
            private String updateTime;
            /**
             * attributeValue, orderNo, specifications and userHeadPic are typed Object, so callers
             * must check the runtime type before casting. Note that orderNo here is not a String
             * as it is in the order beans.
             */
            private Object attributeValue;
            private Object orderNo;
            private Object specifications;
            private String finishTime;
            private String categoryNo;
            /**
             * userHeadPic sits beside two String image fields, headImg and userHeadImg; all three
             * are stored separately, and none falls back to another when it is null.
             */
            private Object userHeadPic;
            private String categoryName;
            private int bearsTransferFee;
            /**
             * Held as given, and the getter returns the same list, so changes made through the
             * returned reference show up in the bean.
             */
            private List<String> categoryMarkList;
            /**
             * A nullable BigDecimal kept alongside trademarkPrice; nothing in this class chooses
             * between the two, so display code must decide which price applies.
             */
            private int inActivity;
            private BigDecimal activityTrademarkPrice;//活动价
            private String activityIconUrl;//活动角标
            /**
             * Shares its name with the String field inside AttributeNameBean, so
             * getAttributeName() returns a list on a row but a String one level down.
             */
            private List<AttributeNameBean> attributeName;
            private int bargaining;
            private String userHeadImg;

            /**
             * Declared apart from the other fields but behaves the same way: null until
             * setUserName is called.
             */
            private String userName;

            public List<String> getCategoryMarkList() {
                return categoryMarkList;
            }

            public void setCategoryMarkList(List<String> categoryMarkList) {
                this.categoryMarkList = categoryMarkList;
            }

            public int getBearsTransferFee() {
                return bearsTransferFee;
            }

            public void setBearsTransferFee(int bearsTransferFee) {
                this.bearsTransferFee = bearsTransferFee;
            }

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

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            public Object getSpecifications() {
                return specifications;
            }

            public void setSpecifications(Object specifications) {
                this.specifications = specifications;
            }

            public String getCategoryNo() {
                return categoryNo;
            }

            public void setCategoryNo(String categoryNo) {
                this.categoryNo = categoryNo;
            }

            public Object getUserHeadPic() {
                return userHeadPic;
            }

            public void setUserHeadPic(Object userHeadPic) {
                this.userHeadPic = userHeadPic;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public Object getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(Object attributeValue) {
                this.attributeValue = attributeValue;
            }

            public int getBargaining() {
                return bargaining;
            }

            public void setBargaining(int bargaining) {
                this.bargaining = bargaining;
            }

            public String getActivityIconUrl() {
                return activityIconUrl;
            }

            public void setActivityIconUrl(String activityIconUrl) {
                this.activityIconUrl = activityIconUrl;
            }

            public BigDecimal getActivityTrademarkPrice() {
                return activityTrademarkPrice;
            }

            public void setActivityTrademarkPrice(BigDecimal activityTrademarkPrice) {
                this.activityTrademarkPrice = activityTrademarkPrice;
            }

            public int getInActivity() {
                return inActivity;
            }

            public void setInActivity(int inActivity) {
                this.inActivity = inActivity;
            }

            public List<AttributeNameBean> getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(List<AttributeNameBean> attributeName) {
                this.attributeName = attributeName;
            }

            /**
             * Static nested record for one attribute; a single row can hold several of these in
             * its attributeName list.
             */
            public static class AttributeNameBean {

                private String attributeNo;
                private String attributeName;
                private int attributeType;
                /**
                 * attributeDetailVos and groupNo are typed Object and need a runtime type check
                 * before casting, while attributeType and isExhibition are ints that default to 0.
                 */
                private Object attributeDetailVos;
                private String attributeValue;
                private String categoryAttributeNo;
                private int isExhibition;
                private Object groupNo;
                private String groupName;

                public String getAttributeNo() {
                    return attributeNo;
                }

                public void setAttributeNo(String attributeNo) {
                    this.attributeNo = attributeNo;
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

                public Object getAttributeDetailVos() {
                    return attributeDetailVos;
                }

                public void setAttributeDetailVos(Object attributeDetailVos) {
                    this.attributeDetailVos = attributeDetailVos;
                }

                public String getAttributeValue() {
                    return attributeValue;
                }

                public void setAttributeValue(String attributeValue) {
                    this.attributeValue = attributeValue;
                }

                public String getCategoryAttributeNo() {
                    return categoryAttributeNo;
                }

                public void setCategoryAttributeNo(String categoryAttributeNo) {
                    this.categoryAttributeNo = categoryAttributeNo;
                }

                public int getIsExhibition() {
                    return isExhibition;
                }

                public void setIsExhibition(int isExhibition) {
                    this.isExhibition = isExhibition;
                }

                public Object getGroupNo() {
                    return groupNo;
                }

                public void setGroupNo(Object groupNo) {
                    this.groupNo = groupNo;
                }

                public String getGroupName() {
                    return groupName;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }
            }
        }
    }
}
