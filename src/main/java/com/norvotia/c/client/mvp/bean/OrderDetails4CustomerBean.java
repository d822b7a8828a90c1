/*
 * Holds one order's detail as plain public fields with no behaviour of their own. The top-level
 * bean wraps a single Content. Content carries order-level values plus four parts: a contract
 * contact, a work-list entry, a quote that includes a provider profile and quote lines, and a list
 * of product details. Code fills and reads the values directly through the fields. Almost every
 * value is a String, including amounts, dates, rates and flags, so any arithmetic or date handling
 * needs parsing first.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Adds the content field on top of whatever the base bean declares; it holds no logic.
 */
public class OrderDetails4CustomerBean extends BaseDataModleBean {
    /**
     * Stays null until assigned, so readers must check it before reaching any nested part.
     */
    public Content content;

    /**
     * Static nested class, so it can be created without an instance of the outer bean.
     */
    public static class Content {
        public String orderNo;

        /**
         * A separate commissionRate also exists in OrderQuoteVo, and nothing here keeps the two in
         * step.
         */
        public String commissionRate;
        /**
         * The only int field: when it is never set it reads as the Java default 0, which cannot be
         * told apart from an explicit 0.
         */
        public int isPersonal;
        /**
         * Held apart from createTime; the text form and the raw form are separate fields with no
         * code linking them.
         */
        public String createTimeStr;
        public String orderStatus;
        public String dealAddress;
        public String orderName;
        public String createTime;
        public String enterpriseName;
        public String orderType;
        public String orderBeginTimeStr;
        public String orderKind;
        public String orderMemo;
        public String isReceipt;
        /**
         * Money is kept as text, so summing it with other amounts needs parsing, for example
         * "120.50" to a BigDecimal.
         */
        public String priceTotal;
        public String tenderDays;
        public String deposit;

        /**
         * Each of these three part objects defaults to null when not filled, so check each one on
         * its own.
         */
        public OrdersWorkListVo ordersWorkListVo;
        public OrdersContractsVo ordersContractsVo;
        public OrderQuoteVo orderQuoteVo;

        /**
         * May be null as well as empty, so both cases need a guard before iterating.
         */
        public List<OrdersDetailVo> ordersDetailVos;
        /**
         * 报价截止时间
         */
        public String tenderDeadlineStr;
        /**
         * 报价截止时间
         */
        public String tenderDeadline;
        /**
         * Same name as OrdersWorkListVo.isChosen; the two are independent fields.
         */
        public String isChosen;
        public String policyPrice;
        /**
         * 用户托管金额(选择服务商后显示)
         */
        public String userAllCash;


        /**
         * Kept next to userAllCash as its text timestamp; neither is derived from the other here.
         */
        public String userAllCashTime;

        /**
         * Non-static inner class: creating one with new needs an existing Content, as in
         * content.new OrdersContractsVo().
         */
        public class OrdersContractsVo {
            /**
             * 联系人
             */
            public String contacts;
            /**
             * 联系人电话
             */
            public String contactsPhone;
            /**
             * 联系人身份证号码
             */
            public String contactsNo;
            /**
             * 联系人邮箱
             */
            public String contactsPost;
            /**
             * 联系人地址
             */
            public String contactsAddr;
            /**
             * 营业地址
             */
            public String operatingAddr;
            public String certificateAuthorization;
            public String orderNo;
            /**
             * The Tmp address variants are stored beside operatingAddr and contactsAddr, and
             * nothing copies values between them.
             */
            public String operatingAddrTmp;
            public String contactsAddrTmp;
            public String contactsSex;
        }

        /**
         * Also a non-static inner class, so building it directly requires an enclosing Content
         * instance.
         */
        public class OrdersWorkListVo {
            /**
             * 服务商编号
             */
            public String serverNo;
            /**
             * 服务商名称
             */
            public String serverName;
            /**
             * Flags and statuses are strings, so compare them with equals rather than ==.
             */
            public String isChosen;
            /**
             * 成果验收保证金
             */
            public String serverEnsureCash;
            /**
             * 服务商保证金状态
             */
            public String serverEnsureCashStatus;
            /**
             * 成果验收保证金支付时间
             */
            public String serverEnsureCashTime;
            /**
             * 成果验收保证金支付时间
             */
            public String serverEnsureCashTimeStr;
            /**
             * 客户姓名
             */
            public String customerName;

            /**
             * 报价单编号
             */
            public String quoteNo;
            /**
             * 中标时间
             */
            public String winBidTime;
            /**
             * 中标时间
             */
            public String winBidTimeStr;
            /**
             * 订单名称
             */
            public String orderName;
            /**
             * 实际可完成天数
             */
            public String actualCompleteDays;
            /**
             * 入驻企业
             */
            public String enterpriseId;
            /**
             * 报价总金额(中标金额)
             */
            public String totalQuoteCash;
            /**
             * 工单编号
             */
            public String workNo;
            /**
             * 预计收益
             */
            public  String expectedEarnings;
            /**
             * Status and time values come in raw and Str pairs that are filled independently.
             */
            public String quoteStatus;
            public String serverStartTime;
            public String serverStartTimeStr;
            public String serverEndTime;
            public String serverEndTimeStr;
            public String workStatus;
            /**
             * 是否制定计划
             */
            public String isCreatePlan;
            /**
             * These mirror the maxOverdueCycle and maxOverduePromise fields in OrderQuoteVo but
             * are separate copies.
             */
            public String maxOverdueCycle;
            public String completeDays;
            public String maxOverduePromise;
            /**
             * 订单编号
             */
            public String orderNo;
            /**
             * 订单状态
             */
            public String orderStatus;
            /**
             * 订单最后状态
             */
            public String orderStatusMsg;
        }

        /**
         * Static nested, unlike the two classes above, so it can be created without a Content
         * instance.
         */
        public static class OrderQuoteVo {
            /**
             * 违约责任承诺
             */
            public String noCompletePromise;
            /**
             * 未按时完成方的违约责任
             */
            public String noCompleteFine;
            /**
             * 未按时完成项目的违约责任描述
             */
            public String noCompleteMemo;
            /**
             * 报价总金额
             */
            public String totalQuoteCash;
            /**
             * 预期投标完成天数
             */
            public String completeDays;
            /**
             * 订单编号
             */
            public String orderNo;
            /**
             * 收费标准
             */
            public String overduFine;
            /**
             * 逾期周期
             */
            public String overduCycle;
            /**
             * 逾期周期描述
             */
            public String overduMemo;
            /**
             * 逾期承诺
             */
            public String overduPromise;
            /**
             * 订单名称
             */
            public String orderName;
            /**
             * A similarCount field also appears in ServerUserVo, and each keeps its own value.
             */
            public String similarCount;
            public String serverName;
            public String serverNo;
            public String quoteNo;
            public String quoteStatus;
            /**
             * 质量保证金支付金额
             */
            public String serverEnsureCash;
            public String serverEnsureCashStatus;
            public String commissionRate;
            /**
             * 服务商收取质保金时间
             */
            public String serverEnsureCashTime;
            /**
             * 投标保证金支付状态
             */
            public String bidEnsurePayState;
            /**
             * 投标保证金支付金额
             */
            public String bidEnsureCash;
            /**
             * 投标保证金支付时间
             */
            public String bidEnsurePayTime;
            /**
             * 最长逾期周期关联承诺逾期天数
             */
            public String maxOverdueCycle;
            /**
             * Paired with maxOverdueCycle above; both are kept as unparsed text.
             */
            public String maxOverduePromise;
            /**
             * 中标时间
             */
            public String winBidTime;

            /**
             * Null until assigned; ServerUserVo is an inner class and needs an OrderQuoteVo to be
             * created with new.
             */
            public ServerUserVo serverUserVo;
            /**
             * Like the other lists, this one may be null or empty.
             */
            public List<OrdersQuoteDetailVos> ordersQuoteDetailVoList;

            /**
             * Static nested, so quote lines can be built without a quote. Each line carries its
             * own quoteNo, and nothing here checks that it matches the parent's quoteNo.
             */
            public static class OrdersQuoteDetailVos{
                /**
                 * Declared as a single String, not a list, so any structure inside it must be
                 * parsed by the reader.
                 */
                public String ordersQuoteFeeVos;
                public String productNo;
                public String createTime;
                /**
                 * 项目名称
                 */
                public String productName;
                public String quoteDetailNo;
                public String quoteContent;
                public String detailNo;
                public String quoteAmount;
                public String quoteNo;
                public String promiseServerDayNum;
            }
            /**
             * Non-static inner class of OrderQuoteVo, created as quote.new ServerUserVo().
             */
            public class ServerUserVo {
                public String idCard;
                public String similarCount;
                public String status;
                /**
                 * 认证类型
                 */
                public String authStatus;
                public String userCode;
                public String caption;
                public String gov;
                public String phone;
                public String introduce;
                public String jobTime;
                public String birthYear;
                public String recommendPhone;
                public String sex;
                public String categ;
                public String headPic;
                public String score;
                public String userName;
                public String userType;
            }
        }

        /**
         * Static nested, so each entry of ordersDetailVos can be created on its own.
         */
        public static class OrdersDetailVo {
            /**
             * 项目kind
             */
            public String govCategory;
            /**
             * Both bounds are strings and nothing enforces minPrice not exceeding maxPrice, so
             * compare them only after parsing.
             */
            public String maxPrice;
            public String productCategory;
            public String productNo;
            /**
             * 服务商保证金
             */
            public String serverEnsureCash;
            /**
             * 项目名称
             */
            public String productName;
            public String minPrice;
            /**
             * 用户保证金
             */
            public String userEnsureCash;
            public String bidEnsureCash;
            /**
             * Held as one String like ordersQuoteFeeVos, not as a typed collection.
             */
            public String orderDetailAttributeVos;
            public String detailNo;
            /**
             * 订单编号
             */
            public String orderNo;

        }
    }
}
