/*
 * Holds share data: a Content with share identifiers, jump settings, link strings and an optional
 * qrcode, plus a nested Data with order and product details. Content and Data are inner,
 * non-static classes, so each instance needs an enclosing instance, as in outer.new Content().
 */
package com.norvotia.c.client.mvp.bean;

public class ShareInfoBean extends BaseDataModleBean {


    public Content content;

    public class Content {
        /**
         * bizNo : O181012000002
         * jumpType : 4
         * refPlatform : 2
         * shareNo : SR180931265
         * wechatMiniUrl : pages/webint/webint?url=https%3A%2F%2Fwww.baidu.com
         * url : https%3A%2F%2Fwww.baidu.com
         */

        public String bizNo;
        /**
         * data can be null; its fields are all public and read directly.
         */
        public Data data;
        public int jumpType;
        public String qrcode;
        public int refPlatform;
        public String shareNo;
        /**
         * url and wechatMiniUrl are stored exactly as set; nothing here decodes the
         * percent-encoded form shown in the sample.
         */
        public String wechatMiniUrl;
        public String url;

        public class Data {
            /**
             * newsId : 0ca5e369492f4254bce32a5a45c85a7f
             * orderNo : O181012000002
             * orderStatus : 待客户选定
             * productNo : FA45082748
             * saleTotal : 27343
             * serverEndTime : 15698722090660
             * serverStartTime : 15198925204440
             * totalCash : 72.00
             * subtitle : 滴滴滴滴
             * title : 啊啊啊
             */

            public String newsId;
            public String orderName;
            public String orderNo;
            public String orderStatus;
            public String productName;
            public String productNo;
            public String productDescribe;
            public String saleTotal;
            /**
             * Both server times are boxed Long, so they can be null, and unboxing a null into a
             * long throws NullPointerException.
             */
            public Long serverEndTime;
            public Long serverStartTime;
            public String totalCash;
            public String subtitle;
            public String title;
            public String orderMemo;
            public String serviceMaxPrice;
            public String serviceMinPrice;
            public int fastDay;

        }
    }
}
