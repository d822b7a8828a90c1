/*
 * Response holder for a list of goods entries, each with seller details, a price, counts, integer
 * flags and nested attribute name/value pairs. The outer object wraps a ContentBean, which holds
 * the entry list and an overall total. Each DataBean in turn holds AttributeNameBean lists. All
 * fields are private and have getters only, so nothing here writes them. Missing keys read as Java
 * defaults: null for objects and lists, 0 for ints.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

public class MarketCollectGoodsBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;
        /**
         * Nothing here ties total to data.size(). A response with 3 entries can report a total of
         * 40, so paging code has to read both values.
         */
        private int total;

        /**
         * Returns the stored list itself, not a copy. It is null when the response carried no
         * list, so check it before iterating.
         */
        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {

            private List<AttributeNameBean> attributeName;
            private String userHeadImg;
            private String userName;
            private String activityIconUrl;
            private String trademarkName;
            private String userCode;
            private String trademarkNo;
            private String headImg;
            /**
             * BigDecimal keeps the decimal digits exactly, so a price such as 19.90 compares and
             * prints without the binary rounding a double would bring.
             */
            private BigDecimal trademarkPrice;
            private int visitCount;
            /**
             * bargaining, bearsTransferFee and authStatus are plain ints. A missing key reads as
             * 0, which cannot be told apart from a 0 that was actually sent.
             */
            private int bargaining;
            private int bearsTransferFee;
            private int authStatus;
            private List<String> categoryMarkList;
            private String categoryName;

            public List<AttributeNameBean> getAttributeName() {
                return attributeName;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public String getUserName() {
                return userName;
            }

            public String getActivityIconUrl() {
                return activityIconUrl;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public String getUserCode() {
                return userCode;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public String getHeadImg() {
                return headImg;
            }

            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public int getVisitCount() {
                return visitCount;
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

            public String getCategoryName() {
                return categoryName;
            }

            /**
             * Pairs one attribute name with one value, both strings. A DataBean carries any number
             * of these in its attributeName list.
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
