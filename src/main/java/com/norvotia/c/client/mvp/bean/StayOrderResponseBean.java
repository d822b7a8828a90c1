/*
 * Holds a page of orders that are waiting for tenders, and turns each order's tender deadline into
 * a label showing time remaining or time overdue. Each ContentBean carries the order details and
 * the deadline text. getDay parses that text with DateUtil, converts it to epoch milliseconds and
 * compares it with the current clock. It then hands the gap to getSy, which renders the days and
 * hours as HTML with the numbers in red.
 */
package com.norvotia.c.client.mvp.bean;

import android.text.TextUtils;

import com.norvotia.c.client.uilts.DateUtil;

import java.util.List;

public class StayOrderResponseBean extends BaseDataModleBean  {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String orderNo;
        private String orderName;
        private String openTime;
        private int tenderDays;
        private String tenderDeadline;
        private int quoteServerCount;
        private int attentionCount;
        private double minQuoteAmount;
        private double maxQuoteAmount;
        /**
         * Deadline text that getDay works from; when it is null or empty the label falls back to
         * dashes.
         */
        private String tenderDeadlineStr;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public int getTenderDays() {
            return tenderDays;
        }

        public void setTenderDays(int tenderDays) {
            this.tenderDays = tenderDays;
        }

        public String getTenderDeadline() {
            return tenderDeadline;
        }

        public void setTenderDeadline(String tenderDeadline) {
            this.tenderDeadline = tenderDeadline;
        }

        public int getQuoteServerCount() {
            return quoteServerCount;
        }

        public void setQuoteServerCount(int quoteServerCount) {
            this.quoteServerCount = quoteServerCount;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public double getMinQuoteAmount() {
            return minQuoteAmount;
        }

        public void setMinQuoteAmount(double minQuoteAmount) {
            this.minQuoteAmount = minQuoteAmount;
        }

        public double getMaxQuoteAmount() {
            return maxQuoteAmount;
        }

        public void setMaxQuoteAmount(double maxQuoteAmount) {
            this.maxQuoteAmount = maxQuoteAmount;
        }

        public String getTenderDeadlineStr() {
            return tenderDeadlineStr;
        }

        public void setTenderDeadlineStr(String tenderDeadlineStr) {
            this.tenderDeadlineStr = tenderDeadlineStr;
        }

        /**
         * Returns "剩余" (remaining) plus the time left while the deadline is still ahead, or "逾期"
         * (overdue) plus the time since it passed. A deadline equal to the current millisecond
         * counts as overdue because the comparison is strict.
         */
        public String  getDay() {
            String startTime = DateUtil.parseDate(tenderDeadlineStr, DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1);

            // Without a deadline there is no gap to compute, so a fixed placeholder label is
            // returned instead.
            if (TextUtils.isEmpty(tenderDeadlineStr)) {

                return "剩余:--";

            }

            // Converts the reformatted text back to a timestamp using the same format pattern as
            // the parse.
            long stattime = DateUtil.date2TimeStamp(startTime +"",DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1);

            long endtime= System.currentTimeMillis();

            if (endtime < stattime) {
                return  "剩余:"+ getSy(stattime - endtime);
            } else {

                return "逾期:"+  getSy( endtime - stattime);
            }

        }
        /**
         * Splits a millisecond gap by integer division, so partial units are dropped. For
         * 90,061,000 ms: 90,061 s and 1,501 min give day 1, hour 25 % 24 = 1, min 1,501 % 60 = 1
         * and sec 1.
         */
        private static String getSy(long between) {

            String result = null;
            long diff;

            Long day = (long) 0;
            Long hour = (long) 0;
            Long min = (long) 0;
            long sec = 0;

            diff = between;

            // 计算差多少天

             day = diff / 1000L / 60L / 60L / 24L;

            // 计算差多少小时
             hour = diff / 1000L / 60L / 60L % 24L;
            // 计算差多少分钟
             min = diff / 1000L / 60L % 60L;
            // 计算差多少秒
             sec = diff / 1000L % 60L;

            System.out.println((int) (long) day);
            System.out.println((int) (long) hour);
            System.out.println((int) (long) min);

            // Only days and hours reach the label, each wrapped in a red font tag, so the caller
            // must render it as HTML. For the example above it yields 1天1小时 with both digits red.
            result =  "<font color=\"red\">"+(int)(long)day +"</font>天<font color=\"red\">"+(int)(long) hour+"</font>小时";

            return result;
        }


    }
}
