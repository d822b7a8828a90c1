/*
 * Holds one page of order rows through getContent(): a pageTotal and a data list of DataBean. Each
 * row gives an order's name, int kind, end time, total price and order number, all read-only.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class EvaluateListBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * pageTotal is stored apart from the list and is never checked against it, so it cannot
         * stand in for data.size().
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

            private String orderName;
            private int orderKind;
            private String serverEndTimeStr;
            /**
             * priceTotal is a String, not a number, so it must be parsed before it is used in any
             * sum.
             */
            private String priceTotal;
            private String orderNo;

            public String getOrderName() {
                return orderName;
            }

            public int getOrderKind() {
                return orderKind;
            }

            public String getServerEndTimeStr() {
                return serverEndTimeStr;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public String getOrderNo() {
                return orderNo;
            }
        }
    }
}
