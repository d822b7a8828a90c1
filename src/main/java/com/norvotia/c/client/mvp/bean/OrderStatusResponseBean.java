/*
 * Carries the server's answer about where one order stands. It includes identifiers for the order,
 * its quote and its work record, a series of milestone times, payment states, and three status
 * codes, each paired with a message. Every milestone has two String fields, a raw time and a *Str
 * companion, stored independently. Nothing here converts between them or checks that they agree.
 * No getter substitutes a default for null, and the int states read 0 when the server omits them.
 */
package com.norvotia.c.client.mvp.bean;

public class OrderStatusResponseBean extends BaseDataModleBean {

    /**
     * Null until setContent is called, so callers must check it before reading any status field.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Flat holder for the status fields. Each field has a getter and setter that pass values
     * through unchanged.
     */
    public static class ContentBean {

        /**
         * Three separate identifiers. The bean keeps no rule tying them together, and any of them
         * may be null.
         */
        private String orderNo;
        private String quoteNo;
        private String workNo;
        /**
         * Each milestone time and its *Str companion are set separately, so updating one leaves
         * the other as it was.
         */
        private String bidEnsurePayTime;
        private String bidEnsurePayTimeStr;
        /**
         * The bid-guarantee payment state is the only state held as a String; the deposit, server
         * guarantee and full-cash states are ints. Comparisons must match the type: an equals
         * check here, but == against the int states.
         */
        private String bidEnsurePayState;
        private String winBidTime;
        private String winBidTimeStr;
        private String depositPayTime;
        private String depositPayTimeStr;
        /**
         * An int state, so a missing value reads as 0, the same as an explicit 0 from the server.
         */
        private int depositPayState;
        private String serverStartTime;
        private String serverStartTimeStr;
        private String acceptanceTime;
        private String acceptanceTimeStr;
        private String serverEnsureCashTime;
        private String serverEnsureCashTimeStr;
        private int serverEnsureCashStatus;
        private String serverEndTime;
        private String serverEndTimeStr;
        private String userAllCashTime;
        private String userAllCashTimeStr;
        private int userAllCashState;
        /**
         * Text, not a flag, stored apart from its chooseBidTime pair. Nothing here sets one when
         * the other changes.
         */
        private String chooseBid;
        private String chooseBidTime;
        private String chooseBidTimeStr;
        /**
         * Each of the three codes has a matching *Msg text. They are set independently, so the
         * text is not derived from the code and can disagree with it if only one is updated.
         */
        private int orderStatus;
        private String orderStatusMsg;
        private int quoteStatus;
        private String quoteStatusMsg;
        private int workStatus;
        private String workStatusMsg;

        /**
         * Plain pass-through accessors follow. None returns a default for null, unlike the
         * empty-string getters in OrderQuoteEditBean.
         */
        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getQuoteNo() {
            return quoteNo;
        }

        public void setQuoteNo(String quoteNo) {
            this.quoteNo = quoteNo;
        }

        public String getWorkNo() {
            return workNo;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        public String getBidEnsurePayTime() {
            return bidEnsurePayTime;
        }

        public void setBidEnsurePayTime(String bidEnsurePayTime) {
            this.bidEnsurePayTime = bidEnsurePayTime;
        }

        public String getBidEnsurePayTimeStr() {
            return bidEnsurePayTimeStr;
        }

        public void setBidEnsurePayTimeStr(String bidEnsurePayTimeStr) {
            this.bidEnsurePayTimeStr = bidEnsurePayTimeStr;
        }

        /**
         * Returns the String as stored, null if absent. Compare it with equals, since it is not an
         * int like the other states.
         */
        public String getBidEnsurePayState() {
            return bidEnsurePayState;
        }

        public void setBidEnsurePayState(String bidEnsurePayState) {
            this.bidEnsurePayState = bidEnsurePayState;
        }

        public String getWinBidTime() {
            return winBidTime;
        }

        public void setWinBidTime(String winBidTime) {
            this.winBidTime = winBidTime;
        }

        public String getWinBidTimeStr() {
            return winBidTimeStr;
        }

        public void setWinBidTimeStr(String winBidTimeStr) {
            this.winBidTimeStr = winBidTimeStr;
        }

        public String getDepositPayTime() {
            return depositPayTime;
        }

        public void setDepositPayTime(String depositPayTime) {
            this.depositPayTime = depositPayTime;
        }

        public String getDepositPayTimeStr() {
            return depositPayTimeStr;
        }

        public void setDepositPayTimeStr(String depositPayTimeStr) {
            this.depositPayTimeStr = depositPayTimeStr;
        }

        /**
         * Returns 0 when the server sent no value.
         */
        public int getDepositPayState() {
            return depositPayState;
        }

        public void setDepositPayState(int depositPayState) {
            this.depositPayState = depositPayState;
        }

        public String getServerStartTime() {
            return serverStartTime;
        }

        public void setServerStartTime(String serverStartTime) {
            this.serverStartTime = serverStartTime;
        }

        public String getServerStartTimeStr() {
            return serverStartTimeStr;
        }

        public void setServerStartTimeStr(String serverStartTimeStr) {
            this.serverStartTimeStr = serverStartTimeStr;
        }

        public String getAcceptanceTime() {
            return acceptanceTime;
        }

        public void setAcceptanceTime(String acceptanceTime) {
            this.acceptanceTime = acceptanceTime;
        }

        public String getAcceptanceTimeStr() {
            return acceptanceTimeStr;
        }

        public void setAcceptanceTimeStr(String acceptanceTimeStr) {
            this.acceptanceTimeStr = acceptanceTimeStr;
        }

        public String getServerEnsureCashTime() {
            return serverEnsureCashTime;
        }

        public void setServerEnsureCashTime(String serverEnsureCashTime) {
            this.serverEnsureCashTime = serverEnsureCashTime;
        }

        public String getServerEnsureCashTimeStr() {
            return serverEnsureCashTimeStr;
        }

        public void setServerEnsureCashTimeStr(String serverEnsureCashTimeStr) {
            this.serverEnsureCashTimeStr = serverEnsureCashTimeStr;
        }

        public int getServerEnsureCashStatus() {
            return serverEnsureCashStatus;
        }

        public void setServerEnsureCashStatus(int serverEnsureCashStatus) {
            this.serverEnsureCashStatus = serverEnsureCashStatus;
        }

        public String getServerEndTime() {
            return serverEndTime;
        }

        public void setServerEndTime(String serverEndTime) {
            this.serverEndTime = serverEndTime;
        }

        public String getServerEndTimeStr() {
            return serverEndTimeStr;
        }

        public void setServerEndTimeStr(String serverEndTimeStr) {
            this.serverEndTimeStr = serverEndTimeStr;
        }

        public String getUserAllCashTime() {
            return userAllCashTime;
        }

        public void setUserAllCashTime(String userAllCashTime) {
            this.userAllCashTime = userAllCashTime;
        }

        public String getUserAllCashTimeStr() {
            return userAllCashTimeStr;
        }

        public void setUserAllCashTimeStr(String userAllCashTimeStr) {
            this.userAllCashTimeStr = userAllCashTimeStr;
        }

        public int getUserAllCashState() {
            return userAllCashState;
        }

        public void setUserAllCashState(int userAllCashState) {
            this.userAllCashState = userAllCashState;
        }

        public String getChooseBid() {
            return chooseBid;
        }

        public void setChooseBid(String chooseBid) {
            this.chooseBid = chooseBid;
        }

        public String getChooseBidTime() {
            return chooseBidTime;
        }

        public void setChooseBidTime(String chooseBidTime) {
            this.chooseBidTime = chooseBidTime;
        }

        public String getChooseBidTimeStr() {
            return chooseBidTimeStr;
        }

        public void setChooseBidTimeStr(String chooseBidTimeStr) {
            this.chooseBidTimeStr = chooseBidTimeStr;
        }

        /**
         * Returns the raw code. Use getOrderStatusMsg for display text, because this bean does not
         * map codes to text.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusMsg() {
            return orderStatusMsg;
        }

        public void setOrderStatusMsg(String orderStatusMsg) {
            this.orderStatusMsg = orderStatusMsg;
        }

        public int getQuoteStatus() {
            return quoteStatus;
        }

        public void setQuoteStatus(int quoteStatus) {
            this.quoteStatus = quoteStatus;
        }

        public String getQuoteStatusMsg() {
            return quoteStatusMsg;
        }

        public void setQuoteStatusMsg(String quoteStatusMsg) {
            this.quoteStatusMsg = quoteStatusMsg;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        /**
         * Like every other accessor here, it returns null when no message was set.
         */
        public String getWorkStatusMsg() {
            return workStatusMsg;
        }

        public void setWorkStatusMsg(String workStatusMsg) {
            this.workStatusMsg = workStatusMsg;
        }
    }
}
