/*
 * Describes a paged set of order quotes. Content holds the paging counters and a list of Data
 * entries, one per quote, covering pricing, deposits, overdue terms, status and provider details.
 * All fields are public and mostly Strings, so paging arithmetic and amount handling fall to
 * callers.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * des 订单报价
 */
public class AdviserListBean extends BaseDataModleBean {

    public Content content;

    public static class Content extends BaseJsonEntity {
        /**
         * The paging values total, pageTotal, currentPage and pageSize are Strings; comparing
         * pages needs parsing, e.g. "2" and "10" compare wrongly as text.
         */
        public String total;
        public String pageTotal;
        public String currentPage;
        public String pageSize;

        /**
         * Null or empty when never set; readers check it before iterating.
         */
        public List<Data> data;
        public static class Data extends BaseJsonEntity{
            public String serverEnsureCash;
            public String completeDays;
            public String orderNo;
            public String noCompleteMemo;
            public String quoteCount;
            public String winBidTime;
            public String maxOverduePromise;
            public String headPic;
            public String serverName;

            public String maxOverdueCycle;
            public String serverUserVo;
            public String noCompleteFine;
            public String serverEnsureCashTime;
            public String serverEnsureCashStatus;
            public String bidEnsureCash;
            public String bidEnsurePayState;
            public String orderName;
            public String overduCycle;

            public String similarCount;
            public String bidEnsurePayTime;
            public String overduFine;
            public String overduMemo;
            public String serverNo;
            /**
             * Typed as a single String like most fields here, despite the list-like name.
             */
            public String ordersQuoteDetailVoList;
            public String overduPromise;

            public String commissionRate;
            public String noCompletePromise;
            public String quoteNo;
            public String totalQuoteCash;
            public String score;

            /**
             * sex and showPic are the only int fields in Data and read 0 when never set.
             */
            public int sex;

            public String bidEnsurePayTimeStr;

            public int showPic;
            public String quoteStatus;


        }
    }
}
