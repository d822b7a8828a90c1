/*
 * Holds the editable quote for one order as a three-level tree: order-wide amounts, fees and
 * overdue terms on the outer object, a list of per-product quotes, and a list of charge items
 * under each product. Almost every amount is kept as a String, so any arithmetic must parse it
 * first and cope with null or empty text. The objects only store values. No member computes totals
 * or checks that the order-level sums match the product or item entries. The outer toString
 * includes the product list, and each product's toString includes its charge items, so one call
 * prints the whole tree.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class OrderQuoteEditBean extends BaseJsonEntity {

    public boolean isTuiJina() {
        return isTuiJina;
    }

    public void setTuiJina(boolean tuiJina) {
        isTuiJina = tuiJina;
    }

    /**
     * Starts as true, while the other two boolean flags in this tree (expand and isGetNetData)
     * start false. It stays true until setTuiJina(false) is called.
     */
    private boolean isTuiJina = true;


    /**
     * This field is public and also has accessors, so code may write it directly or through
     * setServerEnsureCash; both paths change the same field. It is separate from the private
     * serverEnsureCash on each SaveProductQuoteDto, and setting one never updates the other.
     */
    public String serverEnsureCash;

    public String getServerEnsureCash() {
        return serverEnsureCash;
    }

    public void setServerEnsureCash(String serverEnsureCash) {
        this.serverEnsureCash = serverEnsureCash;
    }

    public String getQuoteNo() {
        return quoteNo;
    }

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Stored as text exactly as given. Nothing here sums the product quote amounts into it, so the
     * caller must keep it in step with saveProductQuoteDtos.
     */
    private String total;         //金额合计

    /**
     * This int code and orderKind both default to 0 when never set, so the bean alone cannot tell
     * an unset value from an explicit 0.
     */
    private int bussType;        //行业类型

    public int getBussType() {
        return bussType;
    }

    public void setBussType(int bussType) {
        this.bussType = bussType;
    }

    public int getOrderKind() {
        return orderKind;
    }

    public void setOrderKind(int orderKind) {
        this.orderKind = orderKind;
    }

    private int orderKind;        //明级分类

    private String quoteNo;       //	报价号
    private String orderNo;       //订单id
    private String platformServiceFee;    //平台服务费
    private String orderName;             //订单名称
    private String taxFee;              //税费
    private String orderRemark;         //备注名称
    /**
     * Order-level counterpart of the bidEnsureCash on each product quote. The two are independent
     * fields, and no code links them.
     */
    private String totalBidEnsureCash;

    public String getTotalBidEnsureCash() {
        return totalBidEnsureCash;
    }

    public void setTotalBidEnsureCash(String totalBidEnsureCash) {
        this.totalBidEnsureCash = totalBidEnsureCash;
    }


    private String orderTotalPrice;//	成交总价;
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public String getPlatformServiceFee() {
        return platformServiceFee;
    }

    public void setPlatformServiceFee(String platformServiceFee) {
        this.platformServiceFee = platformServiceFee;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }


    public String getRealIncomeStr() {
        return realIncomeStr;
    }

    public void setRealIncomeStr(String realIncomeStr) {
        this.realIncomeStr = realIncomeStr;
    }


    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    /**
     * Plain text values whose getters pass null straight through, unlike getOverduFine and
     * getOverduComplete.
     */
    private String realIncomeStr;
    private String commissionRate;

    public String getOverduCycle() {
        return overduCycle;
    }

    public void setOverduCycle(String overduCycle) {
        this.overduCycle = overduCycle;
    }

    /**
     * Returns an empty string in place of null, so callers need no null check. The field itself
     * may still hold null, and toString reads the field. For example, an unset overduFine gives ""
     * here but overduFine='null' in toString.
     */
    public String getOverduFine() {
        return overduFine == null ? "" : overduFine;
    }

    public void setOverduFine(String overduFine) {
        this.overduFine = overduFine;
    }

    public String getOverduMemo() {
        return overduMemo;
    }

    public void setOverduMemo(String overduMemo) {
        this.overduMemo = overduMemo;
    }

    /**
     * Same null-to-empty rule as getOverduFine. getOverduCycle and getOverduMemo do not apply it
     * and can return null.
     */
    public String getOverduComplete() {
        return overduComplete == null ? "" : overduComplete;
    }

    public void setOverduComplete(String overduComplete) {
        this.overduComplete = overduComplete;
    }

    private String overduCycle;   //	逾期周期
    private String overduFine;    //	逾期罚金
    private String overduMemo;    //	逾期备注
    private String overduComplete;  //	逾期处理完成时限

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    private String deposit;       //	合同保证金


    /**
     * Returns the stored list itself, or null if none was set. Edits made through this reference
     * change the bean's contents.
     */
    public List<SaveProductQuoteDto> getSaveProductQuoteDtos() {
        return saveProductQuoteDtos;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes the caller makes to that
     * list show through here.
     */
    public void setSaveProductQuoteDtos(List<SaveProductQuoteDto> saveProductQuoteDtos) {
        this.saveProductQuoteDtos = saveProductQuoteDtos;
    }

    /**
     * One product's quote within the order, with its own list of charge items. The expand and
     * isGetNetData flags hold per-product state next to the quote data, and both start false.
     */
    public static class SaveProductQuoteDto extends BaseJsonEntity {


        private boolean expand = false;

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * productName	商品名称
         * productNo	商品id
         * quoteAmount	报价金额
         * quoteContent	报价描述
         * userEnsureCash	采购人保证金
         * serverEnsureCash	服务商保证金
         */
        private String productName;
        private String productNo;
        /**
         * The only amount in this tree kept as a double, so an unset value reads as 0.0, not null,
         * and 0.0 cannot mark a missing quote. toString wraps it in quotes: 12.5 prints as
         * quoteAmount='12.5'.
         */
        private double quoteAmount;
        private String quoteContent;
        private String userEnsureCash;
        private String bidEnsureCash;

        public String getBidEnsureCash() {
            return bidEnsureCash;
        }

        public void setBidEnsureCash(String bidEnsureCash) {
            this.bidEnsureCash = bidEnsureCash;
        }

        /**
         * Private to this product and unrelated to the outer object's public serverEnsureCash of
         * the same name.
         */
        private String serverEnsureCash;
        private String detailNo;//详情ID
        /**
         * Null until setSoItemQuoteDtoList is called. The getter returns it without a null check.
         */
        private List<SOItemQuoteDto> soItemQuoteDtoList;

        public boolean isGetNetData() {
            return isGetNetData;
        }

        public void setGetNetData(boolean getNetData) {
            isGetNetData = getNetData;
        }

        /**
         * Starts false, and only setGetNetData changes it within this bean.
         */
        private boolean isGetNetData = false;

        public String getUserEnsureCash() {
            return userEnsureCash;
        }

        public void setUserEnsureCash(String userEnsureCash) {
            this.userEnsureCash = userEnsureCash;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public double getQuoteAmount() {
            return quoteAmount;
        }

        public void setQuoteAmount(double quoteAmount) {
            this.quoteAmount = quoteAmount;
        }

        public String getQuoteContent() {
            return quoteContent;
        }

        public void setQuoteContent(String quoteContent) {
            this.quoteContent = quoteContent;
        }


        public String getServerEnsureCash() {
            return serverEnsureCash;
        }

        public void setServerEnsureCash(String serverEnsureCash) {
            this.serverEnsureCash = serverEnsureCash;
        }

        public String getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(String detailNo) {
            this.detailNo = detailNo;
        }

        public List<SOItemQuoteDto> getSoItemQuoteDtoList() {
            return soItemQuoteDtoList;
        }

        public void setSoItemQuoteDtoList(List<SOItemQuoteDto> soItemQuoteDtoList) {
            this.soItemQuoteDtoList = soItemQuoteDtoList;
        }


        /**
         * Prints the fields directly, not through getters, and includes both state flags. Each
         * charge item's own toString is embedded through the list.
         */
        @Override
        public String toString() {
            return "SaveProductQuoteDto{" +
                    "productName='" + productName + '\'' +
                    ", productNo='" + productNo + '\'' +
                    ", quoteAmount='" + quoteAmount + '\'' +
                    ", quoteContent='" + quoteContent + '\'' +
                    ", userEnsureCash='" + userEnsureCash + '\'' +
                    ", bidEnsureCash='" + bidEnsureCash + '\'' +
                    ", serverEnsureCash='" + serverEnsureCash + '\'' +
                    ", detailNo='" + detailNo + '\'' +
                    ", soItemQuoteDtoList=" + soItemQuoteDtoList +
                    ", expand=" + expand +
                    ", isGetNetData=" + isGetNetData +
                    '}';
        }


        /**
         * One charge line of a product quote. Every String getter in this class maps null to an
         * empty string, so callers never get null from them. The int fields default to 0.
         */
        public static class SOItemQuoteDto extends BaseJsonEntity {
            /**
             * chargeName	计费规则名称
             * totleprice	计费规则小计金额
             * unitValue	单位数量
             * unit	单位名称
             * price	报价金额
             * feeDesc	费用说明
             * quoItemType	报价类型    未选中为0   选中为：1
             */
            private String chargeName;
            private String totleprice;
            private String unitValue;
            private String unit;
            private String price;
            private String feeDesc;
            private int quoItemType;
            /**
             * Set explicitly to 0, the same value an unset int would take. Only setFromType
             * changes it.
             */
            private int fromType = 0;

            public int getFromType() {
                return fromType;
            }

            public void setFromType(int fromType) {
                this.fromType = fromType;
            }

            private String count;

            public void setCount(String count) {
                this.count = count;
            }

            public String getCount() {
                return count == null ? "" : count;
            }

            public String getChargeName() {
                return chargeName == null ? "" : chargeName;
            }

            public void setChargeName(String chargeName) {
                this.chargeName = chargeName;
            }

            public String getTotleprice() {
                return totleprice == null ? "" : totleprice;
            }

            public void setTotleprice(String totleprice) {
                this.totleprice = totleprice;
            }

            public String getUnitValue() {
                return unitValue == null ? "" : unitValue;
            }

            public void setUnitValue(String unitValue) {
                this.unitValue = unitValue;
            }

            public String getUnit() {
                return unit == null ? "" : unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getFeeDesc() {
                return feeDesc == null ? "" : feeDesc;
            }

            public void setFeeDesc(String feeDesc) {
                this.feeDesc = feeDesc;
            }

            public int getQuoItemType() {
                return quoItemType;
            }

            public void setQuoItemType(int quoItemType) {
                this.quoItemType = quoItemType;
            }


            /**
             * Reads the raw fields, so a null value shows as 'null' here even though its getter
             * would return "".
             */
            @Override
            public String toString() {
                return "SOItemQuoteDto{" +
                        "chargeName='" + chargeName + '\'' +
                        ", totleprice='" + totleprice + '\'' +
                        ", unitValue='" + unitValue + '\'' +
                        ", unit='" + unit + '\'' +
                        ", price='" + price + '\'' +
                        ", feeDesc='" + feeDesc + '\'' +
                        ", quoItemType=" + quoItemType +
                        ", fromType=" + fromType +
                        ", count='" + count + '\'' +
                        '}';
            }
        }
    }

    /**
     * Covers only the overdue terms, deposit, commission rate, order total price, real income and
     * the product list. quoteNo, orderNo, total, the fees, the names, the int codes and isTuiJina
     * are left out, so they do not appear when this object is printed.
     */
    @Override
    public String toString() {
        return "OrderQuoteEditBean{" +
                "overduCycle='" + overduCycle + '\'' +
                ", overduFine='" + overduFine + '\'' +
                ", overduMemo='" + overduMemo + '\'' +
                ", overduComplete='" + overduComplete + '\'' +
                ", deposit='" + deposit + '\'' +
                ", commissionRate='" + commissionRate + '\'' +
                ", orderTotalPrice='" + orderTotalPrice + '\'' +
                ", realIncomeStr='" + realIncomeStr + '\'' +
                ", saveProductQuoteDtos=" + saveProductQuoteDtos +
                '}';
    }

    /**
     * Null until setSaveProductQuoteDtos is called; the outer toString then prints
     * saveProductQuoteDtos=null.
     */
    private List<SaveProductQuoteDto> saveProductQuoteDtos;


}
