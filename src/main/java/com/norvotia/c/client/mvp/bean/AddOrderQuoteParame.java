/*
 * Builds an order quote as plain public fields: header values, a list of detail entries, and
 * inside each detail a list of fee rows. Every amount, count and flag is a String, so callers
 * format and parse numbers themselves.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存订单专家报价信息
 */

public class AddOrderQuoteParame {
    public String orderNo;
    public String enterpriseNo;
    public String serverNo;
    public String serverName;
    public String totalQuoteCash;//总价格
    /**
     * Starts as an empty ArrayList, so callers can add details straight away without a null check
     * unless they replace the list.
     */
    public List<SaveOrdersQuoteDetailDto> saveOrdersQuoteDetailDtoList = new ArrayList<>();
    ;
    public String verFlag;
    public String completeDays;
    public String deposit;
    public String isPayOnce;
    public String maxOverdueCycle;
    public String maxOverduePromise;
    public String overduCycle;
    public String overduFine;
    public String overduMemo;
    public String overduPromise;
    public String quoteEnsureCash;
    public String serverEnsureCash;
    public String serverEnsureCashRate;

    public static class SaveOrdersQuoteDetailDto {
        public String productNo;
        public String productName;//费用分类名称
        /**
         * Also created empty per detail, so each SaveOrdersQuoteDetailDto owns its own fee list
         * and rows added to one do not appear in another.
         */
        public List<SaveOrdersQuoteFeeDto> saveOrdersQuoteFeeDtoList = new ArrayList<>();
        public String quoteAmount;//商品报价总价
        public String quoteContent;//商品费用详情
        public String detailNo;



        public static class SaveOrdersQuoteFeeDto {
            public String chargeNameUUID;//费用明细编码
            public String chargeName;//费用名称
            public String unitValue;//单元值
            public String unit;//单位
            public String price;//费用
            /**
             * Holds the row total as given by the caller; nothing in this class computes it from
             * unitValue and price.
             */
            public String totleprice;//该行总费用
            public String feeDesc;//费用说明
            public String attributeDescribe;//属性描述
            public String quoItemType;//报价类型
            public String childIndex;

        }
    }

}
