/*
 * Holds the parsed order-detail payload for the customer side. An outer wrapper carries one
 * content record, which holds order identity, a status code, timestamps and integer flags. That
 * record also holds nested records for payment, bid, contacts, a delay request, business templates
 * and the winning quote. Nearly every member is a plain getter or setter that stores or returns
 * the reference it is given, so callers and the bean share the same lists and objects. The only
 * computed values live in ContentBean, where orderStatus selects both a countdown window and
 * whether a formatted deposit is produced. A few string getters swap null or empty values for
 * fixed defaults, so callers can show them without checks.
 */
package com.norvotia.c.client.mvp.bean;

import android.text.TextUtils;

import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

/**
 * Adds one field to the inherited base model. Until setContent is called, getContent returns null,
 * and nothing here builds a default instance.
 */
public class OrderDetailBean extends BaseDataModleBean {

    /**
     * Replaced as a whole by setContent; the reference is stored as given, not copied.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Flat order record plus the nested records hung off it. Setters store values without
     * validation. getCountDown and getRealMoney read orderStatus, createTime, chooseBidTime and
     * the paid-information record each time they are called, so their results follow any later
     * change to those fields.
     */
    public static class ContentBean {

        private String orderNo;
        private String orderName;
        /**
         * Status code that both derived getters switch on. Only 0, 10, 20 and 30 mean anything
         * within this class; any other value makes getCountDown return 0 and getRealMoney return
         * an empty string.
         */
        private int orderStatus;
        private int orderKind;
        /**
         * Must hold epoch milliseconds as decimal digits, because getCountDown passes it to
         * Long.parseLong. Any other text, including null, makes the countdown for statuses 0, 10
         * and 20 fall back to 0.
         */
        private String createTime;
        /**
         * Like the other time strings here except createTime and chooseBidTime, this is only
         * stored and returned. Nothing in this class parses it, so its format is whatever the
         * payload supplies.
         */
        private String depositPayTime;
        private String orderBeginTime;
        /**
         * Parsed the same way as createTime, but only for status 30, where it takes the place of
         * createTime as the start of the 24-hour countdown.
         */
        private String chooseBidTime;
        private String userAllCashTime;
        /**
         * Kept apart from WinBidQuoteInfo's field of the same name; nothing here keeps the two
         * equal.
         */
        private String serverStartTime;
        private String orderEndTime;
        /**
         * Read by getRealMoney for status 0. The other nested records below are only stored and
         * returned by this class.
         */
        private PaidInformation4CustomerCenterBean paidInformation4CustomerCenter;
        private BidInformation4CustomerCenterBean bidInformation4CustomerCenter;
        private OrderContacts4CustomerCenterBean orderContacts4CustomerCenter;
        /**
         * These integer flags are stored exactly as received. This class gives their values no
         * meaning and never reads them itself.
         */
        private int isEvaluate;
        private int isReceipt;
        private int ableReceipt;
        private int contractStatus;
        /**
         * Independent of bidInformation4CustomerCenter. No method here requires either record to
         * be present for any status.
         */
        private WinBidQuoteInfo winBidQuoteInfo;
        private OdrDelayServiceApplyBean odrDelayServiceApply;
        /**
         * Top of a three-level tree: each business entry holds templates, and each template holds
         * attribute records. The list may be null when the payload leaves it out. The getter
         * returns the same list instance, so a caller's edits are seen by the bean.
         */
        private List<OrderBusinessInfo4CustomerCentersBean> orderBusinessInfo4CustomerCenters;

        public int getAbleReceipt() {
            return ableReceipt;
        }

        public void setAbleReceipt(int ableReceipt) {
            this.ableReceipt = ableReceipt;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public int getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(int isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public int getIsReceipt() {
            return isReceipt;
        }

        public void setIsReceipt(int isReceipt) {
            this.isReceipt = isReceipt;
        }

        public OdrDelayServiceApplyBean getOdrDelayServiceApply() {
            return odrDelayServiceApply;
        }

        public void setOdrDelayServiceApply(OdrDelayServiceApplyBean odrDelayServiceApply) {
            this.odrDelayServiceApply = odrDelayServiceApply;
        }

        public WinBidQuoteInfo getWinBidQuoteInfo() {
            return winBidQuoteInfo;
        }

        public void setWinBidQuoteInfo(WinBidQuoteInfo winBidQuoteInfo) {
            this.winBidQuoteInfo = winBidQuoteInfo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;

        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getOrderKind() {
            return orderKind;
        }

        public void setOrderKind(int orderKind) {
            this.orderKind = orderKind;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDepositPayTime() {
            return depositPayTime;
        }

        public void setDepositPayTime(String depositPayTime) {
            this.depositPayTime = depositPayTime;
        }

        public String getOrderBeginTime() {
            return orderBeginTime;
        }

        public void setOrderBeginTime(String orderBeginTime) {
            this.orderBeginTime = orderBeginTime;
        }

        public String getChooseBidTime() {
            return chooseBidTime;
        }

        public void setChooseBidTime(String chooseBidTime) {
            this.chooseBidTime = chooseBidTime;
        }

        public String getUserAllCashTime() {
            return userAllCashTime;
        }

        public void setUserAllCashTime(String userAllCashTime) {
            this.userAllCashTime = userAllCashTime;
        }

        public String getServerStartTime() {
            return serverStartTime;
        }

        public void setServerStartTime(String serverStartTime) {
            this.serverStartTime = serverStartTime;
        }

        public String getOrderEndTime() {
            return orderEndTime;
        }

        public void setOrderEndTime(String orderEndTime) {
            this.orderEndTime = orderEndTime;
        }

        public PaidInformation4CustomerCenterBean getPaidInformation4CustomerCenter() {
            return paidInformation4CustomerCenter;
        }

        public void setPaidInformation4CustomerCenter(PaidInformation4CustomerCenterBean paidInformation4CustomerCenter) {
            this.paidInformation4CustomerCenter = paidInformation4CustomerCenter;
        }

        public BidInformation4CustomerCenterBean getBidInformation4CustomerCenter() {
            return bidInformation4CustomerCenter;
        }

        public void setBidInformation4CustomerCenter(BidInformation4CustomerCenterBean bidInformation4CustomerCenter) {
            this.bidInformation4CustomerCenter = bidInformation4CustomerCenter;
        }

        public OrderContacts4CustomerCenterBean getOrderContacts4CustomerCenter() {
            return orderContacts4CustomerCenter;
        }

        public void setOrderContacts4CustomerCenter(OrderContacts4CustomerCenterBean orderContacts4CustomerCenter) {
            this.orderContacts4CustomerCenter = orderContacts4CustomerCenter;
        }

        public List<OrderBusinessInfo4CustomerCentersBean> getOrderBusinessInfo4CustomerCenters() {
            return orderBusinessInfo4CustomerCenters;
        }

        public void setOrderBusinessInfo4CustomerCenters(List<OrderBusinessInfo4CustomerCentersBean> orderBusinessInfo4CustomerCenters) {
            this.orderBusinessInfo4CustomerCenters = orderBusinessInfo4CustomerCenters;
        }

        /**
         * Returns the milliseconds left in a fixed window that depends on the status, and 0 when
         * the window has passed, the status has none, or the start time fails to parse. Statuses
         * 10 and 20 use a 10-day window from createTime, and status 30 uses 24 hours from
         * chooseBidTime. The result is a duration, not a timestamp, so callers can feed it
         * straight to a countdown.
         */
        public long getCountDown() {
            // Read once, so the elapsed check and the remaining-time subtraction in a branch use
            // the same instant. A second read could make the two disagree by a few milliseconds.
            long currentTime = System.currentTimeMillis();
            // Both start at 0, but each branch overwrites its variable before use, and a parse
            // failure returns early. The zero is therefore never used as a real start time.
            long createTimeLong = 0L;
            long completeTimeLong = 0L;

            //创建时间起24小时内
            if (orderStatus == 0) {
                // Long.parseLong throws NumberFormatException for null, empty or non-numeric text,
                // for a decimal point, and for values beyond the long range. The catch turns all
                // of these into a result of 0 after printing the trace.
                try {
                    createTimeLong = Long.parseLong(createTime);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
                // 24 * 3600 * 1000 is int arithmetic giving 86,400,000, which fits in an int and
                // is widened to long for the comparison. The test is inclusive, so exactly 24
                // hours elapsed enters this branch and yields 0 from the next line rather than
                // from the else.
                if (currentTime - createTimeLong <= 24 * 3600 * 1000) {
                    // Example: created one hour ago, so the elapsed time is 3,600,000 and the
                    // result is 86,400,000 - 3,600,000 = 82,800,000 ms, about 23 hours. A
                    // createTime in the future also passes the check, because the difference is
                    // negative, and then the result is more than 24 hours.
                    return 24 * 3600 * 1000 + createTimeLong - currentTime;
                } else {
                    return 0;
                }
            }
            //创建时间起10天内
            if (orderStatus == 10 || orderStatus == 20) {
                // Statuses 10 and 20 share this branch. Each branch returns, so at most one of
                // them runs per call, and the status-0 branch above has already returned if it
                // applied.
                try {
                    createTimeLong = Long.parseLong(createTime);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
                // 10 * 24 * 3600 * 1000 is 864,000,000, below the int maximum of 2,147,483,647, so
                // the int product does not overflow. A window longer than about 24 days would
                // overflow in int arithmetic unless the constant became a long.
                if (currentTime - createTimeLong <= 10 * 24 * 3600 * 1000) {
                    // Example: created 3 days ago, elapsed 259,200,000 ms, so the result is
                    // 864,000,000 - 259,200,000 = 604,800,000 ms, exactly 7 days.
                    return 10 * 24 * 3600 * 1000 + createTimeLong - currentTime;
                } else {
                    return 0;
                }
            }
            //从选标时间开始算24小时
            if (orderStatus == 30) {
                // Only this branch reads chooseBidTime, and createTime plays no part for status
                // 30. completeTimeLong receives the parsed value, and a parse failure again gives
                // 0.
                try {
                    completeTimeLong = Long.parseLong(chooseBidTime);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
                // Same inclusive 24-hour test as status 0. Example: a bid chosen 30 minutes ago
                // gives 86,400,000 - 1,800,000 = 84,600,000 ms remaining.
                if (currentTime - completeTimeLong <= 24 * 3600 * 1000) {
                    return 24 * 3600 * 1000 + completeTimeLong - currentTime;
                } else {
                    return 0;
                }
            }

            // Reached for every status other than 0, 10, 20 and 30, where no countdown applies.
            return 0;
        }

        /**
         * Returns the deposit as text formatted by StringUtils.twoDecimals, but only while
         * orderStatus is 0. Every other status gets an empty string without touching the
         * paid-information record. For status 0 that record must be set, because it is
         * dereferenced without a null check.
         */
        public String getRealMoney() {
            String money = "";
            if (orderStatus == 0) {
                // The double is turned into text by Java's default conversion before
                // StringUtils.twoDecimals sees it. For example, 100 becomes "100.0" and 12,345,678 becomes
                // "1.2345678E7".
                money = "" + getPaidInformation4CustomerCenter().getDeposit();
                return StringUtils.twoDecimals(money);
            }
            // An empty string, not null, so string operations on the result need no null check.
            return "";
        }


        /**
         * Order money figures held as doubles, plus a per-business breakdown list. deposit here is
         * the value getRealMoney formats. No method here checks that the breakdown rows add up to
         * these totals.
         */
        public static class PaidInformation4CustomerCenterBean {

            /**
             * A primitive double, so a missing value reads as 0.0 rather than null, and
             * getRealMoney would then format a zero deposit.
             */
            private double deposit;
            private double paidAmount;
            private double conponFee;
            private double quoteTotalAmount;

            public double getQuoteTotalAmount() {
                return quoteTotalAmount;
            }

            private double payableAmount;
            /**
             * Breakdown rows, each with its own label and amounts. The list may be null, and the
             * getter returns the stored list itself.
             */
            private List<PaidInformationDetail4CustomerCentersBean> paidInformationDetail4CustomerCenters;

            public double getDeposit() {
                return deposit;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }

            public double getPayableAmount() {
                return payableAmount;
            }

            public void setPayableAmount(double payableAmount) {
                this.payableAmount = payableAmount;
            }

            public double getPaidAmount() {
                return paidAmount;
            }

            public void setPaidAmount(double paidAmount) {
                this.paidAmount = paidAmount;
            }

            public double getConponFee() {
                return conponFee;
            }

            public void setConponFee(double conponFee) {
                this.conponFee = conponFee;
            }

            public List<PaidInformationDetail4CustomerCentersBean> getPaidInformationDetail4CustomerCenters() {
                return paidInformationDetail4CustomerCenters;
            }

            public void setPaidInformationDetail4CustomerCenters(List<PaidInformationDetail4CustomerCentersBean> paidInformationDetail4CustomerCenters) {
                this.paidInformationDetail4CustomerCenters = paidInformationDetail4CustomerCenters;
            }

            /**
             * One breakdown row: a business label and its amounts. The amounts are binary doubles,
             * so values such as 0.1 are not exact, and any rounding for display is left to the
             * caller.
             */
            public static class PaidInformationDetail4CustomerCentersBean {

                private String bizName;
                private double totalAmount;
                private double deposit;
                private double paidAmount;
                private double conponFee;


                public String getBizName() {
                    return bizName;
                }

                public void setBizName(String bizName) {
                    this.bizName = bizName;
                }

                public double getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(double totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public double getDeposit() {
                    return deposit;
                }

                public void setDeposit(double deposit) {
                    this.deposit = deposit;
                }

                public double getConponFee() {
                    return conponFee;
                }

                public void setConponFee(double conponFee) {
                    this.conponFee = conponFee;
                }

                public double getPaidAmount() {
                    return paidAmount;
                }

                public void setPaidAmount(double paidAmount) {
                    this.paidAmount = paidAmount;
                }
            }
        }

        /**
         * Bid details for the order. Only the company name has a display default; address and memo
         * return null when unset.
         */
        public static class BidInformation4CustomerCenterBean {

            private String dealAddress;
            private String orderMemo;
            private String companyName;

            public String getCompanyName() {
                // Null and empty both map to a fixed placeholder text, so this getter never
                // returns null or an empty string. A whitespace-only name is not empty under
                // TextUtils.isEmpty and is returned as is.
                return TextUtils.isEmpty(companyName)?"暂无":companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDealAddress() {
                return dealAddress;
            }

            public void setDealAddress(String dealAddress) {
                this.dealAddress = dealAddress;
            }

            public String getOrderMemo() {
                return orderMemo;
            }

            public void setOrderMemo(String orderMemo) {
                this.orderMemo = orderMemo;
            }

        }

        /**
         * Contact record for the order. Only contactsPost is defaulted, so the other string
         * getters can return null. contactsSex is an int code that this class does not interpret.
         */
        public static class OrderContacts4CustomerCenterBean {

            private String contacts;
            private String contactsPost;
            private String contactsPhone;
            private int contactsSex;
            private String contactsAddr;

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getContactsPost() {
                // Null becomes an empty string, but an empty or blank value is returned unchanged.
                // This differs from getCompanyName and getScore, which also treat an empty string
                // as missing.
                return contactsPost == null ? "" : contactsPost;
            }

            public void setContactsPost(String contactsPost) {
                this.contactsPost = contactsPost;
            }

            public String getContactsPhone() {
                return contactsPhone;
            }

            public void setContactsPhone(String contactsPhone) {
                this.contactsPhone = contactsPhone;
            }

            public int getContactsSex() {
                return contactsSex;
            }

            public void setContactsSex(int contactsSex) {
                this.contactsSex = contactsSex;
            }

            public String getContactsAddr() {
                return contactsAddr;
            }

            public void setContactsAddr(String contactsAddr) {
                this.contactsAddr = contactsAddr;
            }
        }

        //服务延长申请内容
        public static class OdrDelayServiceApplyBean {
            /**
             * All four values are kept as strings, including the day counts. Nothing here parses
             * them, so any arithmetic is up to the caller, which must handle null and non-numeric
             * text.
             */
            private String delayReason;
            private String expandDays;
            private String originalDays;
            private String completeDays;


            public String getDelayReason() {
                return delayReason;
            }

            public void setDelayReason(String delayReason) {
                this.delayReason = delayReason;
            }

            public String getExpandDays() {
                return expandDays;
            }

            public void setExpandDays(String expandDays) {
                this.expandDays = expandDays;
            }

            public String getOriginalDays() {
                return originalDays;
            }

            public void setOriginalDays(String originalDays) {
                this.originalDays = originalDays;
            }

            public String getCompleteDays() {
                return completeDays;
            }

            public void setCompleteDays(String completeDays) {
                this.completeDays = completeDays;
            }
        }

        /**
         * One business entry of the order, identified by productNo, holding the templates filled
         * in for it.
         */
        public static class OrderBusinessInfo4CustomerCentersBean {

            private String productNo;
            private String productName;
            /**
             * May be null. Each template also carries its own productNo, which this class never
             * compares with the entry's productNo.
             */
            private List<OrdersTemplatesBean> ordersTemplates;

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


            public List<OrdersTemplatesBean> getOrdersTemplates() {
                return ordersTemplates;
            }

            public void setOrdersTemplates(List<OrdersTemplatesBean> ordersTemplates) {
                this.ordersTemplates = ordersTemplates;
            }

            /**
             * One template within a business entry, with its number, name, an index string and its
             * attribute list.
             */
            public static class OrdersTemplatesBean {

                private String productNo;
                private String templateNo;
                private String serviceTemplateName;
                /**
                 * Stored as text, and no method here sorts templates by it.
                 */
                private String serviceIndex;
                /**
                 * May be null; the getter and setter pass the same list reference through.
                 */
                private List<OrdersAttribute4CustomerCentersBean> ordersAttribute4CustomerCenters;

                public String getProductNo() {
                    return productNo;
                }

                public void setProductNo(String productNo) {
                    this.productNo = productNo;
                }

                public String getTemplateNo() {
                    return templateNo;
                }

                public void setTemplateNo(String templateNo) {
                    this.templateNo = templateNo;
                }

                public String getServiceTemplateName() {
                    return serviceTemplateName;
                }

                public void setServiceTemplateName(String serviceTemplateName) {
                    this.serviceTemplateName = serviceTemplateName;
                }

                public String getServiceIndex() {
                    return serviceIndex;
                }

                public void setServiceIndex(String serviceIndex) {
                    this.serviceIndex = serviceIndex;
                }


                public List<OrdersAttribute4CustomerCentersBean> getOrdersAttribute4CustomerCenters() {
                    return ordersAttribute4CustomerCenters;
                }

                public void setOrdersAttribute4CustomerCenters(List<OrdersAttribute4CustomerCentersBean> ordersAttribute4CustomerCenters) {
                    this.ordersAttribute4CustomerCenters = ordersAttribute4CustomerCenters;
                }

                /**
                 * One attribute of a template: number, name, value, a note in attributePs, and a
                 * templateNo of its own. The attribute list keeps the order it arrived in.
                 */
                public static class OrdersAttribute4CustomerCentersBean {

                    private String attributeNo;
                    private String attributeName;
                    private String attributeValue;
                    private String attributePs;
                    private String templateNo;
                    /**
                     * Int code kept as received; no logic here branches on it.
                     */
                    private int attributeSource;
                    /**
                     * An int, but nothing in this class sorts by it.
                     */
                    private int sortNo;

                    public String getAttributeNo() {
                        return attributeNo;
                    }

                    public void setAttributeNo(String attributeNo) {
                        this.attributeNo = attributeNo;
                    }

                    public String getAttributeName() {
                        return attributeName;
                    }

                    public void setAttributeName(String attributeName) {
                        this.attributeName = attributeName;
                    }

                    public String getAttributeValue() {
                        return attributeValue;
                    }

                    public void setAttributeValue(String attributeValue) {
                        this.attributeValue = attributeValue;
                    }

                    public int getSortNo() {
                        return sortNo;
                    }

                    public void setSortNo(int sortNo) {
                        this.sortNo = sortNo;
                    }

                    public int getAttributeSource() {
                        return attributeSource;
                    }

                    public void setAttributeSource(int attributeSource) {
                        this.attributeSource = attributeSource;
                    }

                    public String getAttributePs() {
                        return attributePs;
                    }

                    public void setAttributePs(String attributePs) {
                        this.attributePs = attributePs;
                    }

                    public String getTemplateNo() {
                        return templateNo;
                    }

                    public void setTemplateNo(String templateNo) {
                        this.templateNo = templateNo;
                    }
                }
            }
        }


        /**
         * The winning quote and its provider. Every field is a string, including amounts, states,
         * times and the score, so numeric use needs parsing. Only getScore supplies a default.
         */
        public static class WinBidQuoteInfo {

            private String serverNo;
            private String orderNo;
            private String actualCompleteDays;
            private String serverStartTime;
            private String quoteNo;
            /**
             * Cash amounts in this record are text, so comparing or summing them needs parsing,
             * and the caller must handle null or non-numeric values.
             */
            private String totalQuoteCash;
            private String bidEnsureCash;
            private String bidEnsurePayState;
            private String bidEnsurePayTime;
            private String serverEnsureCash;
            private String serverEnsureCashStatus;
            private String serverEnsureCashTime;
            private String isPayOnce;
            private String completeDays;
            private String overduFine;
            private String overduCycle;
            private String overduMemo;
            private String score;
            /**
             * Provider profile for the quote; it may be null when the payload leaves it out.
             */
            private ServerInfo4CustomerCenter serverInfo4CustomerCenter;
            /**
             * Quote lines, each with its own fee list, forming the second nested tree under the
             * content record.
             */
            private List<QuoteDetail4CustomerCenters> quoteDetail4CustomerCenters;

            public String getServerNo() {
                return serverNo;
            }

            public void setServerNo(String serverNo) {
                this.serverNo = serverNo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getActualCompleteDays() {
                return actualCompleteDays;
            }

            public void setActualCompleteDays(String actualCompleteDays) {
                this.actualCompleteDays = actualCompleteDays;
            }

            public String getServerStartTime() {
                return serverStartTime;
            }

            public void setServerStartTime(String serverStartTime) {
                this.serverStartTime = serverStartTime;
            }

            public String getQuoteNo() {
                return quoteNo;
            }

            public void setQuoteNo(String quoteNo) {
                this.quoteNo = quoteNo;
            }

            public String getTotalQuoteCash() {
                return totalQuoteCash;
            }

            public void setTotalQuoteCash(String totalQuoteCash) {
                this.totalQuoteCash = totalQuoteCash;
            }

            public String getBidEnsureCash() {
                return bidEnsureCash;
            }

            public void setBidEnsureCash(String bidEnsureCash) {
                this.bidEnsureCash = bidEnsureCash;
            }

            public String getBidEnsurePayState() {
                return bidEnsurePayState;
            }

            public void setBidEnsurePayState(String bidEnsurePayState) {
                this.bidEnsurePayState = bidEnsurePayState;
            }

            public String getBidEnsurePayTime() {
                return bidEnsurePayTime;
            }

            public void setBidEnsurePayTime(String bidEnsurePayTime) {
                this.bidEnsurePayTime = bidEnsurePayTime;
            }

            public String getServerEnsureCash() {
                return serverEnsureCash;
            }

            public void setServerEnsureCash(String serverEnsureCash) {
                this.serverEnsureCash = serverEnsureCash;
            }

            public String getServerEnsureCashStatus() {
                return serverEnsureCashStatus;
            }

            public void setServerEnsureCashStatus(String serverEnsureCashStatus) {
                this.serverEnsureCashStatus = serverEnsureCashStatus;
            }

            public String getServerEnsureCashTime() {
                return serverEnsureCashTime;
            }

            public void setServerEnsureCashTime(String serverEnsureCashTime) {
                this.serverEnsureCashTime = serverEnsureCashTime;
            }

            public String getIsPayOnce() {
                return isPayOnce;
            }

            public void setIsPayOnce(String isPayOnce) {
                this.isPayOnce = isPayOnce;
            }

            public String getCompleteDays() {
                return completeDays;
            }

            public void setCompleteDays(String completeDays) {
                this.completeDays = completeDays;
            }

            public String getOverduFine() {
                return overduFine;
            }

            public void setOverduFine(String overduFine) {
                this.overduFine = overduFine;
            }

            public String getOverduCycle() {
                return overduCycle;
            }

            public void setOverduCycle(String overduCycle) {
                this.overduCycle = overduCycle;
            }

            public String getOverduMemo() {
                return overduMemo;
            }

            public void setOverduMemo(String overduMemo) {
                this.overduMemo = overduMemo;
            }

            public ServerInfo4CustomerCenter getServerInfo4CustomerCenter() {
                return serverInfo4CustomerCenter;
            }

            public void setServerInfo4CustomerCenter(ServerInfo4CustomerCenter serverInfo4CustomerCenter) {
                this.serverInfo4CustomerCenter = serverInfo4CustomerCenter;
            }

            public List<QuoteDetail4CustomerCenters> getQuoteDetail4CustomerCenters() {
                return quoteDetail4CustomerCenters;
            }

            public void setQuoteDetail4CustomerCenters(List<QuoteDetail4CustomerCenters> quoteDetail4CustomerCenters) {
                this.quoteDetail4CustomerCenters = quoteDetail4CustomerCenters;
            }

            public String getScore() {
                // Null or empty becomes the string 0, so a caller parsing the result does not meet
                // null. A non-numeric score is still returned unchanged.
                return TextUtils.isEmpty(score)?"0":score;
            }

            public void setScore(String score) {
                this.score = score;
            }


            /**
             * Profile of the provider behind the winning quote. All fields are returned as stored;
             * showPic is an int code this class does not interpret.
             */
            public static class ServerInfo4CustomerCenter {

                private String userName;
                private String sex;
                private String phone;
                private String jobTime;
                private String introduce;
                private String headPic;
                private int showPic;
                private String userLevelName;
                /**
                 * A primitive boolean, so it reads as false when never set. Its getter uses the
                 * is-prefix bean form instead of get.
                 */
                private boolean desensitization;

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

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getJobTime() {
                    return jobTime;
                }

                public void setJobTime(String jobTime) {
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
             * One quote line for a product, with free-text content and a list of fee items.
             */
            public static class QuoteDetail4CustomerCenters {

                private String quoteDetailNo;
                private String detailNo;
                private String productNo;
                private String productName;
                private String quoteContent;
                /**
                 * May be null; the getter and setter pass the same list reference through.
                 */
                private List<QuoteFee4CustomerCenters> quoteFee4CustomerCenters;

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

                public String getQuoteContent() {
                    return quoteContent;
                }

                public void setQuoteContent(String quoteContent) {
                    this.quoteContent = quoteContent;
                }

                public List<QuoteFee4CustomerCenters> getQuoteFee4CustomerCenters() {
                    return quoteFee4CustomerCenters;
                }

                public void setQuoteFee4CustomerCenters(List<QuoteFee4CustomerCenters> quoteFee4CustomerCenters) {
                    this.quoteFee4CustomerCenters = quoteFee4CustomerCenters;
                }


                /**
                 * A single fee item in a quote line. price, unit and unitValue are all text, so
                 * computing with them needs parsing, which this class does not do.
                 */
                public static class QuoteFee4CustomerCenters {

                    private String quoteDetailNo;
                    private String feeNo;
                    private String chargeName;
                    /**
                     * Text, not a number, so a caller gets the value exactly as sent, including
                     * any formatting it carries.
                     */
                    private String price;
                    //单位
                    private String unit;
                    /**
                     * Stored separately from unit and, like it, never parsed here.
                     */
                    private String unitValue;
                    private String feeDesc;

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

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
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

                    public String getUnitValue() {
                        return unitValue;
                    }

                    public void setUnitValue(String unitValue) {
                        this.unitValue = unitValue;
                    }
                }
            }
        }
    }
}
