/*
 * Holds one content record of service details in private fields whose getters and setters add no
 * defaults or checks. The times are long values despite their Str suffix, the counts and day
 * figures are strings, and sex and showPic are ints.
 */
package com.norvotia.c.client.mvp.bean;

public class BidServiceBean extends BaseDataModleBean {


    /**
     * Starts null; getContent hands it back unchanged, so callers must check it.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private String serverNo;
        private String serverName;
        /**
         * The three TimeStr fields are longs, not text; this class does no date formatting.
         */
        private long winBidTimeStr;
        private long serverStartTimeStr;
        private long serverEndTimeStr;
        /**
         * completeDays and actualCompleteDays are strings, so comparing them as numbers needs
         * parsing by the caller.
         */
        private String completeDays;
        private String actualCompleteDays;
        /**
         * score and the three counts below are strings with no empty-value default, unlike the
         * getters in BalanceInfoResponse.
         */
        private String score;
        private String quoteCount;
        private String winBidCount;
        private String serviceCount;
        /**
         * sex and showPic are raw ints; this class gives no meaning to their values.
         */
        private int sex;
        private String headPic;
        private int showPic;
        /**
         * A primitive boolean, so it reads false until set to true.
         */
        private boolean sensitive;

        public String getServerNo() {
            return serverNo;
        }

        public void setServerNo(String serverNo) {
            this.serverNo = serverNo;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        /**
         * The four overdu fields are declared mid-class but are ordinary private strings like the
         * rest.
         */
        private String overduFine;
        private String overduCycle;
        private String overduMemo;
        private String overduPromise;

        public String getOverduFine() {
            return overduFine;
        }

        public void setOverduFine(String overduFine) {
            this.overduFine = overduFine;
        }

        public String getOverduCycle() {
            return overduCycle;
        }

        public void setOverduCycle(String overduCycle) {
            this.overduCycle = overduCycle;
        }

        public String getOverduMemo() {
            return overduMemo;
        }

        public void setOverduMemo(String overduMemo) {
            this.overduMemo = overduMemo;
        }

        public String getOverduPromise() {
            return overduPromise;
        }

        public void setOverduPromise(String overduPromise) {
            this.overduPromise = overduPromise;
        }

        /**
         * Returns the raw long as stored; a field that was never set reads 0.
         */
        public long getWinBidTimeStr() {
            return winBidTimeStr;
        }

        public void setWinBidTimeStr(long winBidTimeStr) {
            this.winBidTimeStr = winBidTimeStr;
        }

        public long getServerStartTimeStr() {
            return serverStartTimeStr;
        }

        public void setServerStartTimeStr(long serverStartTimeStr) {
            this.serverStartTimeStr = serverStartTimeStr;
        }

        public long getServerEndTimeStr() {
            return serverEndTimeStr;
        }

        public void setServerEndTimeStr(long serverEndTimeStr) {
            this.serverEndTimeStr = serverEndTimeStr;
        }

        public String getCompleteDays() {
            return completeDays;
        }

        public void setCompleteDays(String completeDays) {
            this.completeDays = completeDays;
        }

        public String getActualCompleteDays() {
            return actualCompleteDays;
        }

        public void setActualCompleteDays(String actualCompleteDays) {
            this.actualCompleteDays = actualCompleteDays;
        }

        /**
         * Returned as stored, possibly null.
         */
        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getQuoteCount() {
            return quoteCount;
        }

        public void setQuoteCount(String quoteCount) {
            this.quoteCount = quoteCount;
        }

        public String getWinBidCount() {
            return winBidCount;
        }

        public void setWinBidCount(String winBidCount) {
            this.winBidCount = winBidCount;
        }

        public String getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(String serviceCount) {
            this.serviceCount = serviceCount;
        }

        /**
         * Raw int; a field that was never set reads 0.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getShowPic() {
            return showPic;
        }

        public void setShowPic(int showPic) {
            this.showPic = showPic;
        }

        /**
         * The boolean getter uses the is prefix, the usual bean naming, instead of get.
         */
        public boolean isSensitive() {
            return sensitive;
        }

        public void setSensitive(boolean sensitive) {
            this.sensitive = sensitive;
        }
    }
}
