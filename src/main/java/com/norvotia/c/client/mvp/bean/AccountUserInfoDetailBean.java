/*
 * Carries one enterprise record in a private ContentBean, reached through getContent and
 * setContent. ContentBean pairs each field with a getter and setter. Most String getters turn a
 * null field into an empty string, so display code can use them without null checks. The int
 * fields read as 0 when never set.
 */
package com.norvotia.c.client.mvp.bean;

/**
 * //账号企业信息
 */

public class AccountUserInfoDetailBean extends BaseDataModleBean {

    /**
     * May be null; getContent hands it back without any substitution.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        //id 企业信息主键
        private int id;
        //credit_code 社会征信/信用代码
        private String creditCode;
        //  companyName	企业名称
        private String companyName;
        //  company_type 企业类型
        private String companyType;
        //  company_scale	企业规模
        private String companyScale;
        // reg_capital	注册资本
        private String regCapital;
        // reg_date注册日期
        private String regDate;
        // reg_addr	注册地址
        private String regAddr;
        // lp_name 法人代表姓名
        private String lpName;
        // lp_card_no	法人代表证号
        private String lpCardNo;

        /**
         * Returns "" instead of null, so an unset card number reads as an empty string rather than
         * failing on string calls.
         */
        public String getLpCardNo() {
            return lpCardNo == null ? "" : lpCardNo;
        }

        public void setLpCardNo(String lpCardNo) {
            this.lpCardNo = lpCardNo;
        }

        //authStatus	审核状态
        private int authStatus;
        //dataStatus	状态
        private int dataStatus;
        /**
         * Plain int with no accompanying comment, reading 0 when never set, like the other int
         * fields.
         */
        private int isDefault;

        /**
         * Returns 0 when never set, and callers cannot tell that apart from a status that really
         * is 0.
         */
        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        /**
         * The key is a primitive int, so an unset record reports id 0 rather than null.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreditCode() {
            return creditCode == null ? "" : creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        /**
         * Unlike the other String getters here, this returns companyName unchanged, so it yields
         * null when unset and callers must guard against that.
         */
        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyType() {
            return companyType == null ? "" : companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getCompanyScale() {
            return companyScale == null ? "" : companyScale;
        }

        public void setCompanyScale(String companyScale) {
            this.companyScale = companyScale;
        }

        /**
         * Same rule as authStatus: 0 stands for both "never set" and a stored 0.
         */
        public int getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(int dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getRegCapital() {
            return regCapital == null ? "" : regCapital;
        }

        public void setRegCapital(String regCapital) {
            this.regCapital = regCapital;
        }

        public String getRegDate() {
            return regDate == null ? "" : regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getRegAddr() {
            return regAddr == null ? "" : regAddr;
        }

        public void setRegAddr(String regAddr) {
            this.regAddr = regAddr;
        }

        public String getLpName() {
            return lpName == null ? "" : lpName;
        }

        public void setLpName(String lpName) {
            this.lpName = lpName;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
