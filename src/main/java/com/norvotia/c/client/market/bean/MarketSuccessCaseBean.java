/*
 * Holds one page of trademark listings. The outer bean carries a ContentBean with paging counters
 * and a list of DataBean entries. Each entry carries trademark, user, category, price, activity
 * and status fields, plus a list of AttributeNameBean name/value pairs. All members are private
 * fields whose getters return the stored reference and whose setters replace it. No paging
 * arithmetic, price selection or filtering happens in this code.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseDataModleBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adds only the content field on top of BaseDataModleBean; any other members come from that base
 * class.
 */
public class MarketSuccessCaseBean extends BaseDataModleBean {

    /**
     * Null until setContent is called, so callers must check it before reading the page counters
     * or the list.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * pageNo, total and pageTotal are independent ints, and nothing here checks that they agree or
     * that pageNo lies within 1 to pageTotal. A caller deciding whether more pages remain compares
     * them itself; for example, pageNo 2 with pageTotal 3 leaves one page to load.
     */
    public static class ContentBean {
        private int pageNo;
        private int total;
        private int pageTotal;
        /**
         * Null until set and possibly empty; the getter returns the stored list itself, not a
         * copy.
         */
        private List<DataBean> data;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String activityIconUrl;
            /**
             * authStatus is a plain int that defaults to 0; this class gives its values no
             * meaning.
             */
            private int authStatus;
            private String userCode;
            private String userImg;
            private String userName;
            private String trademarkNo;
            private String trademarkName;
            private String headImg;
            /**
             * trademarkPrice and activityTrademarkPrice are separate BigDecimal fields that
             * default to null. Picking which one to show, for instance based on inActivity, is
             * left entirely to callers.
             */
            private BigDecimal trademarkPrice;
            /**
             * updateTime and completeTime are kept as Strings, so no date format is enforced or
             * parsed here.
             */
            private String updateTime;
            /**
             * connectCount and visitCount are plain counters that default to 0; nothing here
             * increments or bounds them.
             */
            private int connectCount;
            private String categoryNo;
            private String categoryName;
            private int visitCount;
            /**
             * bargaining and inActivity are ints rather than booleans and have no values defined
             * in this class.
             */
            private int bargaining;
            private int inActivity;
            private BigDecimal activityTrademarkPrice;
            private String completeTime;
            /**
             * Holds a list of AttributeNameBean entries despite the singular name; it is null
             * until set.
             */
            private List<AttributeNameBean> attributeName;
            /**
             * Null until set; the getter returns the same list instance, so edits made through it
             * change this entry.
             */
            private List<String> categoryMarkList;
            /**
             * bearsTransferFee and markStatus are plain ints with no meaning attached here; both
             * default to 0.
             */
            private int bearsTransferFee;
            private int markStatus;

            public int getMarkStatus() {
                return markStatus;
            }

            public void setMarkStatus(int markStatus) {
                this.markStatus = markStatus;
            }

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

            public String getActivityIconUrl() {
                return activityIconUrl;
            }

            public void setActivityIconUrl(String activityIconUrl) {
                this.activityIconUrl = activityIconUrl;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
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

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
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

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public void setTrademarkPrice(BigDecimal trademarkPrice) {
                this.trademarkPrice = trademarkPrice;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getConnectCount() {
                return connectCount;
            }

            public void setConnectCount(int connectCount) {
                this.connectCount = connectCount;
            }

            public int getVisitCount() {
                return visitCount;
            }

            public void setVisitCount(int visitCount) {
                this.visitCount = visitCount;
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

            public String getCompleteTime() {
                return completeTime;
            }

            public void setCompleteTime(String completeTime) {
                this.completeTime = completeTime;
            }

            public int getBargaining() {
                return bargaining;
            }

            public void setBargaining(int bargaining) {
                this.bargaining = bargaining;
            }

            public List<AttributeNameBean> getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(List<AttributeNameBean> attributeName) {
                this.attributeName = attributeName;
            }

            /**
             * attributeValue here is a String, while the OtherAttributeBean used for payment
             * detail keeps its attributeValue as a double, so values moving between the two need
             * conversion.
             */
            public static class AttributeNameBean {
                private String attributeName;
                private String attributeValue;
                /**
                 * Typed Object, so a caller must check its runtime type before casting; it is null
                 * until set.
                 */
                private Object resourceList;
                private int attributeType;
                /**
                 * Plain int that defaults to 0. Nothing in this class filters or hides entries
                 * based on its value.
                 */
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
