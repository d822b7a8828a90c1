/*
 * One page of sold trademarks: content holds the rows in data and the number of pages in
 * pageTotal, next to a code string. Each row has the trademark's number, name, price, image and
 * visit count and the seller's name and head image. Every field is read-only here.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class SoldInfoBean extends BaseJsonEntity {

    private ContentBean content;
    /**
     * String code of this response, separate from anything BaseJsonEntity holds.
     */
    private String code;

    public ContentBean getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public static class ContentBean {

        private List<DataBean> data;
        /**
         * Page count of the whole result, not the number of rows in data.
         */
        private int pageTotal;

        public List<DataBean> getData() {
            return data;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class DataBean {

            private String userHeadImg;
            private String trademarkName;
            /**
             * The price is kept as text here, unlike SearchResultBean's BigDecimal.
             */
            private String trademarkPrice;
            private String userName;
            private int visitCount;
            private String headImg;
            /**
             * Number that identifies the trademark of this row.
             */
            private String trademarkNo;

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public String getTrademarkPrice() {
                return trademarkPrice;
            }

            public String getUserName() {
                return userName;
            }

            public int getVisitCount() {
                return visitCount;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }
        }
    }
}
