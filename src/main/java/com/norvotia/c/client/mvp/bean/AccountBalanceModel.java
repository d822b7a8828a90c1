/*
 * Holds account balance, frozen amounts, activity counts and setup flags in a nested Content
 * object. Every value is a String, so callers parse amounts and compare flag codes themselves.
 */
package com.norvotia.c.client.mvp.bean;

public class AccountBalanceModel extends BaseDataModleBean {
    /**
     * Null until assigned, since nothing here creates a Content, so readers check it before use.
     */
    public Content content;

    public static class Content {
        public String userId;
        public String costAvail;//可用余额
        public String costFree;
        public String costFreezeWd;
        public String costFreeze;//预约冻结
        public String vtAccount;//玉点

        public String serviceCount;//服务数量
        public String quoteCount;//询价数量
        public String winBidCount;//中标

        public String payPasssalt;//是否设置支付密码  1-未设置; 2-已设置
        public String bankCardNum;//是否绑定银行卡  0-未绑定; 1-绑定
        public String costTotal;
        public String costFreezeWithdraw;
        public String costIn;
        public String costOut;
        public String currentQuote;
        public String currentServiceCount;
        public String concernCount;
        public String complainsCount;
        public String revokeCount;
        public String serverTranAllCash;
    }
}
