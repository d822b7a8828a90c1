/*
 * Response model whose content is a public list of bank card entries. Each entry is Serializable
 * and holds name, type, id, logo URL and bankCardPWD strings, read through getters.
 */
package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class BankCardResponseBean extends BaseDataModleBean {

    /**
     * content is a public field rather than sitting behind a getter like the other response beans.
     */
    public List<BankCardBean> content;

    public static class BankCardBean implements Serializable {

        private String bankName;
        private String bankCardPWD;
        private String bankType;
        private String id;
        private String bankLogoUrl;

        public String getBankName() {
            return bankName;
        }

        public String getBankCardPWD() {
            return bankCardPWD;
        }

        public String getBankType() {
            return bankType;
        }

        public String getId() {
            return id;
        }

        public String getBankLogoUrl() {
            return bankLogoUrl;
        }
    }
}
