/*
 * Plain data holder. The outer class keeps a string code, a string msg and one nested ContentBean,
 * and ContentBean keeps a flat set of string, int and double fields. Nothing in either class
 * computes or checks a value: each getter returns the field as last stored and each setter
 * overwrites it, so any validation or formatting has to happen in the code that fills or reads the
 * object. Fields that are never set keep Java defaults: null for the strings and content, 0 for
 * int and 0.0 for double.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

/**
 * Declares only three fields and their accessors. getContent returns null until setContent has
 * been called, so callers must check it before reading nested fields.
 */
public class UserMoneyInfoBean  extends BaseJsonEntity{

    private String code;
    private ContentBean content;
    private String msg;

    /**
     * code is a String rather than a number, so comparing it against a status value needs equals,
     * not ==.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested class, so it can be created without an outer instance and holds no link back
     * to the UserMoneyInfoBean that contains it.
     */
    public static class ContentBean {

        private String accountNo;
        private int bankCardNum;
        private int concernCount;
        /**
         * The cost fields are double, which is binary floating point. A value such as 0.1 is
         * stored only approximately, so a sum of several of them can differ from the exact decimal
         * total in the last digits.
         */
        private double costAvail;
        private double costFree;
        private double costFreeze;
        private double costFreezeWithdraw;
        private double costIn;
        private double costOut;
        private double costTotal;
        private int currentQuote;
        private int currentServiceCount;
        private String payPasssalt;
        /**
         * serverTranAllCash is an int, unlike the double cost fields, so it holds whole numbers
         * only, within the int range.
         */
        private int serverTranAllCash;
        private int winBidCount;
        private double withdrawMaxAmount;
        private double withdrawRate;

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public int getBankCardNum() {
            return bankCardNum;
        }

        public void setBankCardNum(int bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public int getConcernCount() {
            return concernCount;
        }

        public void setConcernCount(int concernCount) {
            this.concernCount = concernCount;
        }

        public double getCostAvail() {
            return costAvail;
        }

        public void setCostAvail(double costAvail) {
            this.costAvail = costAvail;
        }

        public double getCostFree() {
            return costFree;
        }

        public void setCostFree(double costFree) {
            this.costFree = costFree;
        }

        public double getCostFreeze() {
            return costFreeze;
        }

        public void setCostFreeze(double costFreeze) {
            this.costFreeze = costFreeze;
        }

        public double getCostFreezeWithdraw() {
            return costFreezeWithdraw;
        }

        public void setCostFreezeWithdraw(double costFreezeWithdraw) {
            this.costFreezeWithdraw = costFreezeWithdraw;
        }

        public double getCostIn() {
            return costIn;
        }

        public void setCostIn(double costIn) {
            this.costIn = costIn;
        }

        public double getCostOut() {
            return costOut;
        }

        public void setCostOut(double costOut) {
            this.costOut = costOut;
        }

        public double getCostTotal() {
            return costTotal;
        }

        public void setCostTotal(double costTotal) {
            this.costTotal = costTotal;
        }

        public int getCurrentQuote() {
            return currentQuote;
        }

        public void setCurrentQuote(int currentQuote) {
            this.currentQuote = currentQuote;
        }

        public int getCurrentServiceCount() {
            return currentServiceCount;
        }

        public void setCurrentServiceCount(int currentServiceCount) {
            this.currentServiceCount = currentServiceCount;
        }

        public String getPayPasssalt() {
            return payPasssalt;
        }

        public void setPayPasssalt(String payPasssalt) {
            this.payPasssalt = payPasssalt;
        }

        public int getServerTranAllCash() {
            return serverTranAllCash;
        }

        public void setServerTranAllCash(int serverTranAllCash) {
            this.serverTranAllCash = serverTranAllCash;
        }

        public int getWinBidCount() {
            return winBidCount;
        }

        public void setWinBidCount(int winBidCount) {
            this.winBidCount = winBidCount;
        }

        public double getWithdrawMaxAmount() {
            return withdrawMaxAmount;
        }

        public void setWithdrawMaxAmount(double withdrawMaxAmount) {
            this.withdrawMaxAmount = withdrawMaxAmount;
        }

        public double getWithdrawRate() {
            return withdrawRate;
        }

        public void setWithdrawRate(double withdrawRate) {
            this.withdrawRate = withdrawRate;
        }
    }
}
