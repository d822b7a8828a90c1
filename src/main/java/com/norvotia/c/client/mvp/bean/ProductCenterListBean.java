/*
 * Paged product-center listing. Content holds a total, price and finish-date bounds and a list of
 * Data rows, each describing one order with bidding, timing and address fields kept as strings.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class ProductCenterListBean extends BaseDataModleBean{

    public Content content;

    public static class Content {

        /**
         * Total count kept as a string, so it must be parsed before comparing it with the number
         * of rows.
         */
        public String totle;
        public String maxPrice;
        public String maxFinishDate;
        public String minFinishDate;
        public String minPrice;
        public String businessType;
        public List<Data> data;

        public static class Data {

            /**
             * The only field with accessors; it lets a row carry a product detail object alongside
             * its list fields, and stays null until set.
             */
            public ProductDetailBean.ContentBean detailBean;

            /**
             * Primitive boolean, so it reads false whenever no value is assigned.
             */
            public boolean userCare;
            public String price;
            public String tenderDays;
            public String enterpriseDate;
            public String bidderCount;
            public String completeDate;
            public String acceptanceTime;
            public String enterpriseName;
            public String tenderDeadline;
            public String chooseBidTime;
            public String orderNo;
            public String orderStatus;
            public String orderName;
            public String dealAddressNo;
            public String dealAddress;
            public String productNo;
            public String serverName;
            public String serverStartTime;


            public ProductDetailBean.ContentBean getDetailBean() {
                return detailBean;
            }

            public void setDetailBean(ProductDetailBean.ContentBean detailBean) {
                this.detailBean = detailBean;
            }
        }
    }
}
