/*
 * Holds balance and withdrawal data for one account in private fields with getters and setters.
 * Several getters replace empty strings with defaults: "0.00" or "0" as display text, or 0 as a
 * number. They also swallow parse failures after printing the stack trace. getRate ties three of
 * them together: it parses the withdrawal rate and the free amount, then charges the rate only on
 * the part of a total above that free amount.
 */
package com.norvotia.c.client.mvp.bean;

import android.text.TextUtils;

public class BalanceInfoResponse extends BaseDataModleBean {


    /**
     * Starts null; getContent returns it as is, so callers must check it before use.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }


    public static class ContentBean   {

        private Object payPasssalt;
        private int bankCardNum;
        /**
         * withdrawRate has two readers: getWithdrawRate returns text, while getWithDrawRate parses
         * it to a float.
         */
        private String  withdrawRate;
        private String  withdrawMaxAmount;
        private String  vtAccount;
        private String  costAvail;

        public String getVtAccount() {
            return vtAccount;
        }

        public void setVtAccount(String vtAccount) {
            this.vtAccount = vtAccount;
        }

        private String costFreeze;
        private Object costRecharge;
        private String costFree;
        private String costTotal;
        private String costIn;
        private String costOut;

        /**
         * These Object-typed fields have no converting accessors; callers get back whatever object
         * was stored.
         */
        private Object userId;
        private Object quoteCount;
        private Object winBidCount;
        private Object serviceCount;
        private Object currentServiceCount;
        private Object revokeCount;
        private Object complainsCount;
        private Object concernCount;
        private Object currentQuote;

        /**
         * Returns "0.00" when costAvail is null or empty, so a display never shows a blank amount;
         * any other text passes through unchanged, numeric or not.
         */
        public String getCostAvail() {
            if (TextUtils.isEmpty(costAvail))
                return "0.00";
            else
                return costAvail;
        }

        public void setCostAvail(String costAvail) {
            this.costAvail = costAvail;
        }

        public String getCostFreeze() {
            return costFreeze;
        }

        public void setCostFreeze(String costFreeze) {
            this.costFreeze = costFreeze;
        }

        public Object getCostRecharge() {
            return costRecharge;
        }

        public void setCostRecharge(Object costRecharge) {
            this.costRecharge = costRecharge;
        }

        /**
         * Same "0.00" fallback as getCostAvail; getFreeAmountIntergerr reads the same field but
         * parses it.
         */
        public String getCostFree() {
            if (TextUtils.isEmpty(costFree))
                return "0.00";
            else
                return costFree;
        }

        public void setCostFree(String costFree) {
            this.costFree = costFree;
        }

        /**
         * No default here, unlike getCostFree: a missing costTotal comes back null.
         */
        public String getCostTotal() {
            return costTotal;
        }

        public void setCostTotal(String costTotal) {
            this.costTotal = costTotal;
        }

        public String getCostIn() {
            return costIn;
        }

        public void setCostIn(String costIn) {
            this.costIn = costIn;
        }

        public String getCostOut() {
            return costOut;
        }

        public void setCostOut(String costOut) {
            this.costOut = costOut;
        }


        private Object serverTranAllCash;

        public Object getPayPasssalt() {
            return payPasssalt;
        }

        public void setPayPasssalt(Object payPasssalt) {
            this.payPasssalt = payPasssalt;
        }

        public int getBankCardNum() {
            return bankCardNum;
        }

        public void setBankCardNum(int bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getQuoteCount() {
            return quoteCount;
        }

        public void setQuoteCount(Object quoteCount) {
            this.quoteCount = quoteCount;
        }

        public Object getWinBidCount() {
            return winBidCount;
        }

        public void setWinBidCount(Object winBidCount) {
            this.winBidCount = winBidCount;
        }

        public Object getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(Object serviceCount) {
            this.serviceCount = serviceCount;
        }

        public Object getCurrentServiceCount() {
            return currentServiceCount;
        }

        public void setCurrentServiceCount(Object currentServiceCount) {
            this.currentServiceCount = currentServiceCount;
        }

        public Object getRevokeCount() {
            return revokeCount;
        }

        public void setRevokeCount(Object revokeCount) {
            this.revokeCount = revokeCount;
        }

        public Object getComplainsCount() {
            return complainsCount;
        }

        public void setComplainsCount(Object complainsCount) {
            this.complainsCount = complainsCount;
        }

        public Object getConcernCount() {
            return concernCount;
        }

        public void setConcernCount(Object concernCount) {
            this.concernCount = concernCount;
        }

        public Object getCurrentQuote() {
            return currentQuote;
        }

        public void setCurrentQuote(Object currentQuote) {
            this.currentQuote = currentQuote;
        }

        public Object getServerTranAllCash() {
            return serverTranAllCash;
        }

        public void setServerTranAllCash(Object serverTranAllCash) {
            this.serverTranAllCash = serverTranAllCash;
        }

        /**
         * Text form of the rate with a "0.00" fallback; it differs only in capitalization from
         * getWithDrawRate, which returns a float.
         */
        public String getWithdrawRate() {
            if (TextUtils.isEmpty(withdrawRate))
                return "0.00";
            else
                return withdrawRate;
        }

        public void setWithdrawRate(String withdrawRate) {
            this.withdrawRate = withdrawRate;
        }

        /**
         * Parses withdrawRate as a float; null, empty or unparseable text all yield 0, so a bad
         * rate acts as a zero fee in getRate.
         */
        public float getWithDrawRate(){
            if (TextUtils.isEmpty(withdrawRate))
                return 0;
            else
                try {
                    return Float.valueOf(withdrawRate);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
        }

        /**
         * Fee for withdrawing totleAmount. A total at or below the free amount costs nothing;
         * above it, only the excess is charged. The rate is first truncated to whole
         * ten-thousandths through (int)(rate * 10000). Example: free amount 100, total 300, rate
         * 0.25 gives (300 - 100) * 2500 / 10000 = 50.
         */
        public double getRate(double totleAmount) {
            float withDrawRate = getWithDrawRate();
            double freeAmount = getFreeAmountIntergerr();
            if (totleAmount <= freeAmount) {
                return 0;
            }
            return (totleAmount - freeAmount) * (int) (withDrawRate * 10000) / 10000;
        }

        /**
         * Returns "0" rather than "0.00" on empty input, unlike the other text getters here.
         */
        public String getWithdrawMaxAmount() {
            if (TextUtils.isEmpty(withdrawMaxAmount))
                return "0";
            else
                return withdrawMaxAmount;
        }

        /**
         * Numeric form of withdrawMaxAmount; empty or unparseable text gives 0.0 after printing
         * the stack trace.
         */
        public double getWithdrawMaxAmountDouble() {
            if (TextUtils.isEmpty(withdrawMaxAmount))
                return 0.00;
            else
                try {
                    return Double.parseDouble(withdrawMaxAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0.00;
                }
        }

        /**
         * Parses costFree and drops the fraction by casting to int before widening back to float,
         * so "150.75" gives 150.0; empty or bad text gives 0. getRate uses this value as its free
         * threshold.
         */
        public float getFreeAmountIntergerr() {
            if (TextUtils.isEmpty(costFree))
                return 0;
            else
                try {
                    return (int) Float.parseFloat(costFree);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
        }

        public void setWithdrawMaxAmount(String withdrawMaxAmount) {
            this.withdrawMaxAmount = withdrawMaxAmount;
        }




    }
}
