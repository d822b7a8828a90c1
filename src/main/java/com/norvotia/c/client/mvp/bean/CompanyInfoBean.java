/*
 * Response model for company registration details: content carries the social credit code, legal
 * name, registration type, capital, start date and address. Every field, including capital and
 * date, is a String, so any arithmetic or date handling falls to the caller.
 */
package com.norvotia.c.client.mvp.bean;

public class CompanyInfoBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String socialCreditCode;
        private String legalName;
        private String regType;
        private String regCapital;
        private String startDate;
        private String regAddress;

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getRegType() {
            return regType;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getRegAddress() {
            return regAddress;
        }
    }
}
