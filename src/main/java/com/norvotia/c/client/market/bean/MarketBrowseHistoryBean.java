/*
 * Holds browsing history grouped by time. content has a total and a data list, and each DataBean
 * pairs a createTime string with the sellList of goods seen then. Each SellListBean row carries
 * the listing fields found in GoodsReleasedBean rows, plus type and userCode. Reaching a row takes
 * four steps (content, data, sellList, row), and any list on the way may be null.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

public class MarketBrowseHistoryBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;
        /**
         * total is an int kept beside the list; nothing here keeps it equal to data.size(), and it
         * reads 0 when absent.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {

            /**
             * createTime is kept as text and is the only key of a group; the class neither sorts
             * groups nor merges groups with the same time.
             */
            private String createTime;
            private List<SellListBean> sellList;

            public String getCreateTime() {
                return createTime;
            }

            public List<SellListBean> getSellList() {
                return sellList;
            }

            public static class SellListBean {

                private List<AttributeNameBean> attributeName;
                private String trademarkName;
                private String userName;
                private String userHeadImg;
                private String activityIconUrl;
                private String trademarkNo;
                /**
                 * type and userCode appear only in this row type, not in the GoodsReleasedBean,
                 * HerBuyInfoBean or MarketBuyBean rows.
                 */
                private int type;
                private String userCode;
                /**
                 * bargaining, bearsTransferFee and authStatus are int codes that default to 0.
                 */
                private int bargaining;
                private int bearsTransferFee;
                private int authStatus;
                private List<String> categoryMarkList;
                private String headImg;
                /**
                 * The price is a BigDecimal and is null when absent; use compareTo for
                 * comparisons, since equals also checks scale.
                 */
                private BigDecimal trademarkPrice;
                private int visitCount;
                private String categoryName;

                public List<AttributeNameBean> getAttributeName() {
                    return attributeName;
                }

                public String getTrademarkName() {
                    return trademarkName;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserHeadImg() {
                    return userHeadImg;
                }

                public String getActivityIconUrl() {
                    return activityIconUrl;
                }

                public String getTrademarkNo() {
                    return trademarkNo;
                }

                public int getType() {
                    return type;
                }

                public String getUserCode() {
                    return userCode;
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

                public BigDecimal getTrademarkPrice() {
                    return trademarkPrice;
                }

                public int getVisitCount() {
                    return visitCount;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                /**
                 * This is a distinct class from the same-named pair types in the other beans, so
                 * instances are not interchangeable.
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
}
