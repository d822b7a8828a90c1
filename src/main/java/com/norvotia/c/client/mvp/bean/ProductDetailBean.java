/*
 * Holds one product's detail record as a tree of plain mutable beans. The outer bean wraps a
 * single ContentBean. That ContentBean carries the product's scalar fields, two three-level
 * category-style groups, a list of image records and a list of attribute records. Each attribute
 * record holds its own list of value records. Data goes in only through setters and comes out
 * through getters, with no validation, copying or cross-field logic. Five String getters return a
 * default when their field is null; every other getter returns the stored value unchanged, so
 * callers still handle null references, lists included.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Adds only the content field to what BaseDataModleBean provides; nothing in this class overrides
 * or calls an inherited member.
 */
public class ProductDetailBean extends BaseDataModleBean {

    /**
     * Stays null until setContent is called, and getContent creates no default, so any chain such
     * as getContent().getProductName() needs a null check on the first step.
     */
    private ContentBean content;

    /**
     * Returns the same ContentBean instance that was stored, so changes made through the returned
     * reference are visible to every other holder of this bean.
     */
    public ContentBean getContent() {
        return content;
    }

    /**
     * Replaces the whole content reference rather than merging into the existing one; passing null
     * clears it.
     */
    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Declared static, so instances can be built without an enclosing ProductDetailBean and
     * attached later through setContent.
     */
    public static class ContentBean {

        private String productNo;
        private String productName;
        /**
         * Typed as Object, so the value keeps whatever runtime type was assigned, and readers must
         * check or cast it before use.
         */
        private Object productLevel;
        private String productType;
        /**
         * Every int and double field here starts at zero, so a record that never had this set
         * reads back 0, the same as one set to 0 explicitly.
         */
        private int productStatus;
        private String productLabel;
        private String serviceLabel;
        private int isReceipt;
        private int isValidateCode;
        /**
         * Unlike most is-prefixed fields in this class, which are int, this one is an Object and
         * can be null, so numeric comparisons need a type check first.
         */
        private Object isServiceDate;
        private int isSectionPrice;
        /**
         * Stored as a String while the neighbouring is-prefixed fields are int, so comparisons
         * must use string equality rather than ==, and an unset value is null rather than 0.
         */
        private String isPersonal;
        private int isMore;
        private String serviceSlogan;
        private String productSketch;
        private String processImg;
        private String detailsImg;
        private String productDescribe;
        private String govDeptNo;
        private String categoryNo;
        /**
         * Kept as text; getFastDay turns null into "0" but does no parsing, so any text assigned
         * reaches callers unchanged.
         */
        private String fastDay;
        private int applyArea;
        /**
         * Typed Object although the names inside CategorysAllVoBean are Strings; nothing copies or
         * syncs a value between the two.
         */
        private Object categoryName;
        /**
         * Typed Object, while imgPath in ProductImgRelationsBean is a String; the two paths are
         * separate fields with no link between them.
         */
        private Object mainImgPath;
        private int isCollection;
        private Object clickTotal;
        /**
         * Stored as text, not a number; the getter supplies "0" only for null, so any arithmetic
         * requires the caller to parse the string.
         */
        private String saleTotal;
        private CategorysAllVoBean categorysAllVo;
        /**
         * Three independent doubles with no shared total or check between them; each defaults to
         * 0.0 when never assigned.
         */
        private double serviceBond;
        private double throwBond;
        private double biddingBond;
        /**
         * The minimum and maximum are separate Strings with no ordering check. For example, if
         * only the maximum is set to "200", getServiceMinPrice still returns "0" and
         * getServiceMaxPrice returns "200".
         */
        private String serviceMinPrice;
        private String serviceMaxPrice;
        private int isWhiteBar;
        /**
         * Typed Object even though the name suggests a list, so a caller must test its runtime
         * type before iterating it.
         */
        private Object productBarSuitList;
        private GovDeptAllVoBean govDeptAllVo;
        /**
         * Both lists are stored by reference and may be null; no getter substitutes an empty list.
         */
        private List<ProductImgRelationsBean> productImgRelations;
        private List<ProductAttributeRelationVosBean> productAttributeRelationVos;
        /**
         * Declared after the other fields, but its accessors come first; that order has no effect
         * on behaviour.
         */
        private String lastCheckResult;

        /**
         * Returns null when unset, unlike the five String getters in this class that supply a
         * default.
         */
        public String getLastCheckResult() {
            return lastCheckResult;
        }

        public void setLastCheckResult(String lastCheckResult) {
            this.lastCheckResult = lastCheckResult;
        }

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

        public Object getProductLevel() {
            return productLevel;
        }

        public void setProductLevel(Object productLevel) {
            this.productLevel = productLevel;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public int getProductStatus() {
            return productStatus;
        }

        public void setProductStatus(int productStatus) {
            this.productStatus = productStatus;
        }

        public String getProductLabel() {
            return productLabel;
        }

        public void setProductLabel(String productLabel) {
            this.productLabel = productLabel;
        }

        public String getServiceLabel() {
            return serviceLabel;
        }

        public void setServiceLabel(String serviceLabel) {
            this.serviceLabel = serviceLabel;
        }

        public int getIsReceipt() {
            return isReceipt;
        }

        public void setIsReceipt(int isReceipt) {
            this.isReceipt = isReceipt;
        }

        public int getIsValidateCode() {
            return isValidateCode;
        }

        public void setIsValidateCode(int isValidateCode) {
            this.isValidateCode = isValidateCode;
        }

        /**
         * Hands back the raw Object, so a caller expecting a number or flag must check instanceof
         * before casting.
         */
        public Object getIsServiceDate() {
            return isServiceDate;
        }

        public void setIsServiceDate(Object isServiceDate) {
            this.isServiceDate = isServiceDate;
        }

        public int getIsSectionPrice() {
            return isSectionPrice;
        }

        public void setIsSectionPrice(int isSectionPrice) {
            this.isSectionPrice = isSectionPrice;
        }

        /**
         * May return null; compare with "value".equals(getIsPersonal()) to avoid a
         * NullPointerException.
         */
        public String getIsPersonal() {
            return isPersonal;
        }

        public void setIsPersonal(String isPersonal) {
            this.isPersonal = isPersonal;
        }

        public int getIsMore() {
            return isMore;
        }

        public void setIsMore(int isMore) {
            this.isMore = isMore;
        }

        public String getServiceSlogan() {
            return serviceSlogan;
        }

        public void setServiceSlogan(String serviceSlogan) {
            this.serviceSlogan = serviceSlogan;
        }

        public String getProductSketch() {
            return productSketch;
        }

        public void setProductSketch(String productSketch) {
            this.productSketch = productSketch;
        }

        public String getProcessImg() {
            return processImg;
        }

        public void setProcessImg(String processImg) {
            this.processImg = processImg;
        }

        public String getDetailsImg() {
            return detailsImg;
        }

        public void setDetailsImg(String detailsImg) {
            this.detailsImg = detailsImg;
        }

        /**
         * Turns null into an empty string so callers can display or measure the text without a
         * null check. As a consequence, setProductDescribe(null) followed by this getter yields
         * "", and the getter cannot tell null from empty.
         */
        public String getProductDescribe() {
            return productDescribe == null ? "" : productDescribe;
        }

        public void setProductDescribe(String productDescribe) {
            this.productDescribe = productDescribe;
        }

        public String getGovDeptNo() {
            return govDeptNo;
        }

        public void setGovDeptNo(String govDeptNo) {
            this.govDeptNo = govDeptNo;
        }

        public String getCategoryNo() {
            return categoryNo;
        }

        public void setCategoryNo(String categoryNo) {
            this.categoryNo = categoryNo;
        }

        /**
         * Replaces null with "0" and passes every other value through. For example, a never-set
         * field reads "0", while a field set to "3" reads "3". Integer.parseInt still fails if
         * non-numeric text was stored.
         */
        public String getFastDay() {
            return fastDay == null ? "0" : fastDay;
        }

        public void setFastDay(String fastDay) {
            this.fastDay = fastDay;
        }

        public int getApplyArea() {
            return applyArea;
        }

        public void setApplyArea(int applyArea) {
            this.applyArea = applyArea;
        }

        public Object getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(Object categoryName) {
            this.categoryName = categoryName;
        }

        public Object getMainImgPath() {
            return mainImgPath;
        }

        public void setMainImgPath(Object mainImgPath) {
            this.mainImgPath = mainImgPath;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public Object getClickTotal() {
            return clickTotal;
        }

        public void setClickTotal(Object clickTotal) {
            this.clickTotal = clickTotal;
        }

        /**
         * Same null-to-"0" rule as getFastDay, so an unset count reads as "0". Stored text is
         * returned as is, whatever it contains.
         */
        public String getSaleTotal() {
            return saleTotal == null ? "0" : saleTotal;
        }

        public void setSaleTotal(String saleTotal) {
            this.saleTotal = saleTotal;
        }

        public CategorysAllVoBean getCategorysAllVo() {
            return categorysAllVo;
        }

        public void setCategorysAllVo(CategorysAllVoBean categorysAllVo) {
            this.categorysAllVo = categorysAllVo;
        }

        /**
         * Returns 0.0 when never set, so an unset bond and a zero bond look the same.
         */
        public double getServiceBond() {
            return serviceBond;
        }

        public void setServiceBond(double serviceBond) {
            this.serviceBond = serviceBond;
        }

        public double getThrowBond() {
            return throwBond;
        }

        public void setThrowBond(double throwBond) {
            this.throwBond = throwBond;
        }

        public double getBiddingBond() {
            return biddingBond;
        }

        public void setBiddingBond(double biddingBond) {
            this.biddingBond = biddingBond;
        }

        /**
         * Only null becomes "0"; any other stored text, blank or not, is returned unchanged. A
         * caller that parses the result must still handle text that is not a number.
         */
        public String getServiceMinPrice() {
            return serviceMinPrice == null ? "0" : serviceMinPrice;
        }

        public void setServiceMinPrice(String serviceMinPrice) {
            this.serviceMinPrice = serviceMinPrice;
        }

        /**
         * Defaults to "0" independently of the minimum. When both are unset, min and max both read
         * "0", and nothing prevents a stored max that is lower than the stored min.
         */
        public String getServiceMaxPrice() {
            return serviceMaxPrice == null ? "0" : serviceMaxPrice;
        }

        public void setServiceMaxPrice(String serviceMaxPrice) {
            this.serviceMaxPrice = serviceMaxPrice;
        }

        public int getIsWhiteBar() {
            return isWhiteBar;
        }

        public void setIsWhiteBar(int isWhiteBar) {
            this.isWhiteBar = isWhiteBar;
        }

        public Object getProductBarSuitList() {
            return productBarSuitList;
        }

        public void setProductBarSuitList(Object productBarSuitList) {
            this.productBarSuitList = productBarSuitList;
        }

        public GovDeptAllVoBean getGovDeptAllVo() {
            return govDeptAllVo;
        }

        public void setGovDeptAllVo(GovDeptAllVoBean govDeptAllVo) {
            this.govDeptAllVo = govDeptAllVo;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing items through it changes
         * this bean. When nothing was set, the result is null, not an empty list.
         */
        public List<ProductImgRelationsBean> getProductImgRelations() {
            return productImgRelations;
        }

        public void setProductImgRelations(List<ProductImgRelationsBean> productImgRelations) {
            this.productImgRelations = productImgRelations;
        }

        public List<ProductAttributeRelationVosBean> getProductAttributeRelationVos() {
            return productAttributeRelationVos;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getProductAttributeRelationVos.
         */
        public void setProductAttributeRelationVos(List<ProductAttributeRelationVosBean> productAttributeRelationVos) {
            this.productAttributeRelationVos = productAttributeRelationVos;
        }

        /**
         * Holds three numbered groups of the same four fields: number, name, parent and level.
         * Each group is set on its own, and no group's value is derived from or checked against
         * another's.
         */
        public static class CategorysAllVoBean {

            private String categoryNo1;
            private String categoryName1;
            private String categoryParent1;
            private int categoryLevel1;
            private String categoryNo2;
            private String categoryName2;
            private String categoryParent2;
            private int categoryLevel2;
            private String categoryNo3;
            private String categoryName3;
            private String categoryParent3;
            private int categoryLevel3;

            public String getCategoryNo1() {
                return categoryNo1;
            }

            public void setCategoryNo1(String categoryNo1) {
                this.categoryNo1 = categoryNo1;
            }

            public String getCategoryName1() {
                return categoryName1;
            }

            public void setCategoryName1(String categoryName1) {
                this.categoryName1 = categoryName1;
            }

            public String getCategoryParent1() {
                return categoryParent1;
            }

            public void setCategoryParent1(String categoryParent1) {
                this.categoryParent1 = categoryParent1;
            }

            /**
             * Returns 0 when never set; no check ties this value to the group number 1 in its
             * name.
             */
            public int getCategoryLevel1() {
                return categoryLevel1;
            }

            public void setCategoryLevel1(int categoryLevel1) {
                this.categoryLevel1 = categoryLevel1;
            }

            public String getCategoryNo2() {
                return categoryNo2;
            }

            public void setCategoryNo2(String categoryNo2) {
                this.categoryNo2 = categoryNo2;
            }

            public String getCategoryName2() {
                return categoryName2;
            }

            public void setCategoryName2(String categoryName2) {
                this.categoryName2 = categoryName2;
            }

            public String getCategoryParent2() {
                return categoryParent2;
            }

            public void setCategoryParent2(String categoryParent2) {
                this.categoryParent2 = categoryParent2;
            }

            public int getCategoryLevel2() {
                return categoryLevel2;
            }

            public void setCategoryLevel2(int categoryLevel2) {
                this.categoryLevel2 = categoryLevel2;
            }

            public String getCategoryNo3() {
                return categoryNo3;
            }

            public void setCategoryNo3(String categoryNo3) {
                this.categoryNo3 = categoryNo3;
            }

            public String getCategoryName3() {
                return categoryName3;
            }

            public void setCategoryName3(String categoryName3) {
                this.categoryName3 = categoryName3;
            }

            public String getCategoryParent3() {
                return categoryParent3;
            }

            public void setCategoryParent3(String categoryParent3) {
                this.categoryParent3 = categoryParent3;
            }

            public int getCategoryLevel3() {
                return categoryLevel3;
            }

            public void setCategoryLevel3(int categoryLevel3) {
                this.categoryLevel3 = categoryLevel3;
            }
        }

        /**
         * Declares the same twelve fields as CategorysAllVoBean but is a separate type. An
         * instance of one cannot be assigned where the other is expected, and setting a field on
         * one never affects the other.
         */
        public static class GovDeptAllVoBean {

            private String categoryNo1;
            private String categoryName1;
            private String categoryParent1;
            private int categoryLevel1;
            private String categoryNo2;
            private String categoryName2;
            private String categoryParent2;
            private int categoryLevel2;
            private String categoryNo3;
            private String categoryName3;
            private String categoryParent3;
            private int categoryLevel3;


            public String getCategoryNo1() {
                return categoryNo1;
            }

            public void setCategoryNo1(String categoryNo1) {
                this.categoryNo1 = categoryNo1;
            }

            public String getCategoryName1() {
                return categoryName1;
            }

            public void setCategoryName1(String categoryName1) {
                this.categoryName1 = categoryName1;
            }

            public String getCategoryParent1() {
                return categoryParent1;
            }

            public void setCategoryParent1(String categoryParent1) {
                this.categoryParent1 = categoryParent1;
            }

            /**
             * Like every int getter here, yields 0 for a level that was never assigned.
             */
            public int getCategoryLevel1() {
                return categoryLevel1;
            }

            public void setCategoryLevel1(int categoryLevel1) {
                this.categoryLevel1 = categoryLevel1;
            }

            public String getCategoryNo2() {
                return categoryNo2;
            }

            public void setCategoryNo2(String categoryNo2) {
                this.categoryNo2 = categoryNo2;
            }

            public String getCategoryName2() {
                return categoryName2;
            }

            public void setCategoryName2(String categoryName2) {
                this.categoryName2 = categoryName2;
            }

            public String getCategoryParent2() {
                return categoryParent2;
            }

            public void setCategoryParent2(String categoryParent2) {
                this.categoryParent2 = categoryParent2;
            }

            public int getCategoryLevel2() {
                return categoryLevel2;
            }

            public void setCategoryLevel2(int categoryLevel2) {
                this.categoryLevel2 = categoryLevel2;
            }

            public String getCategoryNo3() {
                return categoryNo3;
            }

            public void setCategoryNo3(String categoryNo3) {
                this.categoryNo3 = categoryNo3;
            }

            public String getCategoryName3() {
                return categoryName3;
            }

            public void setCategoryName3(String categoryName3) {
                this.categoryName3 = categoryName3;
            }

            public String getCategoryParent3() {
                return categoryParent3;
            }

            public void setCategoryParent3(String categoryParent3) {
                this.categoryParent3 = categoryParent3;
            }

            public int getCategoryLevel3() {
                return categoryLevel3;
            }

            public void setCategoryLevel3(int categoryLevel3) {
                this.categoryLevel3 = categoryLevel3;
            }


        }

        /**
         * One image record in the product's image list. It has its own productNo field, and
         * nothing checks that field against the enclosing ContentBean's productNo.
         */
        public static class ProductImgRelationsBean {

            private int id;
            private String productNo;
            /**
             * Typed Object while imgNo is a String, so the two identifiers can hold values of
             * different types.
             */
            private Object imgId;
            private String imgNo;
            private String imgPath;
            private String imgSource;
            /**
             * An int, so an unset type reads 0 and cannot be told apart from an explicit 0.
             */
            private int imgType;
            private String imgOriginalName;
            /**
             * Timestamps are kept as unparsed Strings; any date handling, ordering included, is
             * left to the caller.
             */
            private String createTime;
            private String createUser;
            private String updateTime;
            private String updateUser;
            /**
             * Defaults to 0 when never set, like the other int fields in this class.
             */
            private int dataStatus;

            /**
             * Returns 0 for an image record whose id was never assigned.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public Object getImgId() {
                return imgId;
            }

            public void setImgId(Object imgId) {
                this.imgId = imgId;
            }

            public String getImgNo() {
                return imgNo;
            }

            public void setImgNo(String imgNo) {
                this.imgNo = imgNo;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getImgSource() {
                return imgSource;
            }

            public void setImgSource(String imgSource) {
                this.imgSource = imgSource;
            }

            public int getImgType() {
                return imgType;
            }

            public void setImgType(int imgType) {
                this.imgType = imgType;
            }

            public String getImgOriginalName() {
                return imgOriginalName;
            }

            public void setImgOriginalName(String imgOriginalName) {
                this.imgOriginalName = imgOriginalName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public int getDataStatus() {
                return dataStatus;
            }

            public void setDataStatus(int dataStatus) {
                this.dataStatus = dataStatus;
            }
        }

        /**
         * One attribute record. It carries scalar fields for the attribute plus its own nested
         * list of value records, and nothing relates the two kinds of data.
         */
        public static class ProductAttributeRelationVosBean {

            private int id;
            private String productNo;
            private int attributeNo;
            /**
             * Typed Object while attributeType is an int; they are separate fields with no
             * conversion between them.
             */
            private Object attributeValueType;
            /**
             * attributeValue and attributeValueStr are two separate Strings. Setting one does not
             * update the other, so a reader must know which one was filled.
             */
            private String attributeValue;
            private int attributeType;
            private String attributeName;
            private String attributeGroupName;
            private int attributeGroup;
            /**
             * Typed Object, so a caller must check the runtime type before treating it as text.
             */
            private Object unitDescribe;
            /**
             * An int, so an unset value reads 0, the same as an explicit 0.
             */
            private int isMust;
            private String attributeValueStr;
            /**
             * Nested list that may be null. Like the lists on ContentBean, it is stored and
             * returned by reference without copying.
             */
            private List<ProductAttributeValueListBean> productAttributeValueList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public int getAttributeNo() {
                return attributeNo;
            }

            public void setAttributeNo(int attributeNo) {
                this.attributeNo = attributeNo;
            }

            public Object getAttributeValueType() {
                return attributeValueType;
            }

            public void setAttributeValueType(Object attributeValueType) {
                this.attributeValueType = attributeValueType;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public int getAttributeType() {
                return attributeType;
            }

            public void setAttributeType(int attributeType) {
                this.attributeType = attributeType;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttributeGroupName() {
                return attributeGroupName;
            }

            public void setAttributeGroupName(String attributeGroupName) {
                this.attributeGroupName = attributeGroupName;
            }

            public int getAttributeGroup() {
                return attributeGroup;
            }

            public void setAttributeGroup(int attributeGroup) {
                this.attributeGroup = attributeGroup;
            }

            public Object getUnitDescribe() {
                return unitDescribe;
            }

            public void setUnitDescribe(Object unitDescribe) {
                this.unitDescribe = unitDescribe;
            }

            public int getIsMust() {
                return isMust;
            }

            public void setIsMust(int isMust) {
                this.isMust = isMust;
            }

            public String getAttributeValueStr() {
                return attributeValueStr;
            }

            public void setAttributeValueStr(String attributeValueStr) {
                this.attributeValueStr = attributeValueStr;
            }

            /**
             * Returns the stored list directly. Iterating it without a null check throws a
             * NullPointerException when it was never set.
             */
            public List<ProductAttributeValueListBean> getProductAttributeValueList() {
                return productAttributeValueList;
            }

            public void setProductAttributeValueList(List<ProductAttributeValueListBean> productAttributeValueList) {
                this.productAttributeValueList = productAttributeValueList;
            }

            /**
             * Innermost level of the tree, reached only through an attribute record's value list.
             * It has no reference back to that attribute or to the product.
             */
            public static class ProductAttributeValueListBean {

                private int id;
                private String proAttributeValueName;
                private int proAttributeType;
                private int isCustom;
                /**
                 * An int identifier that defaults to 0 when absent from the record.
                 */
                private int categoryAttributeValueNo;
                private String createTime;
                /**
                 * Typed Object here, while ProductImgRelationsBean types its createUser and
                 * updateUser as String, so code shared between the two classes cannot assume one
                 * type.
                 */
                private Object createUser;
                private String updateTime;
                private Object updateUser;
                private int dataStatus;

                /**
                 * Returns 0 when the id was never assigned.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getProAttributeValueName() {
                    return proAttributeValueName;
                }

                public void setProAttributeValueName(String proAttributeValueName) {
                    this.proAttributeValueName = proAttributeValueName;
                }

                public int getProAttributeType() {
                    return proAttributeType;
                }

                public void setProAttributeType(int proAttributeType) {
                    this.proAttributeType = proAttributeType;
                }

                public int getIsCustom() {
                    return isCustom;
                }

                public void setIsCustom(int isCustom) {
                    this.isCustom = isCustom;
                }

                public int getCategoryAttributeValueNo() {
                    return categoryAttributeValueNo;
                }

                public void setCategoryAttributeValueNo(int categoryAttributeValueNo) {
                    this.categoryAttributeValueNo = categoryAttributeValueNo;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Returns the raw Object; a cast to String fails at run time if another type was
                 * stored.
                 */
                public Object getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(Object createUser) {
                    this.createUser = createUser;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public Object getUpdateUser() {
                    return updateUser;
                }

                public void setUpdateUser(Object updateUser) {
                    this.updateUser = updateUser;
                }

                /**
                 * Like the dataStatus of image records, reads 0 when never set.
                 */
                public int getDataStatus() {
                    return dataStatus;
                }

                public void setDataStatus(int dataStatus) {
                    this.dataStatus = dataStatus;
                }
            }
        }
    }
}
