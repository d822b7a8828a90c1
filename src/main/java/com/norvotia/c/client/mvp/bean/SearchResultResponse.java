package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Returns search hits under content.productsInfos, each with a product name, description and
 * number. The id of each hit is not declared in ProductsInfosBean. It is a private field of
 * ProductMapBean, reached only through the inherited getId.
 */
public class SearchResultResponse extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<ProductsInfosBean> productsInfos;

        public List<ProductsInfosBean> getProductsInfos() {
            return productsInfos;
        }

        public static class OrderMapBean {

            private String id;

            public String getId() {
                return id;
            }
        }

        public static class ProductMapBean {

            private String id;

            public String getId() {
                return id;
            }
        }

        /**
         * Extending ProductMapBean gives every hit the id field, so code that takes a
         * ProductMapBean also accepts a hit.
         */
        public static class ProductsInfosBean extends ProductMapBean {

            private String productName;
            private String productDescribe;
            private String productNo;

            public String getProductName() {
                return productName;
            }

            public String getProductDescribe() {
                return productDescribe;
            }

            public String getProductNo() {
                return productNo;
            }
        }
    }
}
