/*
 * Maps a list of acceptance records, each with product, status ints, description, submit and
 * confirm times, and a list of picture entries. Three text getters turn null into an empty string,
 * while the rest return fields unchanged.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class OrderAcceptanceListBean extends BaseDataModleBean {
    // 验收结果 详情

    private List<ContentBean> content;



    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * The ints default to 0 and the strings to null until set; only acceptanceDesc, acceptSubTime
     * and acceptEnsureTime are shielded from null by their getters.
     */
    public static class ContentBean extends BaseJsonEntity {

        private String acceptanceDesc;
        private String                  acceptEnsureTime;
        private String                  acceptSubTime;
        private String                  detailNo;
        private int                     isFinish;
        private List<OrdersWorkListPictureDto> ordersWorkListPictureDtoList;
        private int                     orderDetailStatus;
        private String                  productName;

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
            // Returns an empty string for a missing description, so callers can show or compare it
            // without a null check.
            return acceptanceDesc == null ? "" : acceptanceDesc;
        }

        public void setAcceptanceDesc(String acceptanceDesc) {
            this.acceptanceDesc = acceptanceDesc;
        }

        public String getAcceptSubTime() {
            return acceptSubTime == null ? "" : acceptSubTime;
        }

        public void setAcceptSubTime(String acceptSubTime) {
            this.acceptSubTime = acceptSubTime;
        }

        public String getAcceptEnsureTime() {
            return acceptEnsureTime == null ? "" : acceptEnsureTime;
        }

        public void setAcceptEnsureTime(String acceptEnsureTime) {
            this.acceptEnsureTime = acceptEnsureTime;
        }

        public List<OrdersWorkListPictureDto> getOrdersWorkListPictureDtoList() {
            // Unlike the text getters, this returns the list as stored, which may be null when no
            // pictures were set.
            return ordersWorkListPictureDtoList;
        }

        public void setOrdersWorkListPictureDtoList(List<OrdersWorkListPictureDto> ordersWorkListPictureDtoList) {
            this.ordersWorkListPictureDtoList = ordersWorkListPictureDtoList;
        }

        /**
         * Inner class, so each picture entry needs an enclosing ContentBean instance; it holds one
         * picture string.
         */
        public class OrdersWorkListPictureDto extends BaseJsonEntity{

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
