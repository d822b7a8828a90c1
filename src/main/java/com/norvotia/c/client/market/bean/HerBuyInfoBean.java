/*
 * Holds a code string and one page of goods: content.pageTotal plus the rows in content.data. Each
 * DataBean carries a subset of the GoodsReleasedBean row fields, lacking mark status, message and
 * connect counts, and source. The two row types therefore cannot be swapped, even where their
 * getters share names.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

public class HerBuyInfoBean extends BaseJsonEntity {

    private ContentBean content;
    private String code;

    public ContentBean getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public static class ContentBean {

        /**
         * pageTotal reads 0 when absent, so a page check against it sees no pages at all.
         */
        private int pageTotal;
        private List<DataBean> data;

        public int getPageTotal() {
            return pageTotal;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private List<AttributeNameBean> attributeName;
            /**
             * The price is a BigDecimal and is null when absent, so format it only after a null
             * check.
             */
            private BigDecimal trademarkPrice;
            private String activityIconUrl;
            private String userHeadImg;
            private String trademarkName;
            private String userName;
            private int visitCount;
            /**
             * bargaining, bearsTransferFee and authStatus are int codes that default to 0; this
             * class does not fix what each number means.
             */
            private int bargaining;
            private int bearsTransferFee;
            private int authStatus;
            /**
             * Like attributeName, this list is null rather than empty when the data leaves it out.
             */
            private List<String> categoryMarkList;
            private String headImg;
            private String categoryName;
            private String trademarkNo;

            public List<AttributeNameBean> getAttributeName() {
                return attributeName;
            }

            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public String getActivityIconUrl() {
                return activityIconUrl;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public String getUserName() {
                return userName;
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

            public String getHeadImg() {
                return headImg;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            /**
             * This is a separate class from the same-named pair types in the other beans, although
             * its fields match theirs.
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
