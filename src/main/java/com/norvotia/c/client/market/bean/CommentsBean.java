/*
 * Holds a list of comment rows. Each row names a trademark (name, price, thumbnail), the
 * commenting user (name, icon), an order number and an integer role. The getters return the stored
 * references, so a caller that edits the returned list changes this bean's list.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class CommentsBean extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String trademarkThumbnail;
        private String userName;
        private String trademarkName;
        /**
         * The price is a String here, unlike the BigDecimal used in GoodsBuyBean, so it must be
         * parsed before any arithmetic.
         */
        private String trademarkPrice;
        private String userIcon;
        private String orderNo;
        private int role;

        public String getTrademarkThumbnail() {
            return trademarkThumbnail;
        }

        public String getUserName() {
            return userName;
        }

        public String getTrademarkName() {
            return trademarkName;
        }

        public String getTrademarkPrice() {
            return trademarkPrice;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getRole() {
            return role;
        }
    }
}
