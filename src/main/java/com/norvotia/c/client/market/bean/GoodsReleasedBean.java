/*
 * Holds one page of released goods: content carries the rows in data and the page count in
 * pageTotal. Each DataBean mixes listing details (number, name, BigDecimal price, images, category
 * name and marks) with integer counters and status codes, plus a list of name/value attribute
 * pairs. The getters return the stored lists rather than copies, so edits made through them change
 * the bean.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

public class GoodsReleasedBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;
        /**
         * pageTotal reads 0 when the data did not set it, so a page check against it treats the
         * result as having no pages.
         */
        private int pageTotal;

        public List<DataBean> getData() {
            return data;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class DataBean {

            private String trademarkNo;
            private String trademarkName;
            /**
             * Despite the singular name, this holds a list of AttributeNameBean pairs; it is null,
             * not empty, when absent.
             */
            private List<AttributeNameBean> attributeName;
            private BigDecimal trademarkPrice;
            private String headImg;
            private String userHeadImg;
            private int visitCount;
            private String userName;
            private String activityIconUrl;
            /**
             * bargaining, bearsTransferFee, authStatus, markStatus and source are plain int codes
             * whose meanings this class does not define; each reads 0 when absent.
             */
            private int bargaining;
            private int bearsTransferFee;
            private int authStatus;
            /**
             * categoryMarkList is a list of plain strings; like the other lists it is null when
             * absent, so check it before iterating.
             */
            private List<String> categoryMarkList;
            private int degreeOfPerfection;
            private int markStatus;
            private String categoryName;
            /**
             * messageCount and connectCount appear only in this row type and not in the
             * HerBuyInfoBean or MarketBrowseHistoryBean rows.
             */
            private int messageCount;
            private int connectCount;
            private int source;

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public List<AttributeNameBean> getAttributeName() {
                return attributeName;
            }

            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public int getVisitCount() {
                return visitCount;
            }

            public String getUserName() {
                return userName;
            }

            public String getActivityIconUrl() {
                return activityIconUrl;
            }

            public int getBargaining() {
                return bargaining;
            }

            public int getBearsTransferFee() {
                return bearsTransferFee;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public List<String> getCategoryMarkList() {
                return categoryMarkList;
            }

            public int getDegreeOfPerfection() {
                return degreeOfPerfection;
            }

            public int getMarkStatus() {
                return markStatus;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getMessageCount() {
                return messageCount;
            }

            public int getConnectCount() {
                return connectCount;
            }

            public int getSource() {
                return source;
            }

            /**
             * This pair type has the same two fields as the nested AttributeNameBean classes in
             * HerBuyInfoBean and MarketBrowseHistoryBean, but each is a distinct class, so
             * instances cannot be assigned across them.
             */
            public static class AttributeNameBean {

                private String attributeValue;
                private String attributeName;

                public String getAttributeValue() {
                    return attributeValue;
                }

                public String getAttributeName() {
                    return attributeName;
                }
            }
        }
    }
}
