/*
 * Models a two-level category tree, each top-level category holding subcategories that in turn
 * hold products, and turns each level into string lists. The getList1-style methods walk their own
 * level's typed list and copy one field per element, keeping source order, so position i in a
 * returned list matches element i of the typed list. Both bean levels carry an untyped Object
 * field beside a typed list with the mirrored name. Only the typed lists feed the helper methods.
 * All three classes are Serializable, so a whole tree can be passed as one serialized value.
 */
package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BiddingZZBean implements Serializable {

    private String categoryNo;
    private String categoryName;
    private Object productMoreDtos;
    /**
     * Typed list of subcategories; getList1 below reads from this list, not from the Object field
     * productMoreDtos.
     */
    private List<CategoryProductMoreDtosBean> categoryProductMoreDtos;

    /**
     * Returns each subcategory's categoryName in list order. It returns null when the subcategory
     * list was never set and an empty list when that list is empty, so callers must handle both.
     */
    public List<String> getList1() {
        if (categoryProductMoreDtos == null) return null;
        List<String> list = new ArrayList<>();
        for (CategoryProductMoreDtosBean bean : categoryProductMoreDtos) {
            list.add(bean.getCategoryName());
        }
        return list;
    }

    public String getCategoryNo() {
        return categoryNo;
    }

    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Object getProductMoreDtos() {
        return productMoreDtos;
    }

    public void setProductMoreDtos(Object productMoreDtos) {
        this.productMoreDtos = productMoreDtos;
    }

    public List<CategoryProductMoreDtosBean> getCategoryProductMoreDtos() {
        return categoryProductMoreDtos;
    }

    public void setCategoryProductMoreDtos(List<CategoryProductMoreDtosBean> categoryProductMoreDtos) {
        this.categoryProductMoreDtos = categoryProductMoreDtos;
    }

    /**
     * One subcategory. Its products live in the typed productMoreDtos list, while the Object field
     * categoryProductMoreDtos is only stored and returned.
     */
    public static class CategoryProductMoreDtosBean implements Serializable{

        private String categoryNo;
        private String categoryName;
        private Object categoryProductMoreDtos;
        private List<ProductMoreDtosBean> productMoreDtos;

        /**
         * Collects each product's productLevel as text. Appending "" turns a null level into the
         * string "null", so a level of "2" yields "2" and an unset level yields "null". Returns
         * null if the product list is unset.
         */
        public List<String> getList1() {
            if (productMoreDtos == null) return null;
            List<String> list = new ArrayList<>();
            for (ProductMoreDtosBean productMoreDtosBean : productMoreDtos) {
                list.add(productMoreDtosBean.getProductLevel() + "");
            }
            return list;
        }

        /**
         * Same walk as getList1 but over productType, with the same null rules, so both lists line
         * up index by index with productMoreDtos.
         */
        public List<String> getListType1() {
            if (productMoreDtos == null) return null;
            List<String> list = new ArrayList<>();
            for (ProductMoreDtosBean productMoreDtosBean : productMoreDtos) {
                list.add(productMoreDtosBean.getProductType() + "");
            }
            return list;
        }

        public String getCategoryNo() {
            return categoryNo;
        }

        public void setCategoryNo(String categoryNo) {
            this.categoryNo = categoryNo;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public Object getCategoryProductMoreDtos() {
            return categoryProductMoreDtos;
        }

        public void setCategoryProductMoreDtos(Object categoryProductMoreDtos) {
            this.categoryProductMoreDtos = categoryProductMoreDtos;
        }

        public List<ProductMoreDtosBean> getProductMoreDtos() {
            return productMoreDtos;
        }

        public void setProductMoreDtos(List<ProductMoreDtosBean> productMoreDtos) {
            this.productMoreDtos = productMoreDtos;
        }

        /**
         * Leaf product record; every value, including level and type, is kept as a string.
         */
        public static class ProductMoreDtosBean implements Serializable{
            private String productNo;
            private String productName;
            private String productType;
            private String productLevel;
            private String categoryNo;
            private String govDeptNo;

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductLevel() {
                return productLevel;
            }

            public void setProductLevel(String productLevel) {
                this.productLevel = productLevel;
            }

            public String getCategoryNo() {
                return categoryNo;
            }

            public void setCategoryNo(String categoryNo) {
                this.categoryNo = categoryNo;
            }

            public String getGovDeptNo() {
                return govDeptNo;
            }

            public void setGovDeptNo(String govDeptNo) {
                this.govDeptNo = govDeptNo;
            }
        }
    }
}
