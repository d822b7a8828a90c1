/*
 * Holds the order detail reply as a tree of plain value objects. The top-level content leads to
 * the quote, the work list, and the order's name, number and total; the quote leads on to its
 * priced lines and the server user. Every class only stores fields and hands them back through
 * getters, with no setters, checks or derived values, so a reader walks the tree downward from
 * getContent. Any link in that walk can be null when a level is absent, and each int falls back to
 * 0.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class OrderDetailRespose extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private OrderQuoteVoBean orderQuoteVo;
        private OrdersWorkListVoBean ordersWorkListVo;
        /**
         * The total is kept as text, so any sum or comparison needs an explicit parse by the
         * caller; this class never checks its format.
         */
        private String priceTotal;
        private String orderName;
        private String orderNo;

        public OrderQuoteVoBean getOrderQuoteVo() {
            return orderQuoteVo;
        }

        public OrdersWorkListVoBean getOrdersWorkListVo() {
            return ordersWorkListVo;
        }

        public String getPriceTotal() {
            return priceTotal;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public static class OrderQuoteVoBean {

            private String completeDays;
            private String overduCycle;
            private String overduFine;
            private String maxOverdueCycle;
            /**
             * Holds one entry per quoted product, with its name and amount. The list itself is
             * null rather than empty when nothing was stored, so guard before iterating.
             */
            private List<OrdersQuoteDetailVoListBean> ordersQuoteDetailVoList;
            private ServerUserVoBean serverUserVo;
            private String serverNo;

            public String getCompleteDays() {
                return completeDays;
            }

            public String getOverduCycle() {
                return overduCycle;
            }

            public String getOverduFine() {
                return overduFine;
            }

            public String getMaxOverdueCycle() {
                return maxOverdueCycle;
            }

            public List<OrdersQuoteDetailVoListBean> getOrdersQuoteDetailVoList() {
                return ordersQuoteDetailVoList;
            }

            public ServerUserVoBean getServerUserVo() {
                return serverUserVo;
            }

            public String getServerNo() {
                return serverNo;
            }

            public static class OrdersQuoteDetailVoListBean {

                private String productName;
                private String quoteAmount;

                public String getProductName() {
                    return productName;
                }

                public String getQuoteAmount() {
                    return quoteAmount;
                }
            }

            public static class ServerUserVoBean {

                private String phone;
                private String caption;
                /**
                 * Held as an int, so a missing value reads as 0 and cannot be told apart from a
                 * stored 0.
                 */
                private int sex;
                private String jobTime;
                private List<String> jn;

                public String getPhone() {
                    return phone;
                }

                public String getCaption() {
                    return caption;
                }

                public int getSex() {
                    return sex;
                }

                public String getJobTime() {
                    return jobTime;
                }

                public List<String> getJn() {
                    return jn;
                }
            }
        }

        public static class OrdersWorkListVoBean {

            private String serverHasDay;

            public String getServerHasDay() {
                return serverHasDay;
            }
        }
    }
}
