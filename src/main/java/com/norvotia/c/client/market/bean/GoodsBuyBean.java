/*
 * A flat list of goods rows under content. Each row has a BigDecimal price, a trademark number,
 * two image strings, a name, a visit count and a user name. Unlike GoodsReleasedBean and
 * MarketBuyBean, content is the list itself, with no page total.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

public class GoodsBuyBean extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * BigDecimal keeps the price exact; compare prices with compareTo, since equals also
         * checks scale (2.0 and 2.00 are not equal).
         */
        private BigDecimal trademarkPrice;
        private String trademarkNo;
        private String headImg;
        private String userHeadImg;
        private String trademarkName;
        private int visitCount;
        private String userName;

        public BigDecimal getTrademarkPrice() {
            return trademarkPrice;
        }

        public String getTrademarkNo() {
            return trademarkNo;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getTrademarkName() {
            return trademarkName;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public String getUserName() {
            return userName;
        }
    }
}
