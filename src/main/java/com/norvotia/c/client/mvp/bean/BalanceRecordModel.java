/*
 * Holds one page of balance records: a list of entries plus a total count.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class BalanceRecordModel extends BaseDataModleBean {


    public BalanceRecord content;


    public static class BalanceRecord {

        public List<Data> data;
        public int total;


        /**
         * Data is a non-static inner class, so creating one directly needs an enclosing
         * BalanceRecord instance.
         */
        public class Data {


            public int tradeMode;
            public String createTime;
            public String orderNo;

            public String remark;
            public String bussType;
            public String costRecord;
        }
    }
}
