/*
 * A tree of mutable value holders that only store and return what they are given. The top level
 * keeps two strings and one ContentBean. ContentBean groups int flags and BigDecimal amounts with
 * nested holders for mark, base-info, contact, amount, status and seller records, plus lists of
 * fee attributes and settlement batches. Every accessor reads or writes its own field directly, so
 * there is no shared state, no validation and no required call order: a caller fills the tree with
 * setters and reads it back with getters. Each class in the tree implements Serializable, so the
 * whole graph can pass through Java object serialization, provided the values held in Object-typed
 * fields are serializable too.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class's structure. Adding, removing or retyping a field changes that value, and bytes written
 * before the change then fail to deserialize with InvalidClassException. The class adds only three
 * fields and their accessors to BaseJsonEntity.
 */
public class GoodsBoughtDetailBean extends BaseJsonEntity implements Serializable {

    /**
     * Kept as a String rather than a number, so any check against a code value is a text
     * comparison: "0" and "00" are different values here and must be compared with equals, not ==.
     */
    private String code;
    /**
     * Null until setMsg is called; nothing in this class supplies a default text, so a reader
     * displaying it must handle null.
     */
    private String msg;
    /**
     * Root of the nested tree and null until set. A caller must check it before reading any inner
     * holder, and each inner holder below it can also be null on its own.
     */
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Stores the reference as given, without copying, so later changes made through the passed
     * ContentBean are visible through getContent, and the reverse.
     */
    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Holds no logic of its own. Its int fields default to 0, while its object, list and
     * BigDecimal fields default to null, so an int getter cannot tell a never-set field from an
     * explicit 0.
     */
    public static class ContentBean implements Serializable {

        private OrderDetailMarkVoBean orderDetailMarkVo;
        private OrderDetailBaseInfoVoBean orderDetailBaseInfoVo;
        private OrderDetailContactVoBean orderDetailContactVo;
        private OrderDetailAmountVoBean orderDetailAmountVo;
        /**
         * Typed as Object, so any value can be stored. A reader must check the runtime type before
         * casting. For Java serialization of the tree to succeed, the stored value must itself be
         * Serializable; a String is, for example.
         */
        private Object rejectReason;
        /**
         * Plain int with no range check; setContractStatus accepts any value, including negatives,
         * and an unset field reads 0.
         */
        private int contractStatus;
        /**
         * Separate holder for status details. ContentBean also carries its own int status flags,
         * and each is set by its own setter, so nothing here keeps the two consistent.
         */
        private OrderDetailStatusVoBean orderDetailStatusVo;
        private int acceptanceStatus;//验收状态
        private int myAuthStatus;//是否需要授权
        private int anotherAuthStatus;//对方是否授权完成
        private int isMeOperateOrder;//是否是自己操作
        /**
         * Stored as a List reference without copying, and the getter returns that same list, so
         * adding to the returned list changes this bean's content. Null until set.
         */
        private List<TradeOrderSettleBatchesesBean> tradeOrderSettleBatcheses;//分期结算批次
        /**
         * Stored independently of tradeOrderSettleBatcheses. Nothing here ties a nonzero value to
         * a non-empty list, so a reader relying on either should check both.
         */
        private int isBatchesSettle;//是否是分期

         /**
          * This field and the next are independent ints with no range check; if either is never
          * set, its getter returns 0.
          */
         private int consumerSubjectSelected;//买家主体
        private int sellerSubjectSelected;//卖家主体
        private int myselfIsEvaluate;//自己是否评价
        private int anotherIsEvaluate;//对方是否评价

        private int orderType;//订单类型
        /***维权字段***/
        private int refundStatus;//退款状态

        /**
         * Null until set, unlike the int fields around it. Compare amounts with compareTo, because
         * BigDecimal.equals also compares scale: new BigDecimal("2.0").equals(new
         * BigDecimal("2.00")) is false, while compareTo returns 0.
         */
        private BigDecimal refundAmount;//退款金额


        //退款的数据
        private List<RefundOrderFeeAttributeVoListBean> refundOrderFeeAttributeVoList;
        private int isQifuOrder;//是否是契福订单
        /**
         * Filled separately from isQifuOrder. The flag and this holder have their own setters, and
         * neither sets the other, so a nonzero flag does not guarantee a non-null holder.
         */
        private QifuOrderQueryStatusVoBean qifuOrderQueryStatusVo;
        /**
         * Holds a nested CompanyVoBean, so reading company fields takes two null checks:
         * getSellerAuthInfo() first, then getCompanyVo().
         */
        private SellerAuthInfoBean sellerAuthInfo;//卖家的相关信息

        /**
         * An int here, while OrderDetailAmountVoBean declares a field of the same name as Object.
         * They are separate fields with separate setters, so moving a value between them needs an
         * explicit conversion.
         */
        private int bearsTransferFee;//承担转换费用

        /**
         * Returns the stored list itself, not a copy, so the caller and this bean share one list
         * instance.
         */
        public List<TradeOrderSettleBatchesesBean> getTradeOrderSettleBatcheses() {
            return tradeOrderSettleBatcheses;
        }

        public void setTradeOrderSettleBatcheses(List<TradeOrderSettleBatchesesBean> tradeOrderSettleBatcheses) {
            this.tradeOrderSettleBatcheses = tradeOrderSettleBatcheses;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getConsumerSubjectSelected() {
            return consumerSubjectSelected;
        }

        public void setConsumerSubjectSelected(int consumerSubjectSelected) {
            this.consumerSubjectSelected = consumerSubjectSelected;
        }

        public int getSellerSubjectSelected() {
            return sellerSubjectSelected;
        }

        public void setSellerSubjectSelected(int sellerSubjectSelected) {
            this.sellerSubjectSelected = sellerSubjectSelected;
        }

        public int getMyselfIsEvaluate() {
            return myselfIsEvaluate;
        }

        public void setMyselfIsEvaluate(int myselfIsEvaluate) {
            this.myselfIsEvaluate = myselfIsEvaluate;
        }

        public int getAnotherIsEvaluate() {
            return anotherIsEvaluate;
        }

        public void setAnotherIsEvaluate(int anotherIsEvaluate) {
            this.anotherIsEvaluate = anotherIsEvaluate;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public BigDecimal getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(BigDecimal refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public int getAcceptanceStatus() {
            return acceptanceStatus;
        }

        public void setAcceptanceStatus(int acceptanceStatus) {
            this.acceptanceStatus = acceptanceStatus;
        }

        /**
         * Returns the stored Object unchanged; casting it without an instanceof check throws
         * ClassCastException when the runtime type differs from the one assumed.
         */
        public Object getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(Object rejectReason) {
            this.rejectReason = rejectReason;
        }

        public int getMyAuthStatus() {
            return myAuthStatus;
        }

        public void setMyAuthStatus(int myAuthStatus) {
            this.myAuthStatus = myAuthStatus;
        }

        public int getAnotherAuthStatus() {
            return anotherAuthStatus;
        }

        public void setAnotherAuthStatus(int anotherAuthStatus) {
            this.anotherAuthStatus = anotherAuthStatus;
        }

        public int getIsMeOperateOrder() {
            return isMeOperateOrder;
        }

        public void setIsMeOperateOrder(int isMeOperateOrder) {
            this.isMeOperateOrder = isMeOperateOrder;
        }

        public int getIsQifuOrder() {
            return isQifuOrder;
        }

        public void setIsQifuOrder(int isQifuOrder) {
            this.isQifuOrder = isQifuOrder;
        }

        public QifuOrderQueryStatusVoBean getQifuOrderQueryStatusVo() {
            return qifuOrderQueryStatusVo;
        }

        public void setQifuOrderQueryStatusVo(QifuOrderQueryStatusVoBean qifuOrderQueryStatusVo) {
            this.qifuOrderQueryStatusVo = qifuOrderQueryStatusVo;
        }

        public int getBearsTransferFee() {
            return bearsTransferFee;
        }

        public void setBearsTransferFee(int bearsTransferFee) {
            this.bearsTransferFee = bearsTransferFee;
        }

        /**
         * Returns null until setOrderDetailStatusVo is called; nothing here creates an empty
         * holder on demand.
         */
        public OrderDetailStatusVoBean getOrderDetailStatusVo() {
            return orderDetailStatusVo;
        }

        public void setOrderDetailStatusVo(OrderDetailStatusVoBean orderDetailStatusVo) {
            this.orderDetailStatusVo = orderDetailStatusVo;
        }

        public OrderDetailMarkVoBean getOrderDetailMarkVo() {
            return orderDetailMarkVo;
        }

        public void setOrderDetailMarkVo(OrderDetailMarkVoBean orderDetailMarkVo) {
            this.orderDetailMarkVo = orderDetailMarkVo;
        }

        public OrderDetailAmountVoBean getOrderDetailAmountVo() {
            return orderDetailAmountVo;
        }

        public void setOrderDetailAmountVo(OrderDetailAmountVoBean orderDetailAmountVo) {
            this.orderDetailAmountVo = orderDetailAmountVo;
        }

        public OrderDetailContactVoBean getOrderDetailContactVo() {
            return orderDetailContactVo;
        }

        public void setOrderDetailContactVo(OrderDetailContactVoBean orderDetailContactVo) {
            this.orderDetailContactVo = orderDetailContactVo;
        }

        public OrderDetailBaseInfoVoBean getOrderDetailBaseInfoVo() {
            return orderDetailBaseInfoVo;
        }

        public void setOrderDetailBaseInfoVo(OrderDetailBaseInfoVoBean orderDetailBaseInfoVo) {
            this.orderDetailBaseInfoVo = orderDetailBaseInfoVo;
        }

        public SellerAuthInfoBean getSellerAuthInfo() {
            return sellerAuthInfo;
        }

        public void setSellerAuthInfo(SellerAuthInfoBean sellerAuthInfo) {
            this.sellerAuthInfo = sellerAuthInfo;
        }

        /**
         * Returns the stored list reference or null; an empty list and a missing list are distinct
         * here and should both be handled.
         */
        public List<RefundOrderFeeAttributeVoListBean> getRefundOrderFeeAttributeVoList() {
            return refundOrderFeeAttributeVoList;
        }

        public void setRefundOrderFeeAttributeVoList(List<RefundOrderFeeAttributeVoListBean> refundOrderFeeAttributeVoList) {
            this.refundOrderFeeAttributeVoList = refundOrderFeeAttributeVoList;
        }

        public int getIsBatchesSettle() {
            return isBatchesSettle;
        }

        public void setIsBatchesSettle(int isBatchesSettle) {
            this.isBatchesSettle = isBatchesSettle;
        }

        /**
         * Holds a user record: identity and contact strings, an int id, two int flags and an
         * optional company record. Each field is read and written only through its own accessor.
         */
        public static class SellerAuthInfoBean implements Serializable {

            /**
             * An int id: values above 2147483647 cannot be held, and an unset id reads 0, which is
             * indistinguishable from a real id of 0.
             */
            private int userId;
            private String userCode;
            private String userName;
            /**
             * Kept as a String, so the identifier keeps its exact characters, including leading
             * zeros and letters. The value is written out with the rest of the tree when the tree
             * is serialized.
             */
            private String idCard;
            /**
             * Stored as text rather than as a number, so formatting characters such as a leading +
             * or spaces are kept exactly as set.
             */
            private String phone;
            /**
             * Null until setCompanyVo is called. Nothing links it to roleType, so a caller cannot
             * assume a company record exists for any particular role value.
             */
            private CompanyVoBean companyVo;
            private int roleType;
            /**
             * Int flag with no range check; an unset value reads 0.
             */
            private int authFlag;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public CompanyVoBean getCompanyVo() {
                return companyVo;
            }

            public void setCompanyVo(CompanyVoBean companyVo) {
                this.companyVo = companyVo;
            }

            public int getRoleType() {
                return roleType;
            }

            public void setRoleType(int roleType) {
                this.roleType = roleType;
            }

            public int getAuthFlag() {
                return authFlag;
            }

            public void setAuthFlag(int authFlag) {
                this.authFlag = authFlag;
            }

            /**
             * Holds three strings only. All are null until set, and no method here checks their
             * format or length.
             */
            public static class CompanyVoBean implements Serializable {

                private String companyName;
                /**
                 * Stored verbatim as text; any format check on this code must be done by the
                 * caller.
                 */
                private String creditCode;
                private String regAddress;

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public String getCreditCode() {
                    return creditCode;
                }

                public void setCreditCode(String creditCode) {
                    this.creditCode = creditCode;
                }

                public String getRegAddress() {
                    return regAddress;
                }

                public void setRegAddress(String regAddress) {
                    this.regAddress = regAddress;
                }
            }
        }

        /**
         * Matches OrderDetailAmountVoBean.OrderFeeAttributeVoListBean field for field by name, but
         * several types differ. isPlatformAmountCharged, platformAmountProportion, isMust and sort
         * are Object here and int there, and platformAmount is BigDecimal here and int there.
         * Copying between the two needs per-field conversion; unboxing an Integer held in one of
         * these Object fields throws NullPointerException when the field is null.
         */
        public static class RefundOrderFeeAttributeVoListBean implements Serializable{
            private String feeAttributeNo;
            private String feeAttributeName;
            /**
             * BigDecimal keeps exact decimals: adding 0.10 and 0.20 with BigDecimal.add gives
             * 0.30, where double arithmetic gives 0.30000000000000004.
             */
            private BigDecimal feeAttributeAmount;
            /**
             * Object-typed, so a missing value stays null instead of becoming 0, which lets a
             * reader tell absent from zero. Casting needs an instanceof check first.
             */
            private Object isPlatformAmountCharged;
            private BigDecimal platformAmount;
            private Object platformAmountProportion;
            private Object isMust;
            private Object sort;
            /**
             * Text rather than BigDecimal, unlike feeAttributeAmount. To compare the two, parse it
             * first, e.g. new BigDecimal("12.50"); that constructor throws NumberFormatException
             * on non-numeric text and NullPointerException on null.
             */
            private String originalFeeAttributeAmount;
            /**
             * Reuses the OtherAttributeBean type nested in
             * OrderDetailAmountVoBean.OrderFeeAttributeVoListBean, so any change to that class
             * also changes the element type of this list.
             */
            private List<OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean> otherAttribute;

            public String getFeeAttributeNo() {
                return feeAttributeNo;
            }

            public void setFeeAttributeNo(String feeAttributeNo) {
                this.feeAttributeNo = feeAttributeNo;
            }

            public String getFeeAttributeName() {
                return feeAttributeName;
            }

            public void setFeeAttributeName(String feeAttributeName) {
                this.feeAttributeName = feeAttributeName;
            }

            public BigDecimal getFeeAttributeAmount() {
                return feeAttributeAmount;
            }

            public void setFeeAttributeAmount(BigDecimal feeAttributeAmount) {
                this.feeAttributeAmount = feeAttributeAmount;
            }

            public Object getIsPlatformAmountCharged() {
                return isPlatformAmountCharged;
            }

            public void setIsPlatformAmountCharged(Object isPlatformAmountCharged) {
                this.isPlatformAmountCharged = isPlatformAmountCharged;
            }

            public BigDecimal getPlatformAmount() {
                return platformAmount;
            }

            public void setPlatformAmount(BigDecimal platformAmount) {
                this.platformAmount = platformAmount;
            }

            public Object getPlatformAmountProportion() {
                return platformAmountProportion;
            }

            public void setPlatformAmountProportion(Object platformAmountProportion) {
                this.platformAmountProportion = platformAmountProportion;
            }

            public Object getIsMust() {
                return isMust;
            }

            public void setIsMust(Object isMust) {
                this.isMust = isMust;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public List<OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean> getOtherAttribute() {
                return otherAttribute;
            }

            public void setOtherAttribute(List<OrderDetailAmountVoBean.OrderFeeAttributeVoListBean.OtherAttributeBean> otherAttribute) {
                this.otherAttribute = otherAttribute;
            }

            public String getOriginalFeeAttributeAmount() {
                return originalFeeAttributeAmount;
            }

            public void setOriginalFeeAttributeAmount(String originalFeeAttributeAmount) {
                this.originalFeeAttributeAmount = originalFeeAttributeAmount;
            }
        }

        /**
         * Four strings, with the status held as text in orderStatus and orderStatusStr. Unlike
         * OrderDetailStatusVoBean, whose orderStatus is an int, this status must be compared as a
         * string.
         */
        public static class QifuOrderQueryStatusVoBean implements Serializable {

            /**
             * Separate from the orderNo in OrderDetailBaseInfoVoBean; each is set independently,
             * so nothing here guarantees they match.
             */
            private String orderNo;
            private String orderName;
            private String orderStatus;
            private String orderStatusStr;

            public String getOrderName() {
                return orderName;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderStatusStr() {
                return orderStatusStr;
            }

            public void setOrderStatusStr(String orderStatusStr) {
                this.orderStatusStr = orderStatusStr;
            }
        }

        /**
         * Holds strings only. The time is kept as text, so parsing it into a date is left to the
         * reader, and any format mismatch surfaces there rather than here.
         */
        public static class OrderDetailBaseInfoVoBean implements Serializable {

            private String orderNo;//订单编号
            /**
             * Also present in OrderDetailMarkVoBean; the two copies have separate setters and are
             * never synchronised by this code.
             */
            private String trademarkNo;//商标编号
            private String sellerCode;//卖家编号
            private String sellerName;//卖家姓名
            private String orderTime;//订单创建时间
            private String trademarkCategoryDesc;//商标类别
            private String userHeadPic;//用户头像

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            public String getSellerCode() {
                return sellerCode;
            }

            public void setSellerCode(String sellerCode) {
                this.sellerCode = sellerCode;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getTrademarkCategoryDesc() {
                return trademarkCategoryDesc;
            }

            public void setTrademarkCategoryDesc(String trademarkCategoryDesc) {
                this.trademarkCategoryDesc = trademarkCategoryDesc;
            }

            public String getUserHeadPic() {
                return userHeadPic;
            }

            public void setUserHeadPic(String userHeadPic) {
                this.userHeadPic = userHeadPic;
            }
        }

        /**
         * Holds amounts as BigDecimal, plus one Object field and a list of fee attributes. No
         * method derives one amount from another, so totals such as the should-pay and actual-pay
         * figures are whatever the setters were given. Any sum a caller computes should use
         * BigDecimal.add to stay exact.
         */
        public static class OrderDetailAmountVoBean implements Serializable {

            private BigDecimal preferentialServiceFeeAmount;//优惠金额
            private BigDecimal finalPaymentAmount;//尾款金额
            private BigDecimal depositTotalAmount;//订单总额
            private BigDecimal consumerShouldPayAmount;//应付金额
            /**
             * Object here but int on ContentBean. A reader must check the runtime type, and the
             * value must be Serializable for the tree to serialize.
             */
            private Object bearsTransferFee;//承担转换费用
            private BigDecimal tradeMarkTotalAmount;//商标总额
            /**
             * Separate from tradeMarkTotalAmount above; neither is computed from the other here.
             */
            private BigDecimal tradeMarkAmount;
            private BigDecimal platformAmount;//平台返佣
            private BigDecimal couponAmount;//优惠券抵扣
            private BigDecimal consumerActualPayAmount;//实际支付金额
            private BigDecimal consumerApplyRefundAmount;//申请退款金额
            private BigDecimal refundableAmount;//可退款金额
            private BigDecimal markRefundableAmount;//商标的可退款金额
            private BigDecimal consumerReallyPayAmount;//用户实际支付金额
            /**
             * The list reference is stored and returned as is. It is null until set and may hold
             * any number of entries, including none.
             */
            private List<OrderFeeAttributeVoListBean> orderFeeAttributeVoList;

            /**
             * Returns null until set; arithmetic on it needs a null check, since BigDecimal
             * methods called on null throw NullPointerException.
             */
            public BigDecimal getMarkRefundableAmount() {
                return markRefundableAmount;
            }

            public void setMarkRefundableAmount(BigDecimal markRefundableAmount) {
                this.markRefundableAmount = markRefundableAmount;
            }

            public BigDecimal getRefundableAmount() {
                return refundableAmount;
            }

            public void setRefundableAmount(BigDecimal refundableAmount) {
                this.refundableAmount = refundableAmount;
            }

            public BigDecimal getConsumerReallyPayAmount() {
                return consumerReallyPayAmount;
            }

            public void setConsumerReallyPayAmount(BigDecimal consumerReallyPayAmount) {
                this.consumerReallyPayAmount = consumerReallyPayAmount;
            }

            public BigDecimal getPreferentialServiceFeeAmount() {
                return preferentialServiceFeeAmount;
            }

            public void setPreferentialServiceFeeAmount(BigDecimal preferentialServiceFeeAmount) {
                this.preferentialServiceFeeAmount = preferentialServiceFeeAmount;
            }

            public BigDecimal getFinalPaymentAmount() {
                return finalPaymentAmount;
            }

            public void setFinalPaymentAmount(BigDecimal finalPaymentAmount) {
                this.finalPaymentAmount = finalPaymentAmount;
            }

            public BigDecimal getDepositTotalAmount() {
                return depositTotalAmount;
            }

            public void setDepositTotalAmount(BigDecimal depositTotalAmount) {
                this.depositTotalAmount = depositTotalAmount;
            }

            public BigDecimal getConsumerShouldPayAmount() {
                return consumerShouldPayAmount;
            }

            public void setConsumerShouldPayAmount(BigDecimal consumerShouldPayAmount) {
                this.consumerShouldPayAmount = consumerShouldPayAmount;
            }

            public Object getBearsTransferFee() {
                return bearsTransferFee;
            }

            public void setBearsTransferFee(Object bearsTransferFee) {
                this.bearsTransferFee = bearsTransferFee;
            }

            public BigDecimal getTradeMarkTotalAmount() {
                return tradeMarkTotalAmount;
            }

            public void setTradeMarkTotalAmount(BigDecimal tradeMarkTotalAmount) {
                this.tradeMarkTotalAmount = tradeMarkTotalAmount;
            }

            public BigDecimal getTradeMarkAmount() {
                return tradeMarkAmount;
            }

            public void setTradeMarkAmount(BigDecimal tradeMarkAmount) {
                this.tradeMarkAmount = tradeMarkAmount;
            }

            public BigDecimal getPlatformAmount() {
                return platformAmount;
            }

            public void setPlatformAmount(BigDecimal platformAmount) {
                this.platformAmount = platformAmount;
            }

            public BigDecimal getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(BigDecimal couponAmount) {
                this.couponAmount = couponAmount;
            }

            public BigDecimal getConsumerActualPayAmount() {
                return consumerActualPayAmount;
            }

            public void setConsumerActualPayAmount(BigDecimal consumerActualPayAmount) {
                this.consumerActualPayAmount = consumerActualPayAmount;
            }

            public BigDecimal getConsumerApplyRefundAmount() {
                return consumerApplyRefundAmount;
            }

            public void setConsumerApplyRefundAmount(BigDecimal consumerApplyRefundAmount) {
                this.consumerApplyRefundAmount = consumerApplyRefundAmount;
            }

            public List<OrderFeeAttributeVoListBean> getOrderFeeAttributeVoList() {
                return orderFeeAttributeVoList;
            }

            public void setOrderFeeAttributeVoList(List<OrderFeeAttributeVoListBean> orderFeeAttributeVoList) {
                this.orderFeeAttributeVoList = orderFeeAttributeVoList;
            }

            /**
             * Entry whose numeric flags are primitive ints, so unset values read 0 and cannot be
             * told apart from an explicit 0. The Object-typed fields of the same names in
             * RefundOrderFeeAttributeVoListBean behave differently.
             */
            public static class OrderFeeAttributeVoListBean implements Serializable {

                private String feeAttributeNo;
                private String feeAttributeName;
                /**
                 * BigDecimal, while platformAmount two fields below is an int, so the two cannot
                 * be added without converting one side first, e.g.
                 * BigDecimal.valueOf(platformAmount).
                 */
                private BigDecimal feeAttributeAmount;
                private int isPlatformAmountCharged;
                /**
                 * An int here, while OrderDetailAmountVoBean.platformAmount is BigDecimal. An int
                 * has no fractional part, so an amount such as 12.50 cannot be stored here without
                 * losing the 0.50.
                 */
                private int platformAmount;
                /**
                 * An int, so only whole numbers fit. A value such as 0.5 cast with (int) becomes
                 * 0.
                 */
                private int platformAmountProportion;
                private int isMust;
                /**
                 * Plain int; no ordering is applied here, and the list holding these entries keeps
                 * whatever order it was given.
                 */
                private int sort;
                private String originalFeeAttributeAmount;
                /**
                 * Null until set; its element type is the shared OtherAttributeBean nested below.
                 */
                private List<OtherAttributeBean> otherAttribute;

                public String getFeeAttributeNo() {
                    return feeAttributeNo;
                }

                public void setFeeAttributeNo(String feeAttributeNo) {
                    this.feeAttributeNo = feeAttributeNo;
                }

                public String getFeeAttributeName() {
                    return feeAttributeName;
                }

                public void setFeeAttributeName(String feeAttributeName) {
                    this.feeAttributeName = feeAttributeName;
                }

                public BigDecimal getFeeAttributeAmount() {
                    return feeAttributeAmount;
                }

                public void setFeeAttributeAmount(BigDecimal feeAttributeAmount) {
                    this.feeAttributeAmount = feeAttributeAmount;
                }

                public int getIsPlatformAmountCharged() {
                    return isPlatformAmountCharged;
                }

                public void setIsPlatformAmountCharged(int isPlatformAmountCharged) {
                    this.isPlatformAmountCharged = isPlatformAmountCharged;
                }

                public int getPlatformAmount() {
                    return platformAmount;
                }

                public void setPlatformAmount(int platformAmount) {
                    this.platformAmount = platformAmount;
                }

                public int getPlatformAmountProportion() {
                    return platformAmountProportion;
                }

                public void setPlatformAmountProportion(int platformAmountProportion) {
                    this.platformAmountProportion = platformAmountProportion;
                }

                public int getIsMust() {
                    return isMust;
                }

                public void setIsMust(int isMust) {
                    this.isMust = isMust;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public List<OtherAttributeBean> getOtherAttribute() {
                    return otherAttribute;
                }

                public void setOtherAttribute(List<OtherAttributeBean> otherAttribute) {
                    this.otherAttribute = otherAttribute;
                }

                public String getOriginalFeeAttributeAmount() {
                    return originalFeeAttributeAmount;
                }

                public void setOriginalFeeAttributeAmount(String originalFeeAttributeAmount) {
                    this.originalFeeAttributeAmount = originalFeeAttributeAmount;
                }

                /**
                 * Smallest holder in the tree, used as the element type of both fee-attribute
                 * lists. parentNo is a String, the same type as the feeAttributeNo fields, so
                 * comparing them takes String.equals rather than ==.
                 */
                public static class OtherAttributeBean implements Serializable {
                    private String attributeNo;
                    private String attributeName;
                    /**
                     * An int, so fractional values cannot be held; an unset value reads 0.
                     */
                    private int attributeValue;

                    private int attributeType;//属性类型
                    private String parentNo;//上级费用编号

                    public String getAttributeName() {
                        return attributeName;
                    }

                    public void setAttributeName(String attributeName) {
                        this.attributeName = attributeName;
                    }

                    public int getAttributeType() {
                        return attributeType;
                    }

                    public void setAttributeType(int attributeType) {
                        this.attributeType = attributeType;
                    }

                    public String getParentNo() {
                        return parentNo;
                    }

                    public void setParentNo(String parentNo) {
                        this.parentNo = parentNo;
                    }

                    public String getAttributeNo() {
                        return attributeNo;
                    }

                    public void setAttributeNo(String attributeNo) {
                        this.attributeNo = attributeNo;
                    }

                    public int getAttributeValue() {
                        return attributeValue;
                    }

                    public void setAttributeValue(int attributeValue) {
                        this.attributeValue = attributeValue;
                    }
                }


            }


        }

        /**
         * Contact strings plus one Object field. All are null until set, and none is checked for
         * format here.
         */
        public static class OrderDetailContactVoBean implements Serializable {

            private String consumerCode;//用户代码
            private String consumerName;//用户名称
            private String idNumber;//身份证 号码
            private String contactsNo;//联系人编号
            private String contactsName;//联系人姓名
            private String contactsPhone;//联系人电话
            /**
             * Object, while contactsPost beside it is a String. A reader must check the runtime
             * type; for example, a number held as an Integer needs String.valueOf to print the
             * same way as the String field.
             */
            private Object contactsPostNo;//邮政编码
            private String contactsPost;//邮政代码
            private String contactsAddr;//联系人地址
            /**
             * Separate from contactsAddr; neither setter touches the other field, so the two
             * values can differ.
             */
            private String contactsAddrTmp;

            public String getConsumerCode() {
                return consumerCode;
            }

            public void setConsumerCode(String consumerCode) {
                this.consumerCode = consumerCode;
            }

            public String getConsumerName() {
                return consumerName;
            }

            public void setConsumerName(String consumerName) {
                this.consumerName = consumerName;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public void setIdNumber(String idNumber) {
                this.idNumber = idNumber;
            }

            public String getContactsNo() {
                return contactsNo;
            }

            public void setContactsNo(String contactsNo) {
                this.contactsNo = contactsNo;
            }

            public String getContactsName() {
                return contactsName;
            }

            public void setContactsName(String contactsName) {
                this.contactsName = contactsName;
            }

            public String getContactsPhone() {
                return contactsPhone;
            }

            public void setContactsPhone(String contactsPhone) {
                this.contactsPhone = contactsPhone;
            }

            public Object getContactsPostNo() {
                return contactsPostNo;
            }

            public void setContactsPostNo(Object contactsPostNo) {
                this.contactsPostNo = contactsPostNo;
            }

            public String getContactsPost() {
                return contactsPost;
            }

            public void setContactsPost(String contactsPost) {
                this.contactsPost = contactsPost;
            }

            public String getContactsAddr() {
                return contactsAddr;
            }

            public void setContactsAddr(String contactsAddr) {
                this.contactsAddr = contactsAddr;
            }

            public String getContactsAddrTmp() {
                return contactsAddrTmp;
            }

            public void setContactsAddrTmp(String contactsAddrTmp) {
                this.contactsAddrTmp = contactsAddrTmp;
            }
        }

        /**
         * Holds text identifiers, a thumbnail string and a BigDecimal price. The price is null
         * until set, so arithmetic on it needs a null check first.
         */
        public static class OrderDetailMarkVoBean implements Serializable {

            private String trademarkNo;//商标编号
            private String trademarkName;//商标名称
            private BigDecimal trademarkPrice;//商标价格
            private String trademarkThumbnail;

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public void setTrademarkName(String trademarkName) {
                this.trademarkName = trademarkName;
            }

            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public void setTrademarkPrice(BigDecimal trademarkPrice) {
                this.trademarkPrice = trademarkPrice;
            }

            public String getTrademarkThumbnail() {
                return trademarkThumbnail;
            }

            public void setTrademarkThumbnail(String trademarkThumbnail) {
                this.trademarkThumbnail = trademarkThumbnail;
            }
        }

        /**
         * Mixes int codes with Object fields. orderStatus and preOrderStatus are independent ints,
         * so nothing here records a transition or checks that they differ.
         */
        public static class OrderDetailStatusVoBean implements Serializable {

            private int orderStatus;//订单状态

            private String cancelReason;//取消原因
            /**
             * Object, so the time may be held as any runtime type, such as a Long or a String; a
             * reader must check which before converting.
             */
            private Object operateTime;//订单操作时间
            /**
             * An int whose unit is not fixed by this code; an unset value reads 0.
             */
            private int operateTimeout;//订单操作超时时间
            /**
             * Object rather than String; a reader must check for null and for the runtime type
             * before treating it as text.
             */
            private Object qifuOrderUrl;
            /**
             * Independent of the int fields myselfIsEvaluate and anotherIsEvaluate on ContentBean;
             * setting one never updates the others.
             */
            private Object evaluateFlag;//评价标识
            private int preOrderStatus;//订单的前一个状态
            /**
             * Int flag with no range check; an unset value reads 0.
             */
            private int cancelUserFlag;

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getCancelReason() {
                return cancelReason;
            }

            public void setCancelReason(String cancelReason) {
                this.cancelReason = cancelReason;
            }

            public Object getOperateTime() {
                return operateTime;
            }

            public void setOperateTime(Object operateTime) {
                this.operateTime = operateTime;
            }

            public int getOperateTimeout() {
                return operateTimeout;
            }

            public void setOperateTimeout(int operateTimeout) {
                this.operateTimeout = operateTimeout;
            }

            public Object getQifuOrderUrl() {
                return qifuOrderUrl;
            }

            public void setQifuOrderUrl(Object qifuOrderUrl) {
                this.qifuOrderUrl = qifuOrderUrl;
            }

            public Object getEvaluateFlag() {
                return evaluateFlag;
            }

            public void setEvaluateFlag(Object evaluateFlag) {
                this.evaluateFlag = evaluateFlag;
            }

            public int getPreOrderStatus() {
                return preOrderStatus;
            }

            public void setPreOrderStatus(int preOrderStatus) {
                this.preOrderStatus = preOrderStatus;
            }

            public int getCancelUserFlag() {
                return cancelUserFlag;
            }

            public void setCancelUserFlag(int cancelUserFlag) {
                this.cancelUserFlag = cancelUserFlag;
            }
        }

        /**
         * Recursive: each entry can hold a list of entries of its own type, so batches can form a
         * tree of any depth. Code walking it should stop on a null or empty settleBatchesesBeans
         * list. Java serialization writes shared or cyclic references once and restores them as
         * the same objects.
         */
        public static class TradeOrderSettleBatchesesBean implements Serializable {

            private String settleBatchesNo;
            private String settleBatchesName;
            /**
             * Stored and returned without copying; null means the entry has no child list.
             */
            private List<TradeOrderSettleBatchesesBean> settleBatchesesBeans;
            private int settleNum;
            private int settleType;
            /**
             * A double, unlike the BigDecimal amounts elsewhere in this tree. It holds binary
             * fractions, so 0.1 + 0.2 sums to 0.30000000000000004. Convert it with
             * BigDecimal.valueOf(settleAmount), which goes through Double.toString, before mixing
             * it with BigDecimal values.
             */
            private double settleAmount;
            /**
             * Also a double, with the same binary-fraction rounding as settleAmount; no method
             * here relates the two values.
             */
            private double settleHis;
            /**
             * Int code with no range check; an unset value reads 0.
             */
            private int settleStatus;
            /**
             * Kept as text; parsing it into a date is left to the reader.
             */
            private String createTime;
            private String settleBak;
            /**
             * Null until set; no method here supplies a default header.
             */
            private String settlePageHeader;

            public List<TradeOrderSettleBatchesesBean> getSettleBatchesesBeans() {
                return settleBatchesesBeans;
            }

            public void setSettleBatchesesBeans(List<TradeOrderSettleBatchesesBean> settleBatchesesBeans) {
                this.settleBatchesesBeans = settleBatchesesBeans;
            }

            public String getSettleBatchesNo() {
                return settleBatchesNo;
            }

            public void setSettleBatchesNo(String settleBatchesNo) {
                this.settleBatchesNo = settleBatchesNo;
            }

            public String getSettleBatchesName() {
                return settleBatchesName;
            }

            public void setSettleBatchesName(String settleBatchesName) {
                this.settleBatchesName = settleBatchesName;
            }

            public int getSettleNum() {
                return settleNum;
            }

            public void setSettleNum(int settleNum) {
                this.settleNum = settleNum;
            }

            public int getSettleType() {
                return settleType;
            }

            public void setSettleType(int settleType) {
                this.settleType = settleType;
            }

            public double getSettleAmount() {
                return settleAmount;
            }

            public void setSettleAmount(double settleAmount) {
                this.settleAmount = settleAmount;
            }

            public double getSettleHis() {
                return settleHis;
            }

            public void setSettleHis(double settleHis) {
                this.settleHis = settleHis;
            }

            public int getSettleStatus() {
                return settleStatus;
            }

            public void setSettleStatus(int settleStatus) {
                this.settleStatus = settleStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getSettleBak() {
                return settleBak;
            }

            public void setSettleBak(String settleBak) {
                this.settleBak = settleBak;
            }

            public String getSettlePageHeader() {
                return settlePageHeader;
            }

            public void setSettlePageHeader(String settlePageHeader) {
                this.settlePageHeader = settlePageHeader;
            }
        }
    }



}
