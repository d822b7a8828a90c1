/*
 * Holds one page of goods: content has pageTotal and a data list of rows, each with a BigDecimal
 * price, a trademark number, an image, a name and a visit count. Its row repeats GoodsBuyBean's
 * row fields except the user name and user image.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

public class MarketBuyBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;
        /**
         * pageTotal reads 0 when absent, so a page check against it sees no pages.
         */
        private int pageTotal;

        public List<DataBean> getData() {
            return data;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class DataBean {

            /**
             * BigDecimal keeps the price exact but is null when absent, so check it before
             * formatting.
             */
            private BigDecimal trademarkPrice;
            private String trademarkNo;
            private String headImg;
            private String trademarkName;
            private int visitCount;

            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public int getVisitCount() {
                return visitCount;
            }
        }
    }
}
