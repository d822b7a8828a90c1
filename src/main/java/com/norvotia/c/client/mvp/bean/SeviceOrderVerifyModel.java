/*
 * Holds an order's acceptance and evaluation details in one public Content object, read by field
 * access since the outer class has no accessor. Content mixes two public fields, orderNo and
 * orderStatus, with private fields behind getters and setters, so callers reach them in two
 * different ways. Status codes and day counts are ints that read 0 when unset. Amounts and times
 * are held as text, and pictures come as a list of single-string holders.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

//质保服务详情 评价
public class SeviceOrderVerifyModel extends BaseDataModleBean {


    public Content content;

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class Content {
        public String orderNo;
        /**
         * orderStatus is a bare public int with no accessor, while orderDetailStatus below has a
         * getter and setter; the two are separate fields and nothing here links them.
         */
        public int orderStatus;
        /**
         * detailNo : D180906173
         * productName : 家校通
         * acceptanceDesc : 测试
         * acceptSubTime : 2018-09-10 16:25:38
         * acceptEnsureTime : 2018-09-10 16:30:00
         * orderDetailStatus : 10
         * isFinish : 1
         * orderName : FA880QM4-->m.c备用测试工单
         * serverAmount : 79.00
         * serverStartTime : 2018-09-07
         * serverEndTime : 2018-09-17
         * completeDays : 11
         * actCompleteDays : 0
         */

        private String detailNo;
        private String productName;
        private String acceptanceDesc;
        private String acceptSubTime;
        private String acceptEnsureTime;
        private int orderDetailStatus;
        private int isFinish;
        private String orderName;
        /**
         * serverAmount is text, so no parsing or rounding happens here and a two-decimal value
         * keeps its format.
         */
        private String serverAmount;
        /**
         * serverName has no key in the sample above; like every String field here, it reads null
         * when unset.
         */
        private String serverName;
        private String serverStartTime;
        private String serverEndTime;
        /**
         * completeDays : 10
         * actCompleteDays : 100
         */

        private int completeDays;
        /**
         * completeDays and actCompleteDays are separate ints with no derived relation here; the
         * two samples show them differing, and both read 0 when unset.
         */
        private int actCompleteDays;
        /**
         * Stays null until set; the getter returns the stored list itself, not a copy.
         */
        private List<OrdersWorkListPictureDtoListBean> ordersWorkListPictureDtoList;

        public String getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(String detailNo) {
            this.detailNo = detailNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getAcceptanceDesc() {
            return acceptanceDesc;
        }

        public void setAcceptanceDesc(String acceptanceDesc) {
            this.acceptanceDesc = acceptanceDesc;
        }

        public String getAcceptSubTime() {
            return acceptSubTime;
        }

        public void setAcceptSubTime(String acceptSubTime) {
            this.acceptSubTime = acceptSubTime;
        }

        public String getAcceptEnsureTime() {
            return acceptEnsureTime;
        }

        public void setAcceptEnsureTime(String acceptEnsureTime) {
            this.acceptEnsureTime = acceptEnsureTime;
        }

        public int getOrderDetailStatus() {
            return orderDetailStatus;
        }

        public void setOrderDetailStatus(int orderDetailStatus) {
            this.orderDetailStatus = orderDetailStatus;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getServerAmount() {
            return serverAmount;
        }

        public void setServerAmount(String serverAmount) {
            this.serverAmount = serverAmount;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getServerStartTime() {
            return serverStartTime;
        }

        public void setServerStartTime(String serverStartTime) {
            this.serverStartTime = serverStartTime;
        }

        public String getServerEndTime() {
            return serverEndTime;
        }

        public void setServerEndTime(String serverEndTime) {
            this.serverEndTime = serverEndTime;
        }

        public int getCompleteDays() {
            return completeDays;
        }

        public void setCompleteDays(int completeDays) {
            this.completeDays = completeDays;
        }

        public int getActCompleteDays() {
            return actCompleteDays;
        }

        public void setActCompleteDays(int actCompleteDays) {
            this.actCompleteDays = actCompleteDays;
        }

        public List<OrdersWorkListPictureDtoListBean> getOrdersWorkListPictureDtoList() {
            return ordersWorkListPictureDtoList;
        }

        public void setOrdersWorkListPictureDtoList(List<OrdersWorkListPictureDtoListBean> ordersWorkListPictureDtoList) {
            this.ordersWorkListPictureDtoList = ordersWorkListPictureDtoList;
        }

        /**
         * Each element holds one picture string behind a getter and setter.
         */
        public static class OrdersWorkListPictureDtoListBean {

            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
