/*
 * Holds listing rows reached through getContent().getData(). Each DataBean describes one listing
 * by number, name, category, price and image, together with the user's name and head image.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class HomeMarketBuyListBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * trademarkPrice is a double, unlike the String prices elsewhere in this package. It
             * can be used in arithmetic directly, but it carries binary floating-point rounding:
             * for example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double trademarkPrice;
            private String trademarkName;
            /**
             * userHeadImg and headImg are two separate image fields; the caller decides which one
             * to use.
             */
            private String userHeadImg;
            private String userName;
            private String headImg;
            private String categoryName;
            private String trademarkNo;

            public double getTrademarkPrice() {
                return trademarkPrice;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public String getUserName() {
                return userName;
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
        }
    }
}
