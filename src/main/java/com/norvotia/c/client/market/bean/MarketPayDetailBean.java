/*
 * Holds the payment detail of one market order as a tree of plain mutable holders. The outer bean
 * carries one ContentBean with order and trademark fields plus one ConsumerOrderAmountInfoBean.
 * That amount block carries a list of OrderFeeAttributeVoListBean fee items, and each fee item
 * carries its own list of OtherAttributeBean entries. Every member is a private field whose getter
 * returns the stored reference and whose setter replaces it, with no validation, copying or
 * computation. No field is derived from another, so totals such as the should-pay and actual
 * amounts are only what was last set.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseDataModleBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adds only the content field on top of BaseDataModleBean; any other members a caller uses come
 * from that base class.
 */
public class MarketPayDetailBean extends BaseDataModleBean {
    /**
     * Null until setContent is called, so code reaching into the nested amount or fee data must
     * null-check each level on the way down.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested class, so it can be created and passed around without an enclosing
     * MarketPayDetailBean instance.
     */
    public static class ContentBean {
        /**
         * Raw int with no constants or range checks here; reads as 0 when never set.
         */
        private int orderType;
        private String trademarkNo;
        private String trademarkName;
        /**
         * A double, while most totals in the amount block are BigDecimal; mixing them needs an
         * explicit conversion such as BigDecimal.valueOf(getTrademarkPrice()).
         */
        private double trademarkPrice;
        private String trademarkThumbnail;
        private String orderNo;
        /**
         * Holds the monetary breakdown of the order; null until set.
         */
        private ConsumerOrderAmountInfoBean consumerOrderAmountInfo;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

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

        public double getTrademarkPrice() {
            return trademarkPrice;
        }

        public void setTrademarkPrice(double trademarkPrice) {
            this.trademarkPrice = trademarkPrice;
        }

        public String getTrademarkThumbnail() {
            return trademarkThumbnail;
        }

        public void setTrademarkThumbnail(String trademarkThumbnail) {
            this.trademarkThumbnail = trademarkThumbnail;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public ConsumerOrderAmountInfoBean getConsumerOrderAmountInfo() {
            return consumerOrderAmountInfo;
        }

        public void setConsumerOrderAmountInfo(ConsumerOrderAmountInfoBean consumerOrderAmountInfo) {
            this.consumerOrderAmountInfo = consumerOrderAmountInfo;
        }

        /**
         * The amount fields use five different types: BigDecimal for the six totals, int for
         * bearsTransferFee and couponAmount, double for tradeMarkAmount, String for platformAmount
         * and consumerActualPayAmount, and Object for consumerApplyRefundAmount. Code that reads
         * or combines them must convert each kind separately.
         */
        public static class ConsumerOrderAmountInfoBean {
            /**
             * BigDecimal fields default to null, not zero. For example, getActualAmount().add(x)
             * throws NullPointerException if actualAmount was never set, so callers must check for
             * null before doing arithmetic.
             */
            private BigDecimal consumerShouldPayAmount;
            private BigDecimal preferentialServiceFeeAmount;
            private BigDecimal tradeMarkTotalAmount;
            private BigDecimal actualAmount;
            private BigDecimal depositTotalAmount;
            private BigDecimal finalPaymentAmount;
            /**
             * Plain int with no meaning attached to its values in this class; defaults to 0.
             */
            private int bearsTransferFee;
            private double tradeMarkAmount;
            /**
             * Held as a String, unlike the numeric totals. Turning it into a number, for example
             * with new BigDecimal(s), throws NumberFormatException on empty or non-numeric text,
             * and it may also be null.
             */
            private String platformAmount;
            private int couponAmount;
            private String consumerActualPayAmount;
            /**
             * Typed Object, so a caller must check its runtime type before casting; it is null
             * until set.
             */
            private Object consumerApplyRefundAmount;
            /**
             * Null until set. The getter hands back this same list, so changes a caller makes to
             * it are seen by every other holder of this bean.
             */
            private List<OrderFeeAttributeVoListBean> orderFeeAttributeVoList;

            public BigDecimal getConsumerShouldPayAmount() {
                return consumerShouldPayAmount;
            }

            public void setConsumerShouldPayAmount(BigDecimal consumerShouldPayAmount) {
                this.consumerShouldPayAmount = consumerShouldPayAmount;
            }

            public BigDecimal getPreferentialServiceFeeAmount() {
                return preferentialServiceFeeAmount;
            }

            public void setPreferentialServiceFeeAmount(BigDecimal preferentialServiceFeeAmount) {
                this.preferentialServiceFeeAmount = preferentialServiceFeeAmount;
            }

            public BigDecimal getTradeMarkTotalAmount() {
                return tradeMarkTotalAmount;
            }

            public void setTradeMarkTotalAmount(BigDecimal tradeMarkTotalAmount) {
                this.tradeMarkTotalAmount = tradeMarkTotalAmount;
            }

            public BigDecimal getActualAmount() {
                return actualAmount;
            }

            public void setActualAmount(BigDecimal actualAmount) {
                this.actualAmount = actualAmount;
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

            public int getBearsTransferFee() {
                return bearsTransferFee;
            }

            public void setBearsTransferFee(int bearsTransferFee) {
                this.bearsTransferFee = bearsTransferFee;
            }

            public double getTradeMarkAmount() {
                return tradeMarkAmount;
            }

            public void setTradeMarkAmount(double tradeMarkAmount) {
                this.tradeMarkAmount = tradeMarkAmount;
            }

            public String getPlatformAmount() {
                return platformAmount;
            }

            public void setPlatformAmount(String platformAmount) {
                this.platformAmount = platformAmount;
            }

            public int getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(int couponAmount) {
                this.couponAmount = couponAmount;
            }

            public String getConsumerActualPayAmount() {
                return consumerActualPayAmount;
            }

            public void setConsumerActualPayAmount(String consumerActualPayAmount) {
                this.consumerActualPayAmount = consumerActualPayAmount;
            }

            public Object getConsumerApplyRefundAmount() {
                return consumerApplyRefundAmount;
            }

            public void setConsumerApplyRefundAmount(Object consumerApplyRefundAmount) {
                this.consumerApplyRefundAmount = consumerApplyRefundAmount;
            }

            public List<OrderFeeAttributeVoListBean> getOrderFeeAttributeVoList() {
                return orderFeeAttributeVoList;
            }

            public void setOrderFeeAttributeVoList(List<OrderFeeAttributeVoListBean> orderFeeAttributeVoList) {
                this.orderFeeAttributeVoList = orderFeeAttributeVoList;
            }

            /**
             * One fee item. isPlatformAmountCharged and isMust are ints rather than booleans, and
             * this class gives their values no meaning. sort is a plain int and nothing here
             * orders the list by it; a caller wanting that order must sort, for example with
             * Comparator.comparingInt(OrderFeeAttributeVoListBean::getSort).
             */
            public static class OrderFeeAttributeVoListBean {
                private String feeAttributeNo;
                private String feeAttributeName;
                private int feeAttributeAmount;
                private int isPlatformAmountCharged;
                /**
                 * Typed Object here, while the enclosing amount block's platformAmount is a
                 * String, so the two same-named fields cannot be assigned to each other without
                 * conversion.
                 */
                private Object platformAmount;
                private Object platformAmountProportion;
                private int isMust;
                private int sort;
                /**
                 * Null until set; the getter returns the stored list itself, not a copy.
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

                public int getFeeAttributeAmount() {
                    return feeAttributeAmount;
                }

                public void setFeeAttributeAmount(int feeAttributeAmount) {
                    this.feeAttributeAmount = feeAttributeAmount;
                }

                public int getIsPlatformAmountCharged() {
                    return isPlatformAmountCharged;
                }

                public void setIsPlatformAmountCharged(int isPlatformAmountCharged) {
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
                 * parentNo is a plain String, and nothing here checks that it matches the
                 * enclosing item's feeAttributeNo or keeps any other link back to it.
                 */
                public static class OtherAttributeBean {

                    private String parentNo;
                    /**
                     * A double defaulting to 0.0, so an unset value and a real zero read the same.
                     */
                    private double attributeValue;
                    private String attributeNo;
                    private String attributeName;
                    private int attributeType;

                    public String getParentNo() {
                        return parentNo;
                    }

                    public void setParentNo(String parentNo) {
                        this.parentNo = parentNo;
                    }

                    public double getAttributeValue() {
                        return attributeValue;
                    }

                    public void setAttributeValue(double attributeValue) {
                        this.attributeValue = attributeValue;
                    }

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

                    public int getAttributeType() {
                        return attributeType;
                    }

                    public void setAttributeType(int attributeType) {
                        this.attributeType = attributeType;
                    }
                }
            }
        }
    }
}
