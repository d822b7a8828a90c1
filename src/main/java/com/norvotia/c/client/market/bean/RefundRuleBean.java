/*
 * Response with a msg string and a ContentBean of refund figures: actualAmount, finalRefundAmount
 * and two lists of name/amount pairs. Every amount is a String, so any sum or comparison has to
 * parse it. Nothing here derives finalRefundAmount from the detail lists.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class RefundRuleBean extends BaseJsonEntity {

    private ContentBean content;
    private String msg;

    public ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        private String actualAmount;
        private String finalRefundAmount;
        /**
         * The two detail classes have the same fields but are distinct types, so one list cannot
         * be assigned to the other. Check each list for null before iterating.
         */
        private List<ActualAmountDetailsBean> actualAmountDetails;
        private List<NoRefundAmountDetailsBean> noRefundAmountDetails;

        public String getActualAmount() {
            return actualAmount;
        }

        public String getFinalRefundAmount() {
            return finalRefundAmount;
        }

        public List<ActualAmountDetailsBean> getActualAmountDetails() {
            return actualAmountDetails;
        }

        public List<NoRefundAmountDetailsBean> getNoRefundAmountDetails() {
            return noRefundAmountDetails;
        }

        public static class ActualAmountDetailsBean {

            private String name;
            /**
             * The amount is kept as sent. Parsing it with BigDecimal rather than double keeps the
             * decimal digits exact when totals have to match.
             */
            private String amount;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }
        }

        public static class NoRefundAmountDetailsBean {

            private String name;
            private String amount;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
