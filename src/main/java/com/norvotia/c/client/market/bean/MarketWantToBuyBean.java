/*
 * Response whose content is a ContentBeanX, which itself holds a list also named content, so the
 * items sit at getContent().getContent(). Each item has a double price, trademark and category
 * names, two image strings, a trademark number and a user name, all read-only.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class MarketWantToBuyBean extends BaseJsonEntity {

    private ContentBeanX content;

    public ContentBeanX getContent() {
        return content;
    }

    /**
     * Either level can be null when the response lacks it. Check the outer getContent() result
     * before calling getContent() on it.
     */
    public static class ContentBeanX {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            /**
             * The price is a double here, not a BigDecimal as in MarketCollectGoodsBean and
             * MarketOrderBean. A value such as 0.1 has no exact double form, so format it before
             * showing it.
             */
            private double trademarkPrice;
            private String trademarkName;
            private String categoryName;
            /**
             * useHeadImg and headImg are separate fields, each with a getter spelled exactly like
             * its field.
             */
            private String useHeadImg;
            private String trademarkNo;
            private String userName;
            private String headImg;

            public double getTrademarkPrice() {
                return trademarkPrice;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getUseHeadImg() {
                return useHeadImg;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadImg() {
                return headImg;
            }
        }
    }
}
