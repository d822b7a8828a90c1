/*
 * Holds a list result. The outer object adds a ContentBean, which carries two separate int
 * counters, total and totle, and a list of DataBean rows. Each row describes an order with mostly
 * String fields plus a list of ServerInfosBean entries. Values move only through getter and setter
 * pairs that store them unchanged. Four getters differ by returning a default in place of null:
 * "0" for userSettleAccount and price, and "" for refundReason and headPic. Lists and nested beans
 * are returned as the stored references. Two accessor pairs for the server end time share one
 * field, so either pair sees what the other wrote.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Adds only content beyond BaseDataModleBean. getContent is null until set, so check it before
 * reading the list or the counters.
 */
public class HomeBidsCenterListBean extends BaseDataModleBean {


    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Wrapper for the rows. The counters are plain ints that do not track the size of data, so
     * getData().size() and getTotal() can differ.
     */
    public static class ContentBean {

        /**
         * total and totle are two independent fields with their own accessors. Setting one never
         * changes the other, so read the one that was actually filled.
         */
        private int total;
        private int totle;
        private List<DataBean> data;

        public int getTotle() {
            return totle;
        }

        public void setTotle(int totle) {
            this.totle = totle;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row. Amounts, counts and times are mostly Strings here and must be parsed before
         * arithmetic. tenderDays, bidderCount, traceTotal and a few codes are ints that read 0
         * when unset.
         */
        public static class DataBean {

            /**
             * Like the other money fields in this row, deposit is a String, while the detail bean
             * holds deposit as a double, so moving a value across needs parsing.
             */
            private String deposit;
            private String content;
            private String score;
            /**
             * biddingUser, estimatedTime and realBeginTime come in fixed One and Two variants
             * rather than a list, so a row holds at most two such sets.
             */
            private String biddingUserTwo;
            private String estimatedTimeTwo;
            private String realBeginTimeTwo;
            private String biddingUserOne;
            private String estimatedTimeOne;
            private String realBeginTimeOne;
            private String orderBeginTime;
            private String categoryUrl;
            private String fastBiddingTime;
            /**
             * salePrice and price are separate Strings. Only getPrice substitutes "0" for null;
             * getSalePrice can return null.
             */
            private String salePrice;
            private String followCount;
            private String actualCompleteDays;
            private String updateTime;
            /**
             * A String here, whereas the detail bean keeps completeDays as an int, so values
             * moving between the two need converting.
             */
            private String completeDays;
            /**
             * Object-typed, so whatever value is set keeps its own runtime type; check it before
             * casting.
             */
            private Object govCategory;
            private String categoryName;
            /**
             * An int code kept separately from chosenId; nothing here keeps the two consistent.
             */
            private int isChosen;
            private String chosenId;
            private String orderMemo;
            private String serverStartTime;
            /**
             * orderStatus and refundOrderStatus are Strings, not int codes, so compare them with
             * equals rather than ==.
             */
            private String orderStatus;
            private String completeDate;
            private String chooseBidTime;
            private String dealAddress;
            private String dealAddressNo;
            private String price;
            private String serverName;
            /**
             * tenderDays is an int count while tenderDeadline is a String; nothing here derives
             * one from the other.
             */
            private int tenderDays;
            private String tenderDeadline;
            private String enterpriseNameTmp;
            private String enterpriseDate;
            /**
             * bidderCount is its own int, not derived from serverInfos, so it can differ from that
             * list's size.
             */
            private int bidderCount;
            private String orderNo;
            private String orderName;
            /**
             * The refund fields are plain Strings; only refundReason's getter replaces null.
             */
            private String refundApplyTime;
            private String refundEndTime;
            private String refundOrderStatus;
            private String refundReason;
            private int traceTotal;
            private String serverEndTime;
            private int difficultType;
            /**
             * A long, unlike the String time fields around it, so it holds a number rather than
             * formatted text.
             */
            private long auditTime;
            private String userSettleAccount;
            /**
             * Primitive boolean, read through isUserCare, and false when never set.
             */
            private boolean userCare;
            private String acceptanceTime;

            private List<String> productCategoryName;
            /**
             * An int code with no meaning assigned in this class; 0 is also what an unset value
             * reads.
             */
            private int orderKind;

            private List<ServerInfosBean> serverInfos;

            public int getOrderKind() {
                return orderKind;
            }

            public void setOrderKind(int orderKind) {
                this.orderKind = orderKind;
            }

            public String getAcceptanceTime() {
                return acceptanceTime;
            }

            public void setAcceptanceTime(String acceptanceTime) {
                this.acceptanceTime = acceptanceTime;
            }

            public boolean isUserCare() {
                return userCare;
            }

            public void setUserCare(boolean userCare) {
                this.userCare = userCare;
            }

            /**
             * productNo, productCategory and productCategoryName are separate lists; nothing here
             * keeps them the same length or aligned by index.
             */
            private List<String> productNo;
            private List<String> productCategory;

            public List<String> getProductNo() {
                return productNo;
            }

            public void setProductNo(List<String> productNo) {
                this.productNo = productNo;
            }

            public List<String> getProductCategory() {
                return productCategory;
            }

            public void setProductCategory(List<String> productCategory) {
                this.productCategory = productCategory;
            }

            public List<String> getProductCategoryName() {
                return productCategoryName;
            }

            public void setProductCategoryName(List<String> productCategoryName) {
                this.productCategoryName = productCategoryName;
            }


            public long getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(long auditTime) {
                this.auditTime = auditTime;
            }

            public int getDifficultType() {
                return difficultType;
            }

            public void setDifficultType(int difficultType) {
                this.difficultType = difficultType;
            }

            public int getTraceTotal() {
                return traceTotal;
            }

            public void setTraceTotal(int traceTotal) {
                this.traceTotal = traceTotal;
            }

            public String getRefundApplyTime() {
                return refundApplyTime;
            }

            public void setRefundApplyTime(String refundApplyTime) {
                this.refundApplyTime = refundApplyTime;
            }

            public String getRefundEndTime() {
                return refundEndTime;
            }

            public void setRefundEndTime(String refundEndTime) {
                this.refundEndTime = refundEndTime;
            }

            /**
             * Substitutes "0" only for null, so an unset account reads as "0" while an empty
             * string is still returned as "". The field itself stays null.
             */
            public String getUserSettleAccount() {
                if (userSettleAccount==null)
                    return "0";
                return userSettleAccount;
            }

            public void setUserSettleAccount(String userSettleAccount) {
                this.userSettleAccount = userSettleAccount;
            }

            /**
             * Returns "" instead of null, so callers can append or display the reason without a
             * null check; setRefundReason(null) still stores null.
             */
            public String getRefundReason() {
                if (refundReason==null)
                    return "";
                return refundReason;
            }

            public void setRefundReason(String refundReason) {
                this.refundReason = refundReason;
            }

            public String getRefundOrderStatus() {
                return refundOrderStatus;
            }

            public void setRefundOrderStatus(String refundOrderStatus) {
                this.refundOrderStatus = refundOrderStatus;
            }

            public String getServerEndTime() {
                return serverEndTime;
            }

            public void setServerEndTime(String serverEndTime) {
                this.serverEndTime = serverEndTime;
            }

            public String getCategoryUrl() {
                return categoryUrl;
            }

            public void setCategoryUrl(String categoryUrl) {
                this.categoryUrl = categoryUrl;
            }

            /**
             * Second accessor pair on serverEndTime. getServerEndTIme and getServerEndTime read
             * the same field, and setServerEndTIme overwrites what setServerEndTime stored, and
             * the reverse.
             */
            public String getServerEndTIme() {
                return serverEndTime;
            }

            public void setServerEndTIme(String serverEndTime) {
                this.serverEndTime = serverEndTime;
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

            /**
             * The enterpriseName field is declared just below these accessors, which Java allows
             * inside a class body.
             */
            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            private String enterpriseName;

            /**
             * Separate from enterpriseName; setting either leaves the other unchanged.
             */
            public String getEnterpriseNameTmp() {
                return enterpriseNameTmp;
            }

            public void setEnterpriseNameTmp(String enterpriseNameTmp) {
                this.enterpriseNameTmp = enterpriseNameTmp;
            }

            public String getEnterpriseDate() {
                return enterpriseDate;
            }

            public void setEnterpriseDate(String enterpriseDate) {
                this.enterpriseDate = enterpriseDate;
            }

            public int getBidderCount() {
                return bidderCount;
            }

            public void setBidderCount(int bidderCount) {
                this.bidderCount = bidderCount;
            }

            public String getTenderDeadline() {
                return tenderDeadline;
            }

            public void setTenderDeadline(String tenderDeadline) {
                this.tenderDeadline = tenderDeadline;
            }

            public int getTenderDays() {
                return tenderDays;
            }

            public void setTenderDays(int tenderDays) {
                this.tenderDays = tenderDays;
            }

            public String getServerName() {
                return serverName;
            }

            public void setServerName(String serverName) {
                this.serverName = serverName;
            }

            public String getDealAddress() {
                return dealAddress;
            }

            public void setDealAddress(String dealAddress) {
                this.dealAddress = dealAddress;
            }

            public String getDealAddressNo() {
                return dealAddressNo;
            }

            public void setDealAddressNo(String dealAddressNo) {
                this.dealAddressNo = dealAddressNo;
            }

            /**
             * Null becomes "0", so a missing price reads like a zero price. For example,
             * setPrice(null) gives "0" and setPrice("12.50") gives "12.50".
             */
            public String getPrice() {
                if (price==null)
                    return "0";
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getChooseBidTime() {
                return chooseBidTime;
            }

            public void setChooseBidTime(String chooseBidTime) {
                this.chooseBidTime = chooseBidTime;
            }

            public String getCompleteDate() {
                return completeDate;
            }

            public void setCompleteDate(String completeDate) {
                this.completeDate = completeDate;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getServerStartTime() {
                return serverStartTime;
            }

            public void setServerStartTime(String serverStartTime) {
                this.serverStartTime = serverStartTime;
            }

            public String getOrderMemo() {
                return orderMemo;
            }

            public void setOrderMemo(String orderMemo) {
                this.orderMemo = orderMemo;
            }

            public String getChosenId() {
                return chosenId;
            }

            public void setChosenId(String chosenId) {
                this.chosenId = chosenId;
            }

            public int getIsChosen() {
                return isChosen;
            }

            public void setIsChosen(int isChosen) {
                this.isChosen = isChosen;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public Object getGovCategory() {
                return govCategory;
            }

            public void setGovCategory(Object govCategory) {
                this.govCategory = govCategory;
            }

            public String getCompleteDays() {
                return completeDays;
            }

            public void setCompleteDays(String completeDays) {
                this.completeDays = completeDays;
            }

            public String getActualCompleteDays() {
                return actualCompleteDays;
            }

            public void setActualCompleteDays(String actualCompleteDays) {
                this.actualCompleteDays = actualCompleteDays;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getFollowCount() {
                return followCount;
            }

            public void setFollowCount(String followCount) {
                this.followCount = followCount;
            }

            public String getFastBiddingTime() {
                return fastBiddingTime;
            }

            public void setFastBiddingTime(String fastBiddingTime) {
                this.fastBiddingTime = fastBiddingTime;
            }

            public String getOrderBeginTime() {
                return orderBeginTime;
            }

            public void setOrderBeginTime(String orderBeginTime) {
                this.orderBeginTime = orderBeginTime;
            }

            public String getBiddingUserOne() {
                return biddingUserOne;
            }

            public void setBiddingUserOne(String biddingUserOne) {
                this.biddingUserOne = biddingUserOne;
            }

            public String getEstimatedTimeOne() {
                return estimatedTimeOne;
            }

            public void setEstimatedTimeOne(String estimatedTimeOne) {
                this.estimatedTimeOne = estimatedTimeOne;
            }

            public String getRealBeginTimeOne() {
                return realBeginTimeOne;
            }

            public void setRealBeginTimeOne(String realBeginTimeOne) {
                this.realBeginTimeOne = realBeginTimeOne;
            }

            public String getBiddingUserTwo() {
                return biddingUserTwo;
            }

            public void setBiddingUserTwo(String biddingUserTwo) {
                this.biddingUserTwo = biddingUserTwo;
            }

            public String getEstimatedTimeTwo() {
                return estimatedTimeTwo;
            }

            public void setEstimatedTimeTwo(String estimatedTimeTwo) {
                this.estimatedTimeTwo = estimatedTimeTwo;
            }

            public String getRealBeginTimeTwo() {
                return realBeginTimeTwo;
            }

            public void setRealBeginTimeTwo(String realBeginTimeTwo) {
                this.realBeginTimeTwo = realBeginTimeTwo;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            /**
             * This row's content is a String, distinct from the outer bean's content object.
             */
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            /**
             * Returns the stored list or null; edits to the returned list change this row.
             */
            public List<ServerInfosBean> getServerInfos() {
                return serverInfos;
            }

            public void setServerInfos(List<ServerInfosBean> serverInfos) {
                this.serverInfos = serverInfos;
            }

            /**
             * One person entry in a row. sex is a boolean here but an int in the detail bean's
             * server info, so the two cannot be compared directly.
             */
            public static class ServerInfosBean {

                private String headPic;
                private String account;
                private boolean sex;

                /**
                 * Named getSex rather than isSex even though it returns a primitive boolean, which
                 * is false when never set.
                 */
                public boolean getSex() {
                    return sex;
                }

                public void setSex(boolean sex) {
                    this.sex = sex;
                }

                /**
                 * As a primitive int it reads 0 when never set, which cannot be told apart from a
                 * real id of 0.
                 */
                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAccount() {
                    return account;
                }

                public void setAccount(String account) {
                    this.account = account;
                }

                /**
                 * Null becomes "", so the value can go straight into string handling without a
                 * null check; a stored "" and a stored null both read as "".
                 */
                public String getHeadPic() {
                    return headPic == null ? "" : headPic;
                }

                public void setHeadPic(String headPic) {
                    this.headPic = headPic;
                }

            }
        }
    }
}
