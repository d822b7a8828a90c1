/*
 * Holds a nested record in plain mutable fields. At the top sit a code, a message and one
 * ContentBeanX. That payload carries scalar listing fields plus lists of nested beans for images,
 * named attributes and their values, grouped attribute rows, and priced options with one typed
 * level of children. Each method only reads or writes one field, with no validation, conversion or
 * defaulting, so no call order is needed and a bean may be partly filled. Each getter returns the
 * stored reference itself, so changing a list fetched from a bean changes that bean.
 */
package com.norvotia.c.client.market.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level holder; beyond its three fields it adds only what BaseJsonEntity supplies. Nothing
 * ties code or msg to content, so a bean with any code and a non-null content can exist, and
 * checking the code before reading content is up to the reader of the bean.
 */
public class GoodsEditBean extends BaseJsonEntity {

    /**
     * Kept as a String, so a status such as "200" must be compared with equals, because == tests
     * identity and can be false for equal text built at run time; with a null code,
     * code.equals("200") throws NullPointerException while "200".equals(code) returns false.
     */
    private String code;
    private String msg;
    /**
     * Stays null until setContent runs, so getContent().getTrademarkNo() on a bean that never
     * received content throws NullPointerException.
     */
    private ContentBeanX content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ContentBeanX getContent() {
        return content;
    }

    public void setContent(ContentBeanX content) {
        this.content = content;
    }

    /**
     * Payload of the top-level bean. It mixes typed fields (String, int, BigDecimal, typed lists)
     * with fields declared only as Object or List<?>, whose contents have no declared shape; the
     * nested classes are static, so their instances can be built without an outer ContentBeanX.
     */
    public static class ContentBeanX {

        private String trademarkNo;
        private String trademarkName;
        private String trademarkDesc;
        /**
         * Declared as Object, so the held value can be of any runtime type or null; reading it as
         * something specific needs an instanceof test before the cast, or a ClassCastException
         * follows.
         */
        private Object remarks;
        /**
         * BigDecimal keeps exact decimal digits: 0.1 add 0.2 gives 0.3, where double arithmetic
         * gives 0.30000000000000004. Compare amounts with compareTo, not equals, since new
         * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false while compareTo returns 0.
         * Unlike the int fields, it can be null.
         */
        private BigDecimal trademarkPrice;
        /**
         * Held as raw text and never parsed here, so ordering or date arithmetic needs parsing
         * first; plain string order only matches time order for fixed-width formats.
         */
        private String updateTime;
        private String categoryNo;
        /**
         * Typed Object while secondCategoryName is a String, so the two category names cannot be
         * read the same way: only the second is usable as text without a cast.
         */
        private Object firstCategoryName;
        private String secondCategoryName;
        private String userCode;
        private String userName;
        private String headImg;
        private String lastLoginTime;
        private String userHeadImg;
        private Object trademarkLabel;
        private Object trademarkPriceVo;
        private Object activityIconUrl;
        private Object activityTrademarkPrice;
        /**
         * An int field reads 0 when never set, so "not provided" and a real zero look the same;
         * this holds for every int counter, status and flag in this file.
         */
        private int visitCount;
        private int connectCount;
        /**
         * serviceProcess, serviceEnsure and their Pc-suffixed counterparts are four independent
         * Strings; setting one leaves the others untouched.
         */
        private String serviceProcess;
        private String serviceEnsure;
        private String serviceEnsurePc;
        private String serviceProcessPc;
        private String areaCode;
        private String areaName;
        private String authDesc;
        /**
         * authStatus, markStatus, realAuthStatus and roleType are bare int codes; no constants or
         * ranges are defined for them here, and the setters accept any int.
         */
        private int authStatus;
        private int markStatus;
        /**
         * Typed element lists that may be null as well as empty, so a loop over one needs a null
         * check first.
         */
        private List<ImgVoListBean> imgVoList;
        private List<NameVoListBean> nameVoList;
        private Object markAttribute;
        /**
         * With List<?> the element type is unknown, so elements can be read only as Object and
         * nothing but null can be added through this reference.
         */
        private List<?> markAttributeMap;
        private int realAuthStatus;
        private int roleType;
        private List<AttributeNameListBean> attributeNameList;
        /**
         * inActivity, bearsTransferFee and bargaining are ints rather than booleans, and the
         * setters accept any int; a test written as == 1 and one written as != 0 give different
         * answers for a value such as 2.
         */
        private int inActivity;
        private List<?> attributeName;
        private List<AttributeMoneyListBean> attributeMoneyList;
        private int bearsTransferFee;
        private int bargaining;
        /**
         * Object although trademarkNo is a String; turning it into text with String.valueOf yields
         * "null" for a null value rather than throwing.
         */
        private Object orderNo;
        private Object orderFeeAttributeVoList;

        public String getTrademarkNo() {
            return trademarkNo;
        }

        public void setTrademarkNo(String trademarkNo) {
            this.trademarkNo = trademarkNo;
        }

        /**
         * Returns the instance stored by the setter; BigDecimal is immutable, so holding it cannot
         * alter the stored price, and a computed new price only takes effect once passed to
         * setTrademarkPrice.
         */
        public BigDecimal getTrademarkPrice() {
            return trademarkPrice;
        }

        public void setTrademarkPrice(BigDecimal trademarkPrice) {
            this.trademarkPrice = trademarkPrice;
        }

        public int getBargaining() {
            return bargaining;
        }

        public void setBargaining(int bargaining) {
            this.bargaining = bargaining;
        }

        public Object getActivityIconUrl() {
            return activityIconUrl;
        }

        public void setActivityIconUrl(Object activityIconUrl) {
            this.activityIconUrl = activityIconUrl;
        }

        public Object getActivityTrademarkPrice() {
            return activityTrademarkPrice;
        }

        public void setActivityTrademarkPrice(Object activityTrademarkPrice) {
            this.activityTrademarkPrice = activityTrademarkPrice;
        }

        public int getInActivity() {
            return inActivity;
        }

        public void setInActivity(int inActivity) {
            this.inActivity = inActivity;
        }

        public String getTrademarkName() {
            return trademarkName;
        }

        public void setTrademarkName(String trademarkName) {
            this.trademarkName = trademarkName;
        }

        public String getTrademarkDesc() {
            return trademarkDesc;
        }

        public void setTrademarkDesc(String trademarkDesc) {
            this.trademarkDesc = trademarkDesc;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public Object getTrademarkLabel() {
            return trademarkLabel;
        }

        public void setTrademarkLabel(Object trademarkLabel) {
            this.trademarkLabel = trademarkLabel;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getCategoryNo() {
            return categoryNo;
        }

        public void setCategoryNo(String categoryNo) {
            this.categoryNo = categoryNo;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing images through the
         * result changes this bean directly; the other list getters behave the same way.
         */
        public List<ImgVoListBean> getImgVoList() {
            return imgVoList;
        }

        public void setImgVoList(List<ImgVoListBean> imgVoList) {
            this.imgVoList = imgVoList;
        }

        public List<NameVoListBean> getNameVoList() {
            return nameVoList;
        }

        public void setNameVoList(List<NameVoListBean> nameVoList) {
            this.nameVoList = nameVoList;
        }

        public Object getTrademarkPriceVo() {
            return trademarkPriceVo;
        }

        public void setTrademarkPriceVo(Object trademarkPriceVo) {
            this.trademarkPriceVo = trademarkPriceVo;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public int getConnectCount() {
            return connectCount;
        }

        public void setConnectCount(int connectCount) {
            this.connectCount = connectCount;
        }

        public String getServiceProcess() {
            return serviceProcess;
        }

        public void setServiceProcess(String serviceProcess) {
            this.serviceProcess = serviceProcess;
        }

        public String getServiceEnsure() {
            return serviceEnsure;
        }

        public void setServiceEnsure(String serviceEnsure) {
            this.serviceEnsure = serviceEnsure;
        }

        public String getServiceProcessPc() {
            return serviceProcessPc;
        }

        public void setServiceProcessPc(String serviceProcessPc) {
            this.serviceProcessPc = serviceProcessPc;
        }

        public String getServiceEnsurePc() {
            return serviceEnsurePc;
        }

        public void setServiceEnsurePc(String serviceEnsurePc) {
            this.serviceEnsurePc = serviceEnsurePc;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public int getMarkStatus() {
            return markStatus;
        }

        public void setMarkStatus(int markStatus) {
            this.markStatus = markStatus;
        }

        public String getAuthDesc() {
            return authDesc;
        }

        public void setAuthDesc(String authDesc) {
            this.authDesc = authDesc;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getRealAuthStatus() {
            return realAuthStatus;
        }

        public void setRealAuthStatus(int realAuthStatus) {
            this.realAuthStatus = realAuthStatus;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public Object getFirstCategoryName() {
            return firstCategoryName;
        }

        public void setFirstCategoryName(Object firstCategoryName) {
            this.firstCategoryName = firstCategoryName;
        }

        public Object getMarkAttribute() {
            return markAttribute;
        }

        public void setMarkAttribute(Object markAttribute) {
            this.markAttribute = markAttribute;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public int getBearsTransferFee() {
            return bearsTransferFee;
        }

        public void setBearsTransferFee(int bearsTransferFee) {
            this.bearsTransferFee = bearsTransferFee;
        }

        public Object getOrderFeeAttributeVoList() {
            return orderFeeAttributeVoList;
        }

        public void setOrderFeeAttributeVoList(Object orderFeeAttributeVoList) {
            this.orderFeeAttributeVoList = orderFeeAttributeVoList;
        }

        /**
         * Here attributeName is a List<?> of unknown elements, while the nested beans each hold
         * attributeName as a String; the names match but the types do not.
         */
        public List<?> getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(List<?> attributeName) {
            this.attributeName = attributeName;
        }

        public List<AttributeNameListBean> getAttributeNameList() {
            return attributeNameList;
        }

        public void setAttributeNameList(List<AttributeNameListBean> attributeNameList) {
            this.attributeNameList = attributeNameList;
        }

        public List<?> getMarkAttributeMap() {
            return markAttributeMap;
        }

        public void setMarkAttributeMap(List<?> markAttributeMap) {
            this.markAttributeMap = markAttributeMap;
        }

        public List<AttributeMoneyListBean> getAttributeMoneyList() {
            return attributeMoneyList;
        }

        public void setAttributeMoneyList(List<AttributeMoneyListBean> attributeMoneyList) {
            this.attributeMoneyList = attributeMoneyList;
        }

        /**
         * One image entry. It repeats trademarkNo from the outer bean, and nothing checks that the
         * two agree, so they are linked only by equal values.
         */
        public static class ImgVoListBean {

            /**
             * An int id that reads 0 when unset, indistinguishable from a real id of 0.
             */
            private int id;
            private String trademarkNo;
            private String imgPath;
            private String imgTitle;
            /**
             * imgType and dataStatus are int codes with no constants defined in this class.
             */
            private int imgType;
            private int dataStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getImgTitle() {
                return imgTitle;
            }

            public void setImgTitle(String imgTitle) {
                this.imgTitle = imgTitle;
            }

            public int getImgType() {
                return imgType;
            }

            public void setImgType(int imgType) {
                this.imgType = imgType;
            }

            public int getDataStatus() {
                return dataStatus;
            }

            public void setDataStatus(int dataStatus) {
                this.dataStatus = dataStatus;
            }
        }

        /**
         * One named attribute with its selectable values. It holds its own trademarkNo,
         * attributeNo and categoryAttributeNo as Strings, and its valueList elements are
         * NameVoListBean.ValueListBean.
         */
        public static class NameVoListBean {

            private String trademarkNo;
            private String path;
            private String attributeName;
            private int attributeType;
            private String attributeNo;
            private String attributeDescribe;
            private String unitDescribe;
            /**
             * isEnable and isMust are ints despite their yes/no names, and their getters return
             * int, not boolean; the bean does not restrict them to 0 and 1.
             */
            private int isEnable;
            private int isMust;
            private String categoryAttributeNo;
            /**
             * Null when unset. Its elements are this class's own ValueListBean, not the same-named
             * class inside ContentBean, so a list of one cannot be assigned to a list of the
             * other.
             */
            private List<ValueListBean> valueList;

            public String getAttributeDescribe() {
                return attributeDescribe;
            }

            public void setAttributeDescribe(String attributeDescribe) {
                this.attributeDescribe = attributeDescribe;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttributeNo() {
                return attributeNo;
            }

            public void setAttributeNo(String attributeNo) {
                this.attributeNo = attributeNo;
            }

            public int getAttributeType() {
                return attributeType;
            }

            public void setAttributeType(int attributeType) {
                this.attributeType = attributeType;
            }

            public String getCategoryAttributeNo() {
                return categoryAttributeNo;
            }

            public void setCategoryAttributeNo(String categoryAttributeNo) {
                this.categoryAttributeNo = categoryAttributeNo;
            }

            public int getIsEnable() {
                return isEnable;
            }

            public void setIsEnable(int isEnable) {
                this.isEnable = isEnable;
            }

            public int getIsMust() {
                return isMust;
            }

            public void setIsMust(int isMust) {
                this.isMust = isMust;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            public String getUnitDescribe() {
                return unitDescribe;
            }

            public void setUnitDescribe(String unitDescribe) {
                this.unitDescribe = unitDescribe;
            }

            public List<ValueListBean> getValueList() {
                return valueList;
            }

            public void setValueList(List<ValueListBean> valueList) {
                this.valueList = valueList;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            /**
             * One value entry of a named attribute. categoryValueId, categoryValueParentId and vid
             * are ints that read 0 when unset, while attributeNo and attributeValue are Strings
             * that read null.
             */
            public static class ValueListBean {

                private String attributeNo;
                private String attributeValue;
                private int categoryValueParentId;

                private int categoryValueId;
                private int proAttributeType;
                private int isEnable;
                private int dataStatus;
                private int vid;
                /**
                 * Declared List<Object>, so its elements come back untyped and need a cast. By
                 * contrast, subValueList in ContentBean.ValueListBean is a bare Object that may
                 * not be a list at all.
                 */
                private List<Object> subValueList;

                public int getVid() {
                    return vid;
                }

                public void setVid(int vid) {
                    this.vid = vid;
                }

                public int getProAttributeType() {
                    return proAttributeType;
                }

                public void setProAttributeType(int proAttributeType) {
                    this.proAttributeType = proAttributeType;
                }

                public String getAttributeValue() {
                    return attributeValue;
                }

                public void setAttributeValue(String attributeValue) {
                    this.attributeValue = attributeValue;
                }

                public int getIsEnable() {
                    return isEnable;
                }

                public void setIsEnable(int isEnable) {
                    this.isEnable = isEnable;
                }

                public int getDataStatus() {
                    return dataStatus;
                }

                public void setDataStatus(int dataStatus) {
                    this.dataStatus = dataStatus;
                }

                public String getAttributeNo() {
                    return attributeNo;
                }

                public void setAttributeNo(String attributeNo) {
                    this.attributeNo = attributeNo;
                }

                public int getCategoryValueParentId() {
                    return categoryValueParentId;
                }

                public void setCategoryValueParentId(int categoryValueParentId) {
                    this.categoryValueParentId = categoryValueParentId;
                }

                public int getCategoryValueId() {
                    return categoryValueId;
                }

                public void setCategoryValueId(int categoryValueId) {
                    this.categoryValueId = categoryValueId;
                }

                public List<Object> getSubValueList() {
                    return subValueList;
                }

                public void setSubValueList(List<Object> subValueList) {
                    this.subValueList = subValueList;
                }
            }
        }

        /**
         * A named group of attribute rows. The group name is held here and again in each
         * ContentBean's groupName; setting one does not update the other.
         */
        public static class AttributeNameListBean {

            private String groupName;
            private List<ContentBean> content;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            /**
             * Extends the adapter library's SectionEntity as a raw type, so each instance carries
             * the header flag and header text given to the constructor alongside its own attribute
             * fields.
             */
            public static class ContentBean extends SectionEntity {

                private String groupNo;
                private String attributeName;
                private String attributeNo;
                private String attributeDescribe;
                private String unitDescribe;
                private int attributeType;
                private String attributeValue;
                private int isExhibition;
                private int isEnable;
                private int isMust;
                private String groupName;
                private int sort;
                /**
                 * An int here, while ContentBeanX.categoryNo is a String. Moving a value across
                 * needs Integer.parseInt or String.valueOf, and parseInt throws
                 * NumberFormatException on "" or "A1" and on digits beyond 2147483647.
                 */
                private int categoryNo;
                private String trademarkNo;
                /**
                 * isOne and isLast start false and change only through setOne and setLast; nothing
                 * here derives them from a row's position in the group's content list.
                 */
                private boolean isOne=false;
                private boolean isLast=false;
                private String categoryAttributeNo;
                private List<ValueListBean> valueList;

                /**
                 * The only constructor, and there is no no-argument one, so every ContentBean,
                 * header or attribute row, must be created with a header flag and header text;
                 * both are passed straight to SectionEntity.
                 */
                public ContentBean(boolean isHeader, String header) {
                    super(isHeader, header);
                }

                public int getCategoryNo() {
                    return categoryNo;
                }

                public void setCategoryNo(int categoryNo) {
                    this.categoryNo = categoryNo;
                }

                public String getAttributeValue() {
                    return attributeValue;
                }

                public void setAttributeValue(String attributeValue) {
                    this.attributeValue = attributeValue;
                }

                /**
                 * isOne/setOne and isLast/setLast follow JavaBean boolean naming, so bean
                 * introspection sees properties named one and last rather than isOne and isLast.
                 */
                public boolean isOne() {
                    return isOne;
                }

                public void setOne(boolean one) {
                    isOne = one;
                }

                public boolean isLast() {
                    return isLast;
                }

                public void setLast(boolean last) {
                    isLast = last;
                }

                public String getTrademarkNo() {
                    return trademarkNo;
                }

                public void setTrademarkNo(String trademarkNo) {
                    this.trademarkNo = trademarkNo;
                }

                public String getAttributeNo() {
                    return attributeNo;
                }

                public void setAttributeNo(String attributeNo) {
                    this.attributeNo = attributeNo;
                }

                public String getAttributeName() {
                    return attributeName;
                }

                public void setAttributeName(String attributeName) {
                    this.attributeName = attributeName;
                }

                public int getAttributeType() {
                    return attributeType;
                }

                public void setAttributeType(int attributeType) {
                    this.attributeType = attributeType;
                }

                public int getIsMust() {
                    return isMust;
                }

                public void setIsMust(int isMust) {
                    this.isMust = isMust;
                }

                public String getAttributeDescribe() {
                    return attributeDescribe;
                }

                public void setAttributeDescribe(String attributeDescribe) {
                    this.attributeDescribe = attributeDescribe;
                }

                public String getUnitDescribe() {
                    return unitDescribe;
                }

                public void setUnitDescribe(String unitDescribe) {
                    this.unitDescribe = unitDescribe;
                }

                public int getIsEnable() {
                    return isEnable;
                }

                public void setIsEnable(int isEnable) {
                    this.isEnable = isEnable;
                }

                public String getCategoryAttributeNo() {
                    return categoryAttributeNo;
                }

                public void setCategoryAttributeNo(String categoryAttributeNo) {
                    this.categoryAttributeNo = categoryAttributeNo;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getGroupNo() {
                    return groupNo;
                }

                public void setGroupNo(String groupNo) {
                    this.groupNo = groupNo;
                }

                public String getGroupName() {
                    return groupName;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public int getIsExhibition() {
                    return isExhibition;
                }

                public void setIsExhibition(int isExhibition) {
                    this.isExhibition = isExhibition;
                }

                public List<ValueListBean> getValueList() {
                    return valueList;
                }

                public void setValueList(List<ValueListBean> valueList) {
                    this.valueList = valueList;
                }

                /**
                 * Shares its simple name and nearly all fields with NameVoListBean.ValueListBean
                 * but is a separate class, so instances are not interchangeable and code using
                 * both must qualify the names.
                 */
                public static class ValueListBean {

                    private int vid;
                    private String attributeNo;
                    private int proAttributeType;
                    private String attributeValue;
                    private int categoryValueId;
                    private int categoryValueParentId;
                    private int isEnable;
                    private int dataStatus;
                    /**
                     * Object, so it may hold a list, another value or null; test with instanceof
                     * List before iterating it.
                     */
                    private Object subValueList;

                    public String getAttributeNo() {
                        return attributeNo;
                    }

                    public void setAttributeNo(String attributeNo) {
                        this.attributeNo = attributeNo;
                    }

                    public int getProAttributeType() {
                        return proAttributeType;
                    }

                    public void setProAttributeType(int proAttributeType) {
                        this.proAttributeType = proAttributeType;
                    }

                    public int getVid() {
                        return vid;
                    }

                    public void setVid(int vid) {
                        this.vid = vid;
                    }

                    public String getAttributeValue() {
                        return attributeValue;
                    }

                    public void setAttributeValue(String attributeValue) {
                        this.attributeValue = attributeValue;
                    }

                    public int getCategoryValueId() {
                        return categoryValueId;
                    }

                    public void setCategoryValueId(int categoryValueId) {
                        this.categoryValueId = categoryValueId;
                    }

                    public int getCategoryValueParentId() {
                        return categoryValueParentId;
                    }

                    public void setCategoryValueParentId(int categoryValueParentId) {
                        this.categoryValueParentId = categoryValueParentId;
                    }

                    public int getIsEnable() {
                        return isEnable;
                    }

                    public void setIsEnable(int isEnable) {
                        this.isEnable = isEnable;
                    }

                    public int getDataStatus() {
                        return dataStatus;
                    }

                    public void setDataStatus(int dataStatus) {
                        this.dataStatus = dataStatus;
                    }

                    public Object getSubValueList() {
                        return subValueList;
                    }

                    public void setSubValueList(Object subValueList) {
                        this.subValueList = subValueList;
                    }
                }
            }
        }

        /**
         * One priced option. Its attributeValue is an int, while the other attribute beans hold
         * attributeValue as a String, and parentNo is a plain String that nothing here resolves.
         */
        public static class AttributeMoneyListBean {

            private String attributeNo;
            private String parentNo;
            private String trademarkNo;
            private String attributeName;
            /**
             * As an int it holds only whole numbers from -2147483648 to 2147483647. Fractional
             * amounts cannot be stored here, unlike trademarkPrice, and summing two large values
             * can wrap to a negative number with no error.
             */
            private int attributeValue;
            private int attributeType;
            private int isMust;
            /**
             * isCheck, isMust and isCollectCost are int flags; the setters accept any int, and an
             * unset flag reads 0.
             */
            private int isCheck;
            private int isCollectCost;
            /**
             * Child options, each a TrademarkAttributeMoneyListBean carrying the same fields as
             * this class.
             */
            private List<TrademarkAttributeMoneyListBean> trademarkAttributeMoneyList;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public int getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(int attributeValue) {
                this.attributeValue = attributeValue;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            public int getAttributeType() {
                return attributeType;
            }

            public void setAttributeType(int attributeType) {
                this.attributeType = attributeType;
            }

            public int getIsMust() {
                return isMust;
            }

            public void setIsMust(int isMust) {
                this.isMust = isMust;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public int getIsCollectCost() {
                return isCollectCost;
            }

            public void setIsCollectCost(int isCollectCost) {
                this.isCollectCost = isCollectCost;
            }

            public String getParentNo() {
                return parentNo;
            }

            public void setParentNo(String parentNo) {
                this.parentNo = parentNo;
            }

            public String getAttributeNo() {
                return attributeNo;
            }

            public void setAttributeNo(String attributeNo) {
                this.attributeNo = attributeNo;
            }

            public List<TrademarkAttributeMoneyListBean> getTrademarkAttributeMoneyList() {
                return trademarkAttributeMoneyList;
            }

            /**
             * Stores the given list reference as is, so a later change to the caller's list shows
             * up in this bean.
             */
            public void setTrademarkAttributeMoneyList(List<TrademarkAttributeMoneyListBean> trademarkAttributeMoneyList) {
                this.trademarkAttributeMoneyList = trademarkAttributeMoneyList;
            }

            /**
             * Repeats every field of AttributeMoneyListBean. With no shared superclass or copy
             * constructor, moving an entry between the two levels means copying field by field.
             */
            public static class TrademarkAttributeMoneyListBean {

                private String attributeNo;
                private String parentNo;
                private String trademarkNo;
                private String attributeName;
                private int attributeValue;
                private int attributeType;
                private int isMust;
                private int isCheck;
                private int isCollectCost;
                /**
                 * Declared Object rather than a typed list, so typed nesting stops at two levels:
                 * anything below comes back as Object and needs an instanceof check before a cast.
                 */
                private Object trademarkAttributeMoneyList;

                public String getAttributeName() {
                    return attributeName;
                }

                public void setAttributeName(String attributeName) {
                    this.attributeName = attributeName;
                }

                public int getAttributeValue() {
                    return attributeValue;
                }

                public void setAttributeValue(int attributeValue) {
                    this.attributeValue = attributeValue;
                }

                public String getTrademarkNo() {
                    return trademarkNo;
                }

                public void setTrademarkNo(String trademarkNo) {
                    this.trademarkNo = trademarkNo;
                }

                public int getAttributeType() {
                    return attributeType;
                }

                public void setAttributeType(int attributeType) {
                    this.attributeType = attributeType;
                }

                public int getIsMust() {
                    return isMust;
                }

                public void setIsMust(int isMust) {
                    this.isMust = isMust;
                }

                public int getIsCheck() {
                    return isCheck;
                }

                public void setIsCheck(int isCheck) {
                    this.isCheck = isCheck;
                }

                public int getIsCollectCost() {
                    return isCollectCost;
                }

                public void setIsCollectCost(int isCollectCost) {
                    this.isCollectCost = isCollectCost;
                }

                public String getParentNo() {
                    return parentNo;
                }

                public void setParentNo(String parentNo) {
                    this.parentNo = parentNo;
                }

                public String getAttributeNo() {
                    return attributeNo;
                }

                public void setAttributeNo(String attributeNo) {
                    this.attributeNo = attributeNo;
                }

                /**
                 * Returns the stored Object unchanged; casting it to List throws
                 * ClassCastException if it holds anything else.
                 */
                public Object getTrademarkAttributeMoneyList() {
                    return trademarkAttributeMoneyList;
                }

                public void setTrademarkAttributeMoneyList(Object trademarkAttributeMoneyList) {
                    this.trademarkAttributeMoneyList = trademarkAttributeMoneyList;
                }
            }
        }
    }
}
