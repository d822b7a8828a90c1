/*
 * Only the nested ContentBeanX.ContentBean carries data: one search hit with the trademark's name,
 * price, image and visit count, and the seller's name, head image and auth status. The outer
 * classes have no fields, and every field is read-only here.
 */
package com.norvotia.c.client.market.bean;

import java.math.BigDecimal;

public class SearchResultBean {

    public static class ContentBeanX {

        public static class ContentBean {

            /**
             * BigDecimal keeps the price exact; the similar row in SoldInfoBean holds it as a
             * String.
             */
            private BigDecimal trademarkPrice;
            private String headImg;
            private String userHeadImg;
            /**
             * Plain int status with no values defined here.
             */
            private int authStatus;
            private String trademarkName;
            private int visitCount;
            private String userName;

            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public int getAuthStatus() {
                return authStatus;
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
}
