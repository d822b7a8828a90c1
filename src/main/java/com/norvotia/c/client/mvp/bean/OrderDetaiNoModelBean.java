/*
 * Maps one order detail with its product, price range, the three EnsureCash amounts and a list of
 * attribute entries, all held as public strings.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class OrderDetaiNoModelBean extends BaseDataModleBean {


    public Content content;

    public static class Content extends BaseJsonEntity{

        public String detailNo;
        public String productName;

        /**
         * Prices are strings, so any numeric comparison needs parsing first.
         */
        public String maxPrice;
        public String minPrice;

        public String bidEnsureCash;
        public String orderNo;
        public String govCategory;

        public String productCategory;
        public String productNo;
        public String userEnsureCash;
        public String serverEnsureCash;

        /**
         * Each attribute ties a name, value, description and unit to the order detail number it
         * carries.
         */
        public List<OrderDetailAttributeVo> orderDetailAttributeVos;

        public static class OrderDetailAttributeVo {

            public String attributeValue;
            public String attributeDescribe;
            public String orderDetailAttributeNo;
            public String unit;
            public String orderDetailNo;
            public String attributeName;
        }
    }
}
