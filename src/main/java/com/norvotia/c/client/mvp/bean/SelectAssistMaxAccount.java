package com.norvotia.c.client.mvp.bean;

/**
 * assistMaxAccount is an int, so the limit holds whole numbers only.
 */
public class SelectAssistMaxAccount extends BaseDataModleBean {

    /**
     * content : {"assistMaxAccount":999999,"closeDesc":"",
     * "orderNo":"47b6c0d80459482ab9dcae1c3f77f418","isAssistOpen":0}
     */

    public Content content;

    public static class Content {
        /**
         * assistMaxAccount : 999999
         * closeDesc :   closeDesc	关闭状态下的提示语	String
         * orderNo : 47b6c0d80459482ab9dcae1c3f77f418
         * isAssistOpen	int	开启了协助支付0,开启1
         */

        public int assistMaxAccount;
        public String closeDesc;
        public String orderNo;
        /**
         * Defaults to 0 when the key is absent.
         */
        public int isAssistOpen;
    }
}
