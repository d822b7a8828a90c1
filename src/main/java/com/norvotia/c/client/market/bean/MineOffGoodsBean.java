/*
 * Response for a paged list of goods items, each with a trademark number, name and price, two
 * image strings and three counts. ContentBean holds the item list and pageTotal. All values are
 * read-only and default to null or 0 when missing.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class MineOffGoodsBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;
        private int pageTotal;

        public List<DataBean> getData() {
            return data;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class DataBean {

            /**
             * messageCount, visitCount and connectCount are ints and read 0 when absent.
             */
            private int messageCount;
            private String userHeadImg;
            private String trademarkNo;
            /**
             * trademarkPrice is a String here, so any arithmetic or comparison has to parse it
             * first. A missing price is null rather than 0.
             */
            private String trademarkPrice;
            private String trademarkName;
            private int visitCount;
            private int connectCount;
            private String headImg;

            public int getMessageCount() {
                return messageCount;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public String getTrademarkPrice() {
                return trademarkPrice;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public int getVisitCount() {
                return visitCount;
            }

            public int getConnectCount() {
                return connectCount;
            }

            public String getHeadImg() {
                return headImg;
            }
        }
    }
}
