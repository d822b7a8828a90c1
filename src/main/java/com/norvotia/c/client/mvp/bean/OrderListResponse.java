/*
 * Holds a paged list of orders: OrderListResponse wraps a ContentBean, which carries page counters
 * and a list of DataBean orders, and each order nests a quote bean, a work-list bean and detail
 * beans. Most members are plain stored values that are read and written unchanged, with no
 * validation. DataBean.getMoney and DataBean.getPrice each choose an amount string by orderStatus
 * and pass it to StringUtils.twoDecimals. OrdersWorkListVoBean.getDay turns serverStartTimeStr
 * into elapsed-time text through DateUtil and the current clock. The derived getters read whatever
 * fields hold at the moment of the call, so they need no call order beyond setting those fields
 * first.
 */
package com.norvotia.c.client.mvp.bean;

import android.text.TextUtils;

import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.List;

/**
 * Top-level holder whose only state of its own is content. That stays null until setContent runs,
 * so a caller walking getContent().getData() must allow for null at both levels.
 */
public class OrderListResponse extends BaseDataModleBean
{
    /**
     * The only link from the outer object to the order list. It is returned as the same reference
     * that was stored, not a copy.
     */
    private ContentBean content;

    public ContentBean getContent()
    {
        return content;
    }

    public void setContent(ContentBean content)
    {
        this.content = content;
    }

    /**
     * Static nested, so it can be created and filled without an OrderListResponse instance.
     */
    public static class ContentBean
    {
        /**
         * Paging counters are stored as given. Nothing here checks that currentPage lies within
         * pageTotal or that data holds at most pageSize entries.
         */
        private int pageSize;
        private int currentPage;
        private int pageTotal;
        /**
         * Unlike the other counters, this field is public and has no getter or setter, so callers
         * read and write it directly.
         */
        public int total;
        /**
         * May be null or empty. getData hands back this same list, so changes a caller makes to it
         * show up in this bean.
         */
        private List<DataBean> data;

        public int getPageSize()
        {
            return pageSize;
        }

        public void setPageSize(int pageSize)
        {
            this.pageSize = pageSize;
        }

        public int getCurrentPage()
        {
            return currentPage;
        }

        public void setCurrentPage(int currentPage)
        {
            this.currentPage = currentPage;
        }

        public int getPageTotal()
        {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal)
        {
            this.pageTotal = pageTotal;
        }

        public List<DataBean> getData()
        {
            return data;
        }

        public void setData(List<DataBean> data)
        {
            this.data = data;
        }

        /**
         * One order row. Amounts are kept as strings and only become numbers inside getMoney's
         * status-30 branch.
         */
        public static class DataBean
        {
            private String orderNo;
            private String orderName;
            private String enterpriseName;
            private String deposit;
            private String priceTotal;
            private String policyPrice;
            private int orderType;
            /**
             * Drives both getMoney and getPrice. As an int it defaults to 0 when never set, which
             * getMoney treats like any status up to 20 (deposit) and getPrice treats like the
             * statuses up to 0 (payable amount).
             */
            private int orderStatus;
            private String createTime;
            private String createTimeStr;
            /**
             * Kept apart from OrderQuoteVoBean.commissionRate; no code in this file copies one
             * into the other.
             */
            private int commissionRate;
            private String userAllCash;
            private String userAllCashTime;
            private int orderKind;
            /**
             * Read inside this class only by getMoney's status-30 branch, which uses its
             * totalQuoteCash and returns "0.00" when this is null.
             */
            private OrderQuoteVoBean orderQuoteVo;
            private OrdersWorkListVoBean ordersWorkListVo;
            private int isReceipt;
            private int isChosen;
            /**
             * Parallel detail lists: this private list of OrdersDetailVosBean has accessors, while
             * the public ordersDetails list below holds the smaller inner OrdersDetail type and is
             * reached directly.
             */
            private List<OrdersDetailVosBean> ordersDetailVos;
            public List<OrdersDetail> ordersDetails;
            private int isEvaluate;
            /**
             * Both paid and payable amounts are raw strings that only getPrice formats; their
             * getters return them unformatted.
             */
            private String paidAmount;
            private String payableAmount;
            private String serverEndTimeStr;

            public String getServerEndTimeStr() {
                return serverEndTimeStr;
            }

            public void setServerEndTimeStr(String serverEndTimeStr) {
                this.serverEndTimeStr = serverEndTimeStr;
            }

            /**
             * Works apart from getMoney, so the two can show different figures for one order. For
             * example, status 20 makes getMoney format deposit, while getPrice formats paidAmount
             * because 20 is above 0 and not 30.
             */
            public String getPrice(){
                // Status 0 or below, which includes the default when the field is missing, and
                // status 30 show the payable amount. Every other status shows the paid amount.
                // Unlike getMoney, the raw value, possibly null, goes to StringUtils.twoDecimals with no
                // emptiness check.
                if (orderStatus<=0||orderStatus==30){
                    return StringUtils.twoDecimals(getPayableAmount());
                }else {
                    return StringUtils.twoDecimals(getPaidAmount());
                }

            }
            /**
             * Read only by getMoney's status-30 branch, where it is parsed with Double.valueOf and
             * subtracted after the deposit.
             */
            public String couponFee;
            public String couponStatus;

            public int assistStatus;
            // Amount to show for the order, depending on its status
            public String getMoney(){
                // Statuses up to 20, including 0 and negatives, and also 96, show the deposit. For
                // example, status 10 with deposit "150" passes "150" to twoDecimals, while null or
                // "" returns "0.00" without calling it.
                if (orderStatus <= 20 || orderStatus==96){
                    // TextUtils.isEmpty is true only for null or length zero, so a blank string
                    // such as " " still reaches twoDecimals.
                    if (TextUtils.isEmpty(deposit)){
                        return "0.00";
                    }
                    return StringUtils.twoDecimals(deposit);
                }
                // Status 30 shows a balance rather than a stored field: the quote's total minus
                // the deposit, minus couponFee when one is present.
                if (orderStatus == 30){
                    // Guards the read of totalQuoteCash below, which would otherwise throw on a
                    // null quote before the try block could help.
                    if (orderQuoteVo == null){
                        return "0.00";
                    }
                    try {
                        // A null or empty deposit counts as zero, as the deposit branch above
                        // shows "0.00" for it. A non-numeric one throws NumberFormatException,
                        // which is caught below, so the amount becomes "0.00" even when a quote
                        // is present.
                        double depositValue = TextUtils.isEmpty(deposit) ? 0 : Double.parseDouble(deposit);
                        if (!TextUtils.isEmpty(couponFee)) {
                            // Example: totalQuoteCash 1000.0, deposit "200" and couponFee "50"
                            // give 1000.0 - 200.0 - 50.0 = 750.0, handed to twoDecimals as the string
                            // "750.0". A couponFee that does not parse is not skipped. It sends
                            // the whole amount to "0.00" through the catch.
                            return StringUtils.twoDecimals(orderQuoteVo.totalQuoteCash - depositValue - Double.valueOf(couponFee) + "");
                        } else {
                            // Joining a double with "" uses Double.toString, so a difference of
                            // 10,000,000 or more reaches twoDecimals in exponent form, for example "1.0E7".
                            return StringUtils.twoDecimals(orderQuoteVo.totalQuoteCash - depositValue + "");
                        }
                    } catch (Exception e){
                        // Catches any exception in the block, including one thrown by twoDecimals
                        // itself. It prints the stack trace and shows "0.00", so a bad value never
                        // leaves this method as an exception.
                        e.printStackTrace();
                        return "0.00";
                    }
                }
                // Statuses 40, 70 and the 50, 80, 99 group each format priceTotal with the same
                // empty check, so they give the same output as the final fallback.
                if (orderStatus == 40){
                    if (TextUtils.isEmpty(priceTotal)){
                        return "0.00";
                    }
                    return StringUtils.twoDecimals(priceTotal);
                }
                if (orderStatus == 70){
                    if (TextUtils.isEmpty(priceTotal)){
                        return "0.00";
                    }
                    return StringUtils.twoDecimals(priceTotal);
                }
                if (orderStatus == 50 || orderStatus ==80 || orderStatus == 99){
                    if (TextUtils.isEmpty(priceTotal)){
                        return "0.00";
                    }
                    return StringUtils.twoDecimals(priceTotal);
                }
                // Reached by every status not matched above, such as 25, 60 or 97. Taken together,
                // every status above 20 except 30 and 96 shows priceTotal, with "0.00" for null or
                // empty.
                if (TextUtils.isEmpty(priceTotal)){
                    return "0.00";
                }
                return StringUtils.twoDecimals(priceTotal);
            }

            /**
             * Raw value used by getPrice for every status above 0 except 30. It is returned
             * unformatted here and may be null.
             */
            public String getPaidAmount() {
                return paidAmount;
            }

            public void setPaidAmount(String paidAmount) {
                this.paidAmount = paidAmount;
            }

            /**
             * Raw value used by getPrice for status 30 and statuses up to 0. It is returned
             * unformatted and may be null.
             */
            public String getPayableAmount() {
                return payableAmount;
            }

            public void setPayableAmount(String payableAmount) {
                this.payableAmount = payableAmount;
            }

            public String getOrderNo()
            {
                return orderNo;
            }

            public void setOrderNo(String orderNo)
            {
                this.orderNo = orderNo;
            }

            public String getOrderName()
            {
                return orderName;
            }

            public void setOrderName(String orderName)
            {
                this.orderName = orderName;
            }

            public String getEnterpriseName()
            {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName)
            {
                this.enterpriseName = enterpriseName;
            }

            /**
             * Unformatted source for getMoney's deposit branch and for the subtraction in its
             * status-30 branch.
             */
            public String getDeposit()
            {
                return deposit;
            }

            public void setDeposit(String deposit)
            {
                this.deposit = deposit;
            }

            public String getPriceTotal()
            {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal)
            {
                this.priceTotal = priceTotal;
            }

            public String getPolicyPrice()
            {
                return policyPrice;
            }

            public void setPolicyPrice(String policyPrice)
            {
                this.policyPrice = policyPrice;
            }

            public int getOrderType()
            {
                return orderType;
            }

            public void setOrderType(int orderType)
            {
                this.orderType = orderType;
            }

            /**
             * The raw code that getMoney and getPrice branch on; reading it directly skips their
             * formatting.
             */
            public int getOrderStatus()
            {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus)
            {
                this.orderStatus = orderStatus;
            }

            public String getCreateTime()
            {
                return createTime;
            }

            public void setCreateTime(String createTime)
            {
                this.createTime = createTime;
            }

            public String getCreateTimeStr()
            {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr)
            {
                this.createTimeStr = createTimeStr;
            }

            public String getUserAllCashTime()
            {
                return userAllCashTime;
            }

            public void setUserAllCashTime(String userAllCashTime)
            {
                this.userAllCashTime = userAllCashTime;
            }

            public int getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(int commissionRate) {
                this.commissionRate = commissionRate;
            }

            public String getUserAllCash() {
                return userAllCash;
            }

            public void setUserAllCash(String userAllCash) {
                this.userAllCash = userAllCash;
            }

            public int getOrderKind()
            {
                return orderKind;
            }

            public void setOrderKind(int orderKind)
            {
                this.orderKind = orderKind;
            }


            /**
             * May be null; getMoney checks for that before using it.
             */
            public OrderQuoteVoBean getOrderQuoteVo()
            {
                return orderQuoteVo;
            }

            public void setOrderQuoteVo(OrderQuoteVoBean orderQuoteVo)
            {
                this.orderQuoteVo = orderQuoteVo;
            }

            public OrdersWorkListVoBean getOrdersWorkListVo()
            {
                return ordersWorkListVo;
            }

            public void setOrdersWorkListVo(OrdersWorkListVoBean ordersWorkListVo)
            {
                this.ordersWorkListVo = ordersWorkListVo;
            }

            public int getIsReceipt()
            {
                return isReceipt;
            }

            public void setIsReceipt(int isReceipt)
            {
                this.isReceipt = isReceipt;
            }

            public int getIsChosen()
            {
                return isChosen;
            }

            public void setIsChosen(int isChosen)
            {
                this.isChosen = isChosen;
            }

            public List<OrdersDetailVosBean> getOrdersDetailVos()
            {
                return ordersDetailVos;
            }

            public void setOrdersDetailVos(List<OrdersDetailVosBean> ordersDetailVos)
            {
                this.ordersDetailVos = ordersDetailVos;
            }

            public int getIsEvaluate()
            {
                return isEvaluate;
            }

            public void setIsEvaluate(int isEvaluate)
            {
                this.isEvaluate = isEvaluate;
            }
            /**
             * Quote details for an order. getQuoteNo is the only getter here that replaces null,
             * with ""; every other getter returns the field as stored.
             */
            public static class OrderQuoteVoBean
            {
                /**
                 * Returns "" for a missing quote number, so callers can join or compare it without
                 * a null check. The setter stores null as given, and this getter maps it on read.
                 */
                public String getQuoteNo() {
                    return quoteNo == null ? "" : quoteNo;
                }

                private String quoteNo;
                private String orderNo;
                private String orderName;
                private String serverNo;
                private String serverName;
                /**
                 * A primitive double, so it reads as 0.0 when never set. getMoney then yields a
                 * negative balance, for example deposit "200" and no coupon give -200.0, passed as
                 * "-200.0".
                 */
                private double totalQuoteCash;
                private String bidEnsureCash;
                private int quoteStatus;
                private String serverEnsureCash;
                private int serverEnsureCashStatus;
                private String serverEnsureCashTime;
                private int bidEnsurePayState;
                private String bidEnsurePayTime;
                private int completeDays;
                private String overduFine;
                private int overduCycle;
                private String overduMemo;
                private String overduPromise;
                private String noCompletePromise;
                private String noCompleteFine;
                private String noCompleteMemo;
                private String winBidTime;
                /**
                 * Both of these fields are typed Object, so this class imposes no structure on
                 * them; callers must cast or inspect whatever the setter was given.
                 */
                private Object serverUserVo;
                private Object ordersQuoteDetailVoList;
                private int commissionRate;
                private int maxOverdueCycle;
                private String maxOverduePromise;
                private String similarCount;

                public void setQuoteNo(String quoteNo)
                {
                    this.quoteNo = quoteNo;
                }

                public String getOrderNo()
                {
                    return orderNo;
                }

                public void setOrderNo(String orderNo)
                {
                    this.orderNo = orderNo;
                }

                public String getOrderName()
                {
                    return orderName;
                }

                public void setOrderName(String orderName)
                {
                    this.orderName = orderName;
                }

                public String getServerNo()
                {
                    return serverNo;
                }

                public void setServerNo(String serverNo)
                {
                    this.serverNo = serverNo;
                }

                public String getServerName()
                {
                    return serverName;
                }

                public void setServerName(String serverName)
                {
                    this.serverName = serverName;
                }

                public double getTotalQuoteCash()
                {
                    return totalQuoteCash;
                }

                public void setTotalQuoteCash(double totalQuoteCash)
                {
                    this.totalQuoteCash = totalQuoteCash;
                }

                public String getBidEnsureCash()
                {
                    return bidEnsureCash;
                }

                public void setBidEnsureCash(String bidEnsureCash)
                {
                    this.bidEnsureCash = bidEnsureCash;
                }

                public int getQuoteStatus()
                {
                    return quoteStatus;
                }

                public void setQuoteStatus(int quoteStatus)
                {
                    this.quoteStatus = quoteStatus;
                }

                public String getServerEnsureCash()
                {
                    return serverEnsureCash;
                }

                public void setServerEnsureCash(String serverEnsureCash)
                {
                    this.serverEnsureCash = serverEnsureCash;
                }

                public int getServerEnsureCashStatus()
                {
                    return serverEnsureCashStatus;
                }

                public void setServerEnsureCashStatus(int serverEnsureCashStatus)
                {
                    this.serverEnsureCashStatus = serverEnsureCashStatus;
                }

                public String getServerEnsureCashTime()
                {
                    return serverEnsureCashTime;
                }

                public void setServerEnsureCashTime(String serverEnsureCashTime)
                {
                    this.serverEnsureCashTime = serverEnsureCashTime;
                }

                public int getBidEnsurePayState()
                {
                    return bidEnsurePayState;
                }

                public void setBidEnsurePayState(int bidEnsurePayState)
                {
                    this.bidEnsurePayState = bidEnsurePayState;
                }

                public String getBidEnsurePayTime()
                {
                    return bidEnsurePayTime;
                }

                public void setBidEnsurePayTime(String bidEnsurePayTime)
                {
                    this.bidEnsurePayTime = bidEnsurePayTime;
                }

                public int getCompleteDays()
                {
                    return completeDays;
                }

                public void setCompleteDays(int completeDays)
                {
                    this.completeDays = completeDays;
                }

                public String getOverduFine()
                {
                    return overduFine;
                }

                public void setOverduFine(String overduFine)
                {
                    this.overduFine = overduFine;
                }

                public int getOverduCycle()
                {
                    return overduCycle;
                }

                public void setOverduCycle(int overduCycle)
                {
                    this.overduCycle = overduCycle;
                }

                public String getOverduMemo()
                {
                    return overduMemo;
                }

                public void setOverduMemo(String overduMemo)
                {
                    this.overduMemo = overduMemo;
                }

                /**
                 * The return type is Object although the field and setter use String, so callers
                 * need a cast or toString to treat it as text.
                 */
                public Object getOverduPromise()
                {
                    return overduPromise;
                }

                public void setOverduPromise(String overduPromise)
                {
                    this.overduPromise = overduPromise;
                }

                public String getNoCompletePromise()
                {
                    return noCompletePromise;
                }

                public void setNoCompletePromise(String noCompletePromise)
                {
                    this.noCompletePromise = noCompletePromise;
                }

                public void setNoCompleteFine(String noCompleteFine)
                {
                    this.noCompleteFine = noCompleteFine;
                }

                public void setNoCompleteMemo(String noCompleteMemo)
                {
                    this.noCompleteMemo = noCompleteMemo;
                }

                /**
                 * Like getOverduPromise, this returns Object over a String field, while the
                 * matching getNoCompleteMemo returns String.
                 */
                public Object getNoCompleteFine()
                {
                    return noCompleteFine;
                }

                public String getNoCompleteMemo()
                {
                    return noCompleteMemo;
                }

                public String getWinBidTime()
                {
                    return winBidTime;
                }

                public void setWinBidTime(String winBidTime)
                {
                    this.winBidTime = winBidTime;
                }

                public Object getServerUserVo()
                {
                    return serverUserVo;
                }

                public void setServerUserVo(Object serverUserVo)
                {
                    this.serverUserVo = serverUserVo;
                }

                public Object getOrdersQuoteDetailVoList()
                {
                    return ordersQuoteDetailVoList;
                }

                public void setOrdersQuoteDetailVoList(Object ordersQuoteDetailVoList)
                {
                    this.ordersQuoteDetailVoList = ordersQuoteDetailVoList;
                }

                public int getCommissionRate()
                {
                    return commissionRate;
                }

                public void setCommissionRate(int commissionRate)
                {
                    this.commissionRate = commissionRate;
                }


                /**
                 * An int here but a String in OrdersWorkListVoBean, so values moved between the
                 * two beans need converting.
                 */
                public int getMaxOverdueCycle()
                {
                    return maxOverdueCycle;
                }

                public void setMaxOverdueCycle(int maxOverdueCycle)
                {
                    this.maxOverdueCycle = maxOverdueCycle;
                }

                public String getMaxOverduePromise()
                {
                    return maxOverduePromise;
                }

                public void setMaxOverduePromise(String maxOverduePromise)
                {
                    this.maxOverduePromise = maxOverduePromise;
                }

                public String getSimilarCount()
                {
                    return similarCount;
                }

                public void setSimilarCount(String similarCount)
                {
                    this.similarCount = similarCount;
                }
            }
            /**
             * Work-list record for an order. getDay is its only derived method; every other member
             * stores and returns a value unchanged.
             */
            public static class OrdersWorkListVoBean
            {

                private String workNo;
                private String quoteNo;
                private String serverName;
                /**
                 * Typed Object here, while OrderQuoteVoBean keeps serverNo as a String.
                 */
                private Object serverNo;
                private String orderNo;
                private String orderName;
                private int orderStatus;
                private String orderStatusMsg;
                private int quoteStatus;
                private int workStatus;
                private int completeDays;
                private String winBidTime;
                /**
                 * A String here, unlike the double of the same name in OrderQuoteVoBean; getMoney
                 * reads only the quote's double, not this value.
                 */
                private String totalQuoteCash;
                private String enterpriseId;
                private String customerName;
                private String serverEnsureCash;
                private int serverEnsureCashStatus;
                private String serverEnsureCashTime;
                private String serverStartTime;
                /**
                 * The only field getDay reads; serverStartTime plays no part in the elapsed-time
                 * text.
                 */
                private String serverStartTimeStr;
                private String serverEndTime;
                private int isCreatePlan;
                private String maxOverdueCycle;
                private String maxOverduePromise;
                /**
                 * Returns one of three texts: elapsed time with HTML font tags when the start lies
                 * in the past, a fixed not-yet-started text when it is now or later, and a fixed
                 * placeholder when serverStartTimeStr is null or empty. It reads the clock, so
                 * repeated calls on one bean give different results.
                 */
                public String getDay(){
                    // This conversion runs before the emptiness check, so it is computed on every
                    // call, but its result is used only in the non-empty branch.
                    String startDate = DateUtil.timeStamp2Date(serverStartTimeStr, DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS);
                    if (!TextUtils.isEmpty(serverStartTimeStr)){
                        // Converts the date string back to a stamp with the same format constant.
                        // Joining with "" makes a null startDate arrive as the text "null" rather
                        // than as null.
                        long startStamp = DateUtil.date2TimeStamp(startDate + "", DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS);
                        // The current time in milliseconds; getUsedTime treats the difference as
                        // milliseconds too.
                        long nowStamp = System.currentTimeMillis();
                        // Strict comparison: a start equal to now takes the not-yet-started
                        // branch, just like a future start.
                        if (startStamp < nowStamp){
                            return (getUsedTime(nowStamp-startStamp));
                        } else {
                            return "还未开始服务";
                        }
                    } else {
                        // Taken only for a null or empty serverStartTimeStr, before any parsing of
                        // the stamp.
                        return "已用时间:--";
                    }
                }
                // Formats an elapsed time in milliseconds as HTML with days and hours
                private static String getUsedTime(long time){
                    // Integer division truncates at each step. For example, 90,000,000 ms gives
                    // 90000 s, 1500 min and 25 h, so day 1, hours 1 and minutes 0.
                    long sec = time/1000;
                    long min = sec/60;
                    long hour = min/60;
                    // Whole days; the int cast keeps the value unchanged for any realistic span,
                    // since the long hour count is divided by 24 first.
                    int day = (int) (hour/24);
                    // Hours left over within the day, for example 49 total hours give day 2 and
                    // hours 1.
                    int hours = (int) (hour%24);
                    int minutes = (int) (min%60);
                    long secondes = sec%60;
                    // Writes day, hours and minutes to standard output. These lines do not change
                    // the returned value.
                    System.out.println(day);
                    System.out.println(hours);
                    System.out.println(minutes);
                    // Only day and hours reach the text, each wrapped in a red font tag, so 1 day
                    // 23 hours 59 minutes shows 1 and 23, and minutes and seconds are dropped.
                    return "已用时间:"+"<font color=\"red\">"+day+"</font>天"+"<font color=\"red\">"+hours+"</font>小时";
                }
                public String getWorkNo() {
                    return workNo;
                }

                public void setWorkNo(String workNo) {
                    this.workNo = workNo;
                }

                public String getQuoteNo() {
                    return quoteNo;
                }

                public void setQuoteNo(String quoteNo) {
                    this.quoteNo = quoteNo;
                }

                public String getServerName()
                {
                    return serverName;
                }

                public void setServerName(String serverName)
                {
                    this.serverName = serverName;
                }

                public Object getServerNo()
                {
                    return serverNo;
                }

                public void setServerNo(Object serverNo)
                {
                    this.serverNo = serverNo;
                }

                public String getOrderNo()
                {
                    return orderNo;
                }

                public void setOrderNo(String orderNo)
                {
                    this.orderNo = orderNo;
                }

                public String getOrderName()
                {
                    return orderName;
                }

                public void setOrderName(String orderName)
                {
                    this.orderName = orderName;
                }

                /**
                 * The int field is autoboxed to Integer behind an Object return type, so callers
                 * must cast before comparing it numerically.
                 */
                public Object getOrderStatus()
                {
                    return orderStatus;
                }

                public void setOrderStatus(int orderStatus)
                {
                    this.orderStatus = orderStatus;
                }

                public String getOrderStatusMsg()
                {
                    return orderStatusMsg;
                }

                public void setOrderStatusMsg(String orderStatusMsg)
                {
                    this.orderStatusMsg = orderStatusMsg;
                }

                /**
                 * Returns quoteStatus boxed the same way as getOrderStatus, needing a cast for
                 * numeric use.
                 */
                public Object getQuoteStatus()
                {
                    return quoteStatus;
                }

                public void setQuoteStatus(int quoteStatus)
                {
                    this.quoteStatus = quoteStatus;
                }

                public int getWorkStatus()
                {
                    return workStatus;
                }

                public void setWorkStatus(int workStatus)
                {
                    this.workStatus = workStatus;
                }

                public int getCompleteDays()
                {
                    return completeDays;
                }

                public void setCompleteDays(int completeDays)
                {
                    this.completeDays = completeDays;
                }

                public String getWinBidTime()
                {
                    return winBidTime;
                }

                public void setWinBidTime(String winBidTime)
                {
                    this.winBidTime = winBidTime;
                }

                public String getTotalQuoteCash()
                {
                    return totalQuoteCash;
                }

                public void setTotalQuoteCash(String totalQuoteCash)
                {
                    this.totalQuoteCash = totalQuoteCash;
                }

                public String getEnterpriseId()
                {
                    return enterpriseId;
                }

                public void setEnterpriseId(String enterpriseId)
                {
                    this.enterpriseId = enterpriseId;
                }

                public String getCustomerName()
                {
                    return customerName;
                }

                public void setCustomerName(String customerName)
                {
                    this.customerName = customerName;
                }

                public String getServerEnsureCash() {
                    return serverEnsureCash;
                }

                public void setServerEnsureCash(String serverEnsureCash) {
                    this.serverEnsureCash = serverEnsureCash;
                }

                public int getServerEnsureCashStatus() {
                    return serverEnsureCashStatus;
                }

                public void setServerEnsureCashStatus(int serverEnsureCashStatus) {
                    this.serverEnsureCashStatus = serverEnsureCashStatus;
                }

                public String getServerEnsureCashTime() {
                    return serverEnsureCashTime;
                }

                public void setServerEnsureCashTime(String serverEnsureCashTime) {
                    this.serverEnsureCashTime = serverEnsureCashTime;
                }

                public String getServerStartTime()
                {
                    return serverStartTime;
                }

                public void setServerStartTime(String serverStartTime)
                {
                    this.serverStartTime = serverStartTime;
                }

                public String getServerStartTimeStr()
                {
                    return serverStartTimeStr;
                }

                public void setServerStartTimeStr(String serverStartTimeStr)
                {
                    this.serverStartTimeStr = serverStartTimeStr;
                }

                public String getServerEndTime()
                {
                    return serverEndTime;
                }

                public void setServerEndTime(String serverEndTime)
                {
                    this.serverEndTime = serverEndTime;
                }


                public int getIsCreatePlan()
                {
                    return isCreatePlan;
                }

                public void setIsCreatePlan(int isCreatePlan)
                {
                    this.isCreatePlan = isCreatePlan;
                }

                public String getMaxOverdueCycle()
                {
                    return maxOverdueCycle;
                }

                public void setMaxOverdueCycle(String maxOverdueCycle)
                {
                    this.maxOverdueCycle = maxOverdueCycle;
                }

                public String getMaxOverduePromise()
                {
                    return maxOverduePromise;
                }

                public void setMaxOverduePromise(String maxOverduePromise)
                {
                    this.maxOverduePromise = maxOverduePromise;
                }
            }
            /**
             * Product lines of an order, with every field held as a String, prices and cash
             * amounts included, and no parsing or formatting.
             */
            public static class OrdersDetailVosBean
            {
                private String detailNo;
                private String orderNo;
                private String productNo;
                private String productName;
                private String minPrice;
                private String maxPrice;
                private String userEnsureCash;

                private String productCategory;
                private String serverEnsureCash;
                private String bidEnsureCash;

                private String govCategory;
                /**
                 * A single String despite its plural name, stored and returned as given with no
                 * splitting into a list.
                 */
                private String orderDetailAttributeVos;


                public String getDetailNo()
                {
                    return detailNo;
                }

                public void setDetailNo(String detailNo)
                {
                    this.detailNo = detailNo;
                }

                public String getOrderNo()
                {
                    return orderNo;
                }

                public void setOrderNo(String orderNo)
                {
                    this.orderNo = orderNo;
                }

                public String getProductNo()
                {
                    return productNo;
                }

                public void setProductNo(String productNo)
                {
                    this.productNo = productNo;
                }

                public String getProductName()
                {
                    return productName;
                }

                public void setProductName(String productName)
                {
                    this.productName = productName;
                }

                public String getMinPrice()
                {
                    return minPrice;
                }

                public void setMinPrice(String minPrice)
                {
                    this.minPrice = minPrice;
                }

                public String getMaxPrice()
                {
                    return maxPrice;
                }

                public void setMaxPrice(String maxPrice)
                {
                    this.maxPrice = maxPrice;
                }

                public String getUserEnsureCash()
                {
                    return userEnsureCash;
                }

                public void setUserEnsureCash(String userEnsureCash) {
                    this.userEnsureCash = userEnsureCash;
                }

                public String getProductCategory() {
                    return productCategory;
                }

                public void setProductCategory(String productCategory) {
                    this.productCategory = productCategory;
                }

                public String getServerEnsureCash() {
                    return serverEnsureCash;
                }

                public void setServerEnsureCash(String serverEnsureCash) {
                    this.serverEnsureCash = serverEnsureCash;
                }

                public String getBidEnsureCash() {
                    return bidEnsureCash;
                }

                public void setBidEnsureCash(String bidEnsureCash) {
                    this.bidEnsureCash = bidEnsureCash;
                }

                public String getGovCategory() {
                    return govCategory;
                }

                public void setGovCategory(String govCategory) {
                    this.govCategory = govCategory;
                }

                public String getOrderDetailAttributeVos() {
                    return orderDetailAttributeVos;
                }

                public void setOrderDetailAttributeVos(String orderDetailAttributeVos) {
                    this.orderDetailAttributeVos = orderDetailAttributeVos;
                }
            }

            /**
             * A non-static inner class, so by Java rules each instance is bound to an enclosing
             * DataBean. Its public fields have no accessors, and the public ordersDetails list
             * holds these.
             */
            public class OrdersDetail {
                public String detailNo;
                public String productNo;
                public String productName;
            }
        }
    }
}
