/*
 * Holds one order's detail record as a tree of plain beans. The outer object adds a single
 * ContentBean, which carries order-level numbers, amounts and memo strings, one
 * ServerInfo4CustomerCenterBean, and a list of QuoteDetail4CustomerCentersBean. Each of those
 * holds its own list of QuoteFee4CustomerCentersBean. All access goes through getter and setter
 * pairs that store and return values as given, so nested objects and lists come back as the same
 * references that were set, or null if never set. getScore is the only getter that alters a value:
 * it turns a null score into "0". No method depends on call order or on another method's state.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Adds only content to what BaseDataModleBean holds. getContent returns null until setContent is
 * called, so code reading nested fields must check it first.
 */
public class GkOderDetailBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Order-level part of the record. Money values are doubles and statuses are int codes, and
     * this class defines no meaning for any code value.
     */
    public static class ContentBean {

        private String orderNo;
        private String serverNo;
        /**
         * Primitive fields such as this one read as 0 or 0.0 when never set, so a zero cannot be
         * told apart from a missing value; only the object-typed fields stay null.
         */
        private double bidEnsureCash;
        private int bidEnsurePayState;
        private String bidEnsurePayTime;
        private double serverEnsureCash;
        private int serverEnsureCashStatus;
        /**
         * Typed as Object, unlike the String bidEnsurePayTime, so whatever value is set is kept
         * without conversion; check its runtime type before casting it.
         */
        private Object serverEnsureCashTime;
        /**
         * An int, not a boolean, so any integer code can be stored here; nothing in this class
         * limits it to 0 and 1.
         */
        private int isPayOnce;
        private int completeDays;
        /**
         * overduFine, overduCycle and overduMemo are stored as given; no fine is computed from
         * them in this class.
         */
        private double overduFine;
        private int overduCycle;
        private String overduMemo;
        private String quoteNo;
        private double totalQuoteCash;
        private double deposit;
        /**
         * Kept as a String rather than a number; see getScore for how a null value is reported.
         */
        private String score;
        private String requirementRemarks;
        private ServerInfo4CustomerCenterBean serverInfo4CustomerCenter;
        private List<String> productCategorys;
        private List<QuoteDetail4CustomerCentersBean> quoteDetail4CustomerCenters;

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        /**
         * Replaces only null with "0" and leaves the field itself untouched. For example,
         * setScore(null) then getScore() gives "0", and setScore("4.5") gives "4.5". An empty
         * string is returned as "" because it is not null.
         */
        public String getScore() {
            if (score==null)
                return "0";
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getServerNo() {
            return serverNo;
        }

        public void setServerNo(String serverNo) {
            this.serverNo = serverNo;
        }


        /**
         * Returns the stored list itself, not a copy, so changes made through the result change
         * this bean.
         */
        public List<String> getProductCategorys() {
            return productCategorys;
        }

        public String getRequirementRemarks() {
            return requirementRemarks;
        }

        public void setRequirementRemarks(String requirementRemarks) {
            this.requirementRemarks = requirementRemarks;
        }

        public void setProductCategorys(List<String> productCategorys) {
            this.productCategorys = productCategorys;
        }

        public String getQuoteNo() {
            return quoteNo;
        }

        public void setQuoteNo(String quoteNo) {
            this.quoteNo = quoteNo;
        }

        public double getTotalQuoteCash() {
            return totalQuoteCash;
        }

        public void setTotalQuoteCash(double totalQuoteCash) {
            this.totalQuoteCash = totalQuoteCash;
        }

        public double getBidEnsureCash() {
            return bidEnsureCash;
        }

        public void setBidEnsureCash(double bidEnsureCash) {
            this.bidEnsureCash = bidEnsureCash;
        }

        public int getBidEnsurePayState() {
            return bidEnsurePayState;
        }

        public void setBidEnsurePayState(int bidEnsurePayState) {
            this.bidEnsurePayState = bidEnsurePayState;
        }

        public String getBidEnsurePayTime() {
            return bidEnsurePayTime;
        }

        public void setBidEnsurePayTime(String bidEnsurePayTime) {
            this.bidEnsurePayTime = bidEnsurePayTime;
        }

        public double getServerEnsureCash() {
            return serverEnsureCash;
        }

        public void setServerEnsureCash(double serverEnsureCash) {
            this.serverEnsureCash = serverEnsureCash;
        }

        public int getServerEnsureCashStatus() {
            return serverEnsureCashStatus;
        }

        public void setServerEnsureCashStatus(int serverEnsureCashStatus) {
            this.serverEnsureCashStatus = serverEnsureCashStatus;
        }

        public Object getServerEnsureCashTime() {
            return serverEnsureCashTime;
        }

        public void setServerEnsureCashTime(Object serverEnsureCashTime) {
            this.serverEnsureCashTime = serverEnsureCashTime;
        }

        public int getIsPayOnce() {
            return isPayOnce;
        }

        public void setIsPayOnce(int isPayOnce) {
            this.isPayOnce = isPayOnce;
        }

        public int getCompleteDays() {
            return completeDays;
        }

        public void setCompleteDays(int completeDays) {
            this.completeDays = completeDays;
        }

        public double getOverduFine() {
            return overduFine;
        }

        public void setOverduFine(double overduFine) {
            this.overduFine = overduFine;
        }

        public int getOverduCycle() {
            return overduCycle;
        }

        public void setOverduCycle(int overduCycle) {
            this.overduCycle = overduCycle;
        }

        public String getOverduMemo() {
            return overduMemo;
        }

        public void setOverduMemo(String overduMemo) {
            this.overduMemo = overduMemo;
        }

        /**
         * Returns null when no server info was set, so callers reading nested values such as
         * getUserName need a null check first.
         */
        public ServerInfo4CustomerCenterBean getServerInfo4CustomerCenter() {
            return serverInfo4CustomerCenter;
        }

        public void setServerInfo4CustomerCenter(ServerInfo4CustomerCenterBean serverInfo4CustomerCenter) {
            this.serverInfo4CustomerCenter = serverInfo4CustomerCenter;
        }

        /**
         * Returns the list passed to setQuoteDetail4CustomerCenters as is, or null if none was
         * set. An empty list and a missing one are distinct results.
         */
        public List<QuoteDetail4CustomerCentersBean> getQuoteDetail4CustomerCenters() {
            return quoteDetail4CustomerCenters;
        }

        public void setQuoteDetail4CustomerCenters(List<QuoteDetail4CustomerCentersBean> quoteDetail4CustomerCenters) {
            this.quoteDetail4CustomerCenters = quoteDetail4CustomerCenters;
        }

        /**
         * Describes one person attached to the order. sex, jobTime and showPic are int codes, and
         * none of the values is checked or converted here.
         */
        public static class ServerInfo4CustomerCenterBean {

            private String userName;
            private int sex;
            private String headPic;
            private String phone;
            private int jobTime;
            private String introduce;
            private int showPic;
            private String userLevelName;
            private boolean desensitization;

            /**
             * Uses the is prefix because the field is a primitive boolean, which reads false when
             * never set.
             */
            public boolean isDesensitization() {
                return desensitization;
            }

            public void setDesensitization(boolean desensitization) {
                this.desensitization = desensitization;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getJobTime() {
                return jobTime;
            }

            public void setJobTime(int jobTime) {
                this.jobTime = jobTime;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public int getShowPic() {
                return showPic;
            }

            public void setShowPic(int showPic) {
                this.showPic = showPic;
            }

            public String getUserLevelName() {
                return userLevelName;
            }

            public void setUserLevelName(String userLevelName) {
                this.userLevelName = userLevelName;
            }
        }

        /**
         * One quoted line of the order, with its fees in quoteFee4CustomerCenters. Each fee
         * repeats a quoteDetailNo that nothing here checks against this bean's own.
         */
        public static class QuoteDetail4CustomerCentersBean {

            private String quoteDetailNo;
            private String detailNo;
            private String productNo;
            private String productName;
            /**
             * Object-typed like serverEnsureCashTime, so the stored value keeps whatever runtime
             * type it was given.
             */
            private Object quoteContent;
            private List<QuoteFee4CustomerCentersBean> quoteFee4CustomerCenters;

            public String getQuoteDetailNo() {
                return quoteDetailNo;
            }

            public void setQuoteDetailNo(String quoteDetailNo) {
                this.quoteDetailNo = quoteDetailNo;
            }

            public String getDetailNo() {
                return detailNo;
            }

            public void setDetailNo(String detailNo) {
                this.detailNo = detailNo;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public Object getQuoteContent() {
                return quoteContent;
            }

            public void setQuoteContent(Object quoteContent) {
                this.quoteContent = quoteContent;
            }

            /**
             * Callers summing fees iterate this list. It is the stored reference, so it may be
             * null, and edits to it change this bean.
             */
            public List<QuoteFee4CustomerCentersBean> getQuoteFee4CustomerCenters() {
                return quoteFee4CustomerCenters;
            }

            public void setQuoteFee4CustomerCenters(List<QuoteFee4CustomerCentersBean> quoteFee4CustomerCenters) {
                this.quoteFee4CustomerCenters = quoteFee4CustomerCenters;
            }

            /**
             * A single fee entry. price and unitValue are kept as separate doubles and nothing
             * here multiplies them, so any line total is left to the caller.
             */
            public static class QuoteFee4CustomerCentersBean {

                private String chargeName;
                private double price;
                private String unit;
                private String feeDesc;
                private String feeNo;
                /**
                 * Repeats the owning detail's number. The two are set independently, so they agree
                 * only if whoever fills the beans makes them agree.
                 */
                private String quoteDetailNo;
                private double unitValue;

                public double getUnitValue() {
                    return unitValue;
                }

                public void setUnitValue(double unitValue) {
                    this.unitValue = unitValue;
                }

                public String getFeeNo() {
                    return feeNo;
                }

                public void setFeeNo(String feeNo) {
                    this.feeNo = feeNo;
                }

                public String getQuoteDetailNo() {
                    return quoteDetailNo;
                }

                public void setQuoteDetailNo(String quoteDetailNo) {
                    this.quoteDetailNo = quoteDetailNo;
                }

                public String getChargeName() {
                    return chargeName;
                }

                public void setChargeName(String chargeName) {
                    this.chargeName = chargeName;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getFeeDesc() {
                    return feeDesc;
                }

                public void setFeeDesc(String feeDesc) {
                    this.feeDesc = feeDesc;
                }
            }
        }
    }
}
