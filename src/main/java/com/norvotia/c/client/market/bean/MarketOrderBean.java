/*
 * Response for a paged order list, where ContentBean carries pageNo, pageTotal, total and the
 * items on the page. Each DataBean combines order and trademark details, both parties' codes,
 * names and icons, and three BigDecimal amounts. It also holds several int status flags and a
 * nested status object. Everything is read-only through getters, so values come only from
 * deserialization. Missing objects read as null and missing ints as 0.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

public class MarketOrderBean extends BaseJsonEntity {

    /**
     * A String code; compare it with equals.
     */
    private String code;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Nothing here checks how pageNo, pageTotal and total relate. With the keys missing all
         * three read 0, so a test such as pageNo < pageTotal evaluates to false.
         */
        private int pageTotal;
        private List<DataBean> data;
        private int pageNo;
        private int total;

        public int getPageTotal() {
            return pageTotal;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {

            private String orderNo;
            /**
             * The money fields are BigDecimal. Compare them with compareTo, because equals also
             * checks scale and treats 10.0 and 10.00 as different.
             */
            private BigDecimal consumerShouldPayAmount;
            private String trademarkName;
            private BigDecimal trademarkPrice;
            private int refundStatus;
            private String sellerCode;
            /**
             * orderStatus, originalOrderStatus and refundStatus are separate ints. Nothing here
             * keeps them consistent, and a missing key reads as 0.
             */
            private int orderStatus;
            private String sellerName;
            private BigDecimal consumerActualPayAmount;
            /**
             * myselfIsEvaluate, anotherIsEvaluate and myselfIsUpdateOnline are ints rather than
             * booleans. Test them against the values the server sends instead of treating them as
             * true/false.
             */
            private int myselfIsEvaluate;
            private BigDecimal sellerActualGetAmount;
            private String consumerCode;
            private String sellerIcon;
            private int orderType;
            private String consumerName;
            /**
             * May be null when the response omits it. Its orderStatus is a String, unlike the int
             * orderStatus on this item.
             */
            private QifuOrderQueryStatusVoBean qifuOrderQueryStatusVo;
            private int originalOrderStatus;
            private String trademarkThumbnail;
            private String consumerIcon;
            private String trademarkNo;
            private int anotherIsEvaluate;
            private int myselfIsUpdateOnline;

            public String getOrderNo() {
                return orderNo;
            }

            public BigDecimal getConsumerShouldPayAmount() {
                return consumerShouldPayAmount;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public String getSellerCode() {
                return sellerCode;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getSellerName() {
                return sellerName;
            }

            public BigDecimal getConsumerActualPayAmount() {
                return consumerActualPayAmount;
            }

            public int getMyselfIsEvaluate() {
                return myselfIsEvaluate;
            }

            public BigDecimal getSellerActualGetAmount() {
                return sellerActualGetAmount;
            }

            public String getConsumerCode() {
                return consumerCode;
            }

            public String getSellerIcon() {
                return sellerIcon;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getConsumerName() {
                return consumerName;
            }

            public QifuOrderQueryStatusVoBean getQifuOrderQueryStatusVo() {
                return qifuOrderQueryStatusVo;
            }

            public int getOriginalOrderStatus() {
                return originalOrderStatus;
            }

            public String getTrademarkThumbnail() {
                return trademarkThumbnail;
            }

            public String getConsumerIcon() {
                return consumerIcon;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public int getAnotherIsEvaluate() {
                return anotherIsEvaluate;
            }

            public int getMyselfIsUpdateOnline() {
                return myselfIsUpdateOnline;
            }

            /**
             * Repeats an orderNo alongside a String status. Nothing here checks that this orderNo
             * matches the enclosing item's orderNo.
             */
            public static class QifuOrderQueryStatusVoBean {

                private String orderNo;
                private String orderStatus;

                public String getOrderNo() {
                    return orderNo;
                }

                public String getOrderStatus() {
                    return orderStatus;
                }
            }
        }
    }
}
