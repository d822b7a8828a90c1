/*
 * Holds an order detail as a tree of plain data beans: a code and message string beside a
 * ContentBean, which groups base-info, contact, amount, trademark, status and query-status beans
 * with int flags and refund data. Every type keeps its values in private fields reached only
 * through matching getters and setters, with no checks, conversions or derived values. A caller
 * reads back exactly what was last set, or null or zero for a field never set. Getters return the
 * stored references themselves, so a list read from a bean and then changed is changed inside the
 * bean too. Every class implements Serializable, so an instance can go through Java serialization
 * as long as each value stored in it at runtime is serializable as well.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Root of the tree. A null content means no nested detail was set, so readers must check it before
 * walking into ContentBean. No serialVersionUID is declared here or in any nested class, so Java
 * derives one from each class's shape. Adding, removing or retyping a field therefore makes copies
 * serialized before the change fail to deserialize.
 */
public class GoodsSalesDetailBean extends BaseJsonEntity implements Serializable {

    /**
     * Kept as a String, so comparing it with an expected code must use equals; == compares
     * references and can be false even when the text matches.
     */
    private String code;
    private String msg;
    /**
     * Null until setContent is called; nothing builds a default ContentBean.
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

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so it holds no hidden reference to an enclosing GoodsSalesDetailBean and can
     * be created, passed or serialized on its own.
     */
    public static class ContentBean implements Serializable{

        /**
         * The five detail beans below are separate objects; any of them may be null independently
         * of the others, and nothing copies values between them.
         */
        private OrderDetailBaseInfoVoBean orderDetailBaseInfoVo;
        private OrderDetailContactVoBean orderDetailContactVo;
        private OrderDetailAmountVoBean orderDetailAmountVo;
        private OrderDetailMarkVoBean orderDetailMarkVo;
        private OrderDetailStatusVoBean orderDetailStatusVo;
        /**
         * These int fields start at 0 when never set, so a stored 0 cannot be told apart from a
         * value that was never assigned.
         */
        private int orderType;
        private int acceptanceStatus;
        /**
         * Declared as Object, so any value is accepted; callers must check its runtime type before
         * casting, and it must be serializable for the whole tree to serialize.
         */
        private Object rejectReason;
        private int myAuthStatus;
        private int anotherAuthStatus;
        private int isMeOperateOrder;
        private int isQifuOrder;
        /**
         * Separate from the orderNo kept in OrderDetailBaseInfoVoBean; setting one order number
         * does not change the other.
         */
        private QifuOrderQueryStatusVoBean qifuOrderQueryStatusVo;
        /**
         * An int here, while OrderDetailAmountVoBean has its own BigDecimal field of the same
         * name; the two are stored independently and never synchronized.
         */
        private int bearsTransferFee;
        private int consumerSubjectSelected;
        private int sellerSubjectSelected;
        private int myselfIsEvaluate;
        private int anotherIsEvaluate;
        private int refundStatus;
        /**
         * A BigDecimal, so compare amounts with compareTo rather than equals: new
         * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because the scales differ,
         * while compareTo returns 0.
         */
        private BigDecimal refundAmount;
        private int contractStatus;
        /**
         * Uses RefundOrderFeeAttributeVoListBean, not the OrderFeeAttributeVoListBean held by the
         * amount bean; the two element types share field names but differ in field types. Null
         * until set, and may also be set to an empty list.
         */
        private List<RefundOrderFeeAttributeVoListBean> refundOrderFeeAttributeVoList;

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

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this bean's contents directly.
         */
        public List<RefundOrderFeeAttributeVoListBean> getRefundOrderFeeAttributeVoList() {
            return refundOrderFeeAttributeVoList;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list appear
         * here, and passing null clears the field.
         */
        public void setRefundOrderFeeAttributeVoList(List<RefundOrderFeeAttributeVoListBean> refundOrderFeeAttributeVoList) {
            this.refundOrderFeeAttributeVoList = refundOrderFeeAttributeVoList;
        }

        /**
         * Flat group of String fields. Its trademarkNo is independent of the trademarkNo in
         * OrderDetailMarkVoBean, and nothing here checks that the two agree.
         */
        public static class OrderDetailBaseInfoVoBean implements Serializable{

            private String orderNo;
            private String trademarkNo;
            private String sellerCode;
            private String sellerName;
            /**
             * Held as raw text; no date parsing or format check happens here, so any string,
             * including an empty one, is kept as given.
             */
            private String orderTime;
            private String trademarkCategoryDesc;
            /**
             * Stored as a plain String; this class neither loads nor validates it.
             */
            private String userHeadPic;
            private String categoryNo;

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

            public String getCategoryNo() {
                return categoryNo;
            }

            public void setCategoryNo(String categoryNo) {
                this.categoryNo = categoryNo;
            }
        }

        /**
         * All fields but contactsPostNo are Strings and are stored exactly as set; no trimming,
         * masking or format check is applied to any of them.
         */
        public static class OrderDetailContactVoBean implements Serializable {

            private String consumerCode;
            private String consumerName;
            private String idNumber;
            private String contactsNo;
            private String contactsName;
            private String contactsPhone;

            /**
             * contactsPost is a String while contactsPostNo below is an Object, so code reading
             * both must handle them with different types.
             */
            private String contactsPost;
            private String contactsAddr;
            /**
             * A separate field from contactsAddr; neither setter copies into the other, so each
             * must be set on its own.
             */
            private String contactsAddrTmp;
            /**
             * Typed as Object, so its runtime type depends on what was stored; cast only after
             * checking it.
             */
            private Object contactsPostNo;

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
         * Every amount here except sellerDeposit is a BigDecimal. Nothing in this class computes,
         * totals or checks any amount against another, so their consistency depends entirely on
         * whoever fills the bean.
         */
        public static class OrderDetailAmountVoBean implements Serializable {

            /**
             * A String, unlike the other amounts; arithmetic needs a conversion such as new
             * BigDecimal(sellerDeposit), which throws NumberFormatException on text that is not a
             * number and NullPointerException when the field is null.
             */
            private String sellerDeposit;
            /**
             * 定金合计
             */
            private BigDecimal depositTotalAmount;
            /**
             * 买家应付款
             */
            private BigDecimal consumerShouldPayAmount;
            /**
             * 买家实付款
             */
            private BigDecimal consumerReallyPayAmount;
            /**
             * 尾款金额
             */
            private BigDecimal finalPaymentAmount;
            /**
             * 优惠服务费金额
             */
            private BigDecimal preferentialServiceFeeAmount;
            /**
             * A BigDecimal, unlike the int bearsTransferFee in ContentBean; the two hold different
             * types and are set separately.
             */
            private BigDecimal bearsTransferFee;
            /**
             * 商标价格合计
             */
            private BigDecimal tradeMarkTotalAmount;
            /**
             * 平台服务费
             */
            private BigDecimal platformAmount;
            /**
             * 买家实付款
             */
            private BigDecimal consumerActualPayAmount;
            /**
             *买家申请退款金额
             */
            private BigDecimal consumerApplyRefundAmount;
            /**
             * 卖家实得款
             */
            private BigDecimal sellerActualGetAmount;
            /**
             * 平台服务费收取比例
             */
            private BigDecimal platformAmountRatio;
            /**
             * 卖家应退款
             */
            private BigDecimal sellerGetRefundAmount;
            /**
             * Declared without a description, next to sellerGetRefundAmount; the two are distinct
             * fields and neither is derived from the other.
             */
            private BigDecimal sellerActualGetRefundAmount;
            /**
             * List of per-fee entries; null until set. Its element type is
             * OrderFeeAttributeVoListBean, whose fields are concretely typed, in contrast to the
             * Object-typed refund entries held by ContentBean.
             */
            private List<OrderFeeAttributeVoListBean> orderFeeAttributeVoList;

            /**
             * The total is read back as stored; it is not recomputed from trademarkPrice or from
             * the fee list.
             */
            public BigDecimal getTradeMarkTotalAmount() {
                return tradeMarkTotalAmount;
            }

            public void setTradeMarkTotalAmount(BigDecimal tradeMarkTotalAmount) {
                this.tradeMarkTotalAmount = tradeMarkTotalAmount;
            }

            /**
             * Reads consumerReallyPayAmount. consumerActualPayAmount is a separate field with its
             * own accessors, so a value set through one pair is not seen through the other.
             */
            public BigDecimal getConsumerReallyPayAmount() {
                return consumerReallyPayAmount;
            }

            public void setConsumerReallyPayAmount(BigDecimal consumerReallyPayAmount) {
                this.consumerReallyPayAmount = consumerReallyPayAmount;
            }

            public BigDecimal getConsumerShouldPayAmount() {
                return consumerShouldPayAmount;
            }

            public void setConsumerShouldPayAmount(BigDecimal consumerShouldPayAmount) {
                this.consumerShouldPayAmount = consumerShouldPayAmount;
            }

            public BigDecimal getDepositTotalAmount() {
                return depositTotalAmount;
            }

            public void setDepositTotalAmount(BigDecimal depositTotalAmount) {
                this.depositTotalAmount = depositTotalAmount;
            }

            public BigDecimal getFinalPaymentAmount() {
                return finalPaymentAmount;
            }

            public void setFinalPaymentAmount(BigDecimal finalPaymentAmount) {
                this.finalPaymentAmount = finalPaymentAmount;
            }

            public BigDecimal getPreferentialServiceFeeAmount() {
                return preferentialServiceFeeAmount;
            }

            public void setPreferentialServiceFeeAmount(BigDecimal preferentialServiceFeeAmount) {
                this.preferentialServiceFeeAmount = preferentialServiceFeeAmount;
            }

            public BigDecimal getBearsTransferFee() {
                return bearsTransferFee;
            }

            public void setBearsTransferFee(BigDecimal bearsTransferFee) {
                this.bearsTransferFee = bearsTransferFee;
            }

            public BigDecimal getPlatformAmount() {
                return platformAmount;
            }

            public void setPlatformAmount(BigDecimal platformAmount) {
                this.platformAmount = platformAmount;
            }

            /**
             * Returns consumerActualPayAmount only; it never falls back to consumerReallyPayAmount
             * when this field is null.
             */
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

            /**
             * Returns the String as stored; see the field note on converting it before arithmetic.
             */
            public String getSellerDeposit() {
                return sellerDeposit;
            }

            public void setSellerDeposit(String sellerDeposit) {
                this.sellerDeposit = sellerDeposit;
            }

            public BigDecimal getSellerActualGetAmount() {
                return sellerActualGetAmount;
            }

            public void setSellerActualGetAmount(BigDecimal sellerActualGetAmount) {
                this.sellerActualGetAmount = sellerActualGetAmount;
            }

            /**
             * A BigDecimal ratio, which can hold fractions, whereas platformAmountProportion in
             * the fee entries is an int and holds whole numbers only.
             */
            public BigDecimal getPlatformAmountRatio() {
                return platformAmountRatio;
            }

            public void setPlatformAmountRatio(BigDecimal platformAmountRatio) {
                this.platformAmountRatio = platformAmountRatio;
            }

            public BigDecimal getSellerGetRefundAmount() {
                return sellerGetRefundAmount;
            }

            public void setSellerGetRefundAmount(BigDecimal sellerGetRefundAmount) {
                this.sellerGetRefundAmount = sellerGetRefundAmount;
            }

            public BigDecimal getSellerActualGetRefundAmount() {
                return sellerActualGetRefundAmount;
            }

            public void setSellerActualGetRefundAmount(BigDecimal sellerActualGetRefundAmount) {
                this.sellerActualGetRefundAmount = sellerActualGetRefundAmount;
            }

            /**
             * Returns the stored list itself, so mutating the result mutates this bean.
             */
            public List<OrderFeeAttributeVoListBean> getOrderFeeAttributeVoList() {
                return orderFeeAttributeVoList;
            }

            public void setOrderFeeAttributeVoList(List<OrderFeeAttributeVoListBean> orderFeeAttributeVoList) {
                this.orderFeeAttributeVoList = orderFeeAttributeVoList;
            }

            /**
             * Static nested, so entries need no enclosing amount bean and can be built on their
             * own. Each entry keeps its own platformAmount, separate from the platformAmount of
             * the amount bean that holds the list.
             */
            public static class OrderFeeAttributeVoListBean implements Serializable {
                private String feeAttributeNo;
                private String feeAttributeName;
                private BigDecimal feeAttributeAmount;
                /**
                 * Stored as an int, not a boolean, so any int value is accepted; nothing here
                 * limits it to particular values. The same holds for isMust.
                 */
                private int isPlatformAmountCharged;
                private BigDecimal platformAmount;
                /**
                 * An int, so a fractional value cannot be stored here; a setter call with a value
                 * computed as a double would need an explicit cast that drops the fraction, such
                 * as (int) 2.7 giving 2.
                 */
                private int platformAmountProportion;
                private int isMust;
                /**
                 * Only stored; nothing in this class orders the list by this value, so callers
                 * that need that order must sort it themselves.
                 */
                private int sort;
                /**
                 * Null until set; each element is an OtherAttributeBean.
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

                public BigDecimal getPlatformAmount() {
                    return platformAmount;
                }

                public void setPlatformAmount(BigDecimal platformAmount) {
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

                /**
                 * Five stored values with no behavior; parentNo and attributeNo are plain Strings,
                 * and no lookup links one entry to another here.
                 */
                public static class OtherAttributeBean implements Serializable{

                    private String attributeName;
                    private int attributeType;
                    private String parentNo;
                    private String attributeNo;
                    /**
                     * An int, so it defaults to 0 when never set and cannot be null.
                     */
                    private int attributeValue;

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
         * Four stored values. trademarkPrice is kept apart from the amount bean's total and from
         * its fee entries, and nothing compares them.
         */
        public static class OrderDetailMarkVoBean implements Serializable {

            private String trademarkNo;
            private String trademarkName;
            /**
             * A BigDecimal; as with the other amounts, compareTo rather than equals gives
             * scale-insensitive equality.
             */
            private BigDecimal trademarkPrice;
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
         * Mixes int fields with Object fields; the ints default to 0, while the Object fields
         * default to null and take whatever type is stored.
         */
        public static class OrderDetailStatusVoBean implements Serializable{

            /**
             * An int here, while QifuOrderQueryStatusVoBean keeps a String field of the same name;
             * the two never affect each other.
             */
            private int orderStatus;
            private String cancelReason;
            /**
             * operateTime is an Object and operateTimeout an int; nothing here relates one to the
             * other or computes an expiry.
             */
            private Object operateTime;
            private int operateTimeout;
            private Object qifuOrderUrl;
            private Object evaluateFlag;
            /**
             * Set independently of orderStatus; changing orderStatus does not move the old value
             * into this field.
             */
            private int preOrderStatus;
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
         * Holds four Strings, including its own orderNo and orderStatus, separate from the
         * same-named fields of the other beans.
         */
        public static class QifuOrderQueryStatusVoBean implements Serializable{

            private String orderNo;
            private String orderName;
            private String orderStatus;
            /**
             * Stored separately from orderStatus; neither setter derives one from the other.
             */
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
         * Shares its field names with OrderFeeAttributeVoListBean, but every field after
         * feeAttributeAmount is typed Object, so values read from it need runtime type checks
         * before use.
         */
        public static class RefundOrderFeeAttributeVoListBean implements Serializable{

            private String feeAttributeNo;
            private String feeAttributeName;
            private BigDecimal feeAttributeAmount;
            /**
             * Object fields accept any value, including null; for the tree to serialize, each
             * stored value must itself be serializable.
             */
            private Object isPlatformAmountCharged;
            private Object platformAmount;
            private Object platformAmountProportion;
            private Object isMust;
            private Object sort;
            /**
             * An Object here, where the matching field in OrderFeeAttributeVoListBean is a List of
             * OtherAttributeBean; code handling both kinds of entry cannot treat this field the
             * same way.
             */
            private Object otherAttribute;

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

            public Object getPlatformAmount() {
                return platformAmount;
            }

            public void setPlatformAmount(Object platformAmount) {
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

            /**
             * Returns Object, so a caller expecting a list must check its type before casting.
             */
            public Object getOtherAttribute() {
                return otherAttribute;
            }

            public void setOtherAttribute(Object otherAttribute) {
                this.otherAttribute = otherAttribute;
            }
        }

    }

}
