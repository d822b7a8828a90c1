/*
 * Product list response. Content carries two totals and a list of products, each with price
 * bounds, status flags, labels and a list of attribute name and value details.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class ProductInfoBean extends BaseDataModleBean{

    public Content content;

    public static class Content {

        public String totle;
        public String userTotle;
        public List<ProductsInfo> productsInfos;

        public static class ProductsInfo {

            public String productNo;
            public String productName;
            public String productDescribe;
            public String productLabel;
            public String govDeptNo;
            public String categoryNo;
            public String fastDay;
            public String areaId;
            public String productStatus;
            public String serviceLabel;
            public String dataStatus;
            /**
             * Minimum and maximum service price arrive as strings, so a caller showing a price
             * range must parse both.
             */
            public String serviceMinPrice;
            public String serviceMaxPrice;
            public String isReceipt;
            public String isValidateCode;
            public String isSectionPrice;
            public String goodsKeyWord;


            public String attributeValue;

            /**
             * Each detail pairs an attribute name with its value for this product.
             */
            public List<ProductsDetail> productsDetailList;

            /**
             * Non-static inner class, so a detail instance is tied to an enclosing ProductsInfo
             * instance.
             */
            public class ProductsDetail {
                public String productNo;
                public String attributeName;
                public String proAttributeValue;
            }
        }

    }
}
