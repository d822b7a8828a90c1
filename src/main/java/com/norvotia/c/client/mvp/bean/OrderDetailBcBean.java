/*
 * Holds one order's details through getContent(). These include status, names, many formatted time
 * Strings, amounts, company name, address and a contact object. OrdersEvaluateVoBean holds an
 * evaluation, OdrEvaReplyVoBean a reply, CustomerBean company registration data,
 * OrdersContracts4BCBean a contact phone, and the orderBizInfo4BCS list holds product entries.
 * Nothing in the class fills these objects, so a caller checks each one for null before reading
 * it. care is the only field with a setter.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class OrderDetailBcBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private OrdersEvaluateVoBean ordersEvaluateVo;
        private CustomerBean customer;
        /**
         * Each ...TimeStr field is already a formatted String, so comparing or ordering the
         * order's milestones needs parsing first.
         */
        private String serverStartTimeStr;
        private int orderStatus;
        private String orderName;
        private OdrEvaReplyVoBean odrEvaReplyVo;
        private String orderMemo;
        private int care;
        private String orderBeginTimeStr;
        private int quoteCount;
        private String serverEndTimeStr;
        private String orderNo;
        private String createTimeStr;
        /**
         * depositFree and isPersonal are ints, not booleans, so they are tested by comparing them
         * with a number.
         */
        private int depositFree;
        private String depositPayTimeStr;
        private String userAllCashTimeStr;
        private String acceptanceTimeStr;
        private String orderEndTimeStr;
        /**
         * userSettleAccount and serverQuotedCash are money amounts kept as Strings, so they need
         * parsing before any sum. For example, "100" + "50" gives "10050", not 150.
         */
        private String userSettleAccount;
        private String serverQuotedCash;
        private String enterpriseName;
        private OrdersContracts4BCBean ordersContracts4BC;
        private String dealAddress;
        /**
         * orderMainId is a String kept beside orderNo as a separate identifier; nothing here
         * derives one from the other.
         */
        private String orderMainId;
        private List<OrderBizInfo4BCSBean> orderBizInfo4BCS;
        private int isPersonal;

        public OrdersEvaluateVoBean getOrdersEvaluateVo() {
            return ordersEvaluateVo;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public String getServerStartTimeStr() {
            return serverStartTimeStr;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderName() {
            return orderName;
        }

        public OdrEvaReplyVoBean getOdrEvaReplyVo() {
            return odrEvaReplyVo;
        }

        public String getOrderMemo() {
            return orderMemo;
        }

        /**
         * Despite the is prefix, this returns the int field unchanged, not a boolean. A caller
         * must compare the result with a value rather than use it directly as a condition.
         */
        public int isCare() {
            return care;
        }

        /**
         * Writes straight to the field with no check, so any int is accepted. Every caller holding
         * this same ContentBean sees the change.
         */
        public void setCare(int care) {
            this.care = care;
        }

        public String getOrderBeginTimeStr() {
            return orderBeginTimeStr;
        }

        public int getQuoteCount() {
            return quoteCount;
        }

        public String getServerEndTimeStr() {
            return serverEndTimeStr;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public int getDepositFree() {
            return depositFree;
        }

        public String getDepositPayTimeStr() {
            return depositPayTimeStr;
        }

        public String getUserAllCashTimeStr() {
            return userAllCashTimeStr;
        }

        public String getAcceptanceTimeStr() {
            return acceptanceTimeStr;
        }

        public String getOrderEndTimeStr() {
            return orderEndTimeStr;
        }

        public String getUserSettleAccount() {
            return userSettleAccount;
        }

        public String getServerQuotedCash() {
            return serverQuotedCash;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public OrdersContracts4BCBean getOrdersContracts4BC() {
            return ordersContracts4BC;
        }

        public String getDealAddress() {
            return dealAddress;
        }

        public String getOrderMainId() {
            return orderMainId;
        }

        public List<OrderBizInfo4BCSBean> getOrderBizInfo4BCS() {
            return orderBizInfo4BCS;
        }

        public int getIsPersonal() {
            return isPersonal;
        }

        /**
         * Each entry in orderBizInfo4BCS is a product number with two category Strings.
         */
        public static class OrderBizInfo4BCSBean {

            private String productNo;
            private String govCategory;
            private String productCategory;

            public String getProductNo() {
                return productNo;
            }

            public String getGovCategory() {
                return govCategory;
            }

            public String getProductCategory() {
                return productCategory;
            }
        }

        public static class OrdersEvaluateVoBean {

            private String createTimeStr;
            private String score;
            private String content;

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public String getScore() {
                return score;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * Company registration data. regCapital and regDate are Strings, so amounts and dates need
         * parsing before arithmetic or ordering.
         */
        public static class CustomerBean {

            private String companyName;
            private String regDate;
            private String companyScale;
            private String creditCode;
            private String regAddr;
            private String regCapital;

            public String getCompanyName() {
                return companyName;
            }

            public String getRegDate() {
                return regDate;
            }

            public String getCompanyScale() {
                return companyScale;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public String getRegAddr() {
                return regAddr;
            }

            public String getRegCapital() {
                return regCapital;
            }
        }

        /**
         * Holds a reply text and its time, separate from the content and time in
         * OrdersEvaluateVoBean.
         */
        public static class OdrEvaReplyVoBean {

            private String evaContent;
            private String createTimeStr;

            public String getEvaContent() {
                return evaContent;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }
        }

        /**
         * Wraps only a contact phone, so reading it takes getOrdersContracts4BC(), then a null
         * check, then getContactsPhone().
         */
        public static class OrdersContracts4BCBean {

            private String contactsPhone;

            public String getContactsPhone() {
                return contactsPhone;
            }
        }
    }
}
