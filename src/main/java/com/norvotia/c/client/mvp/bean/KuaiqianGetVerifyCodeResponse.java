/*
 * Carries bank details in one content object: a bank code, a bank name, a bank token and an
 * external reference number. All four are Strings read only through getters.
 */
package com.norvotia.c.client.mvp.bean;

public class KuaiqianGetVerifyCodeResponse extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String bankCode;
        private String bankName;
        private String bankToken;
        private String externalRefNumber;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankToken() {
            return bankToken;
        }

        public String getExternalRefNumber() {
            return externalRefNumber;
        }
    }
}
