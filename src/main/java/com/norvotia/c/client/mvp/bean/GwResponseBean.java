/*
 * Holds a list of quote rows reached through getContent().getData(). Each DataBean joins details
 * of the one who quoted (name, head image, sex, score, number) with the quote itself (total, days
 * to finish, overdue terms, similar count). It also carries two deposits, each with its own
 * amount, state and pay-time fields. Every field is read-only through its getter; money amounts
 * are Strings, while statuses, days and counts are ints.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class GwResponseBean extends BaseDataModleBean {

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

            private String serverName;
            private String headPic;
            private int similarCount;
            /**
             * bidEnsurePayTimeStr2 and bidEnsurePayTimeStr are kept as two separate fields;
             * nothing here derives one from the other.
             */
            private String bidEnsurePayTimeStr2;
            private String totalQuoteCash;
            private int quoteStatus;
            private String serverNo;
            /**
             * showPic is a String here, whereas GoodServiceBean keeps its showPic field as an int.
             * Code written for one of the two cannot read the other without change.
             */
            private String showPic;
            /**
             * Each deposit amount is a String paired with an int field further down:
             * serverEnsureCash with serverEnsureCashStatus, and bidEnsureCash with
             * bidEnsurePayState.
             */
            private String serverEnsureCash;
            private String bidEnsureCash;
            private int completeDays;
            /**
             * overduCycle and overduFine are Strings, so any arithmetic with them needs parsing
             * first.
             */
            private String overduCycle;
            private String overduFine;
            private String bidEnsurePayTimeStr;
            private String score;
            private int serverEnsureCashStatus;
            private int bidEnsurePayState;
            private String quoteNo;
            private int sex;

            public String getServerName() {
                return serverName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public int getSimilarCount() {
                return similarCount;
            }

            public String getBidEnsurePayTimeStr2() {
                return bidEnsurePayTimeStr2;
            }

            public String getTotalQuoteCash() {
                return totalQuoteCash;
            }

            public int getQuoteStatus() {
                return quoteStatus;
            }

            public String getServerNo() {
                return serverNo;
            }

            public String getShowPic() {
                return showPic;
            }

            public String getServerEnsureCash() {
                return serverEnsureCash;
            }

            public String getBidEnsureCash() {
                return bidEnsureCash;
            }

            public int getCompleteDays() {
                return completeDays;
            }

            public String getOverduCycle() {
                return overduCycle;
            }

            public String getOverduFine() {
                return overduFine;
            }

            public String getBidEnsurePayTimeStr() {
                return bidEnsurePayTimeStr;
            }

            public String getScore() {
                return score;
            }

            public int getServerEnsureCashStatus() {
                return serverEnsureCashStatus;
            }

            public int getBidEnsurePayState() {
                return bidEnsurePayState;
            }

            public String getQuoteNo() {
                return quoteNo;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
