/*
 * Holds a page of order entries with an int totle. Each entry mixes strings with the ints
 * bidderCount, orderKind and isChosen, and with the booleans userCare and isExpend, which start
 * false.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class FollowBean extends BaseDataModleBean {

    public Content content;

    public static class Content {
        public List<Data> data;
        public int totle;


        public static class Data {
            public String orderNo;
            public String orderName;
            public String enterpriseName;
            public String enterpriseDate;
            public String orderBeginTime;
            public String dealAddress;
            public String tenderDeadline;
            public String deposit;
            public String orderMemo;
            public int bidderCount;
            /**
             * followCount is a string, while bidderCount above is an int.
             */
            public String followCount;
            public boolean userCare;//是否關注 默認false
            public String orderStatus;
            public int orderKind;
            public int isChosen;
            public boolean isExpend;
        }
    }
}
