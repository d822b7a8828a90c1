/*
 * Holds one page of marketplace listing records as a plain data holder. The outer object carries a
 * status code and a message string. ContentBean carries the paging numbers and the record list,
 * DataBean describes one listing, and AttributeNameBean describes one name/value attribute of a
 * listing. No method computes anything: every accessor returns or replaces a field as is, so
 * values are only as complete as whatever filled them. Object-typed and List<?> fields give
 * callers no compile-time element type, so callers must check the runtime type before use.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * content is null until setContent is called, so callers must check it before reading paging
 * numbers or records.
 */
public class MarketTradeHomeBean extends BaseJsonEntity {

    /**
     * No method here interprets code or msg, so any success check must compare the string content
     * with equals rather than ==.
     */
    private String code;
    private ContentBean content;
    private String msg;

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

    public ContentBean getContent() {
        return content;
    }

    /**
     * Replaces the whole page object; old and new records are never merged.
     */
    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * pageNo, total and pageTotal are ints that read 0 until set. Nothing here keeps them
     * consistent with each other or with the size of data. For example, a ContentBean with total
     * 25 and an empty data list is accepted as is.
     */
    public static class ContentBean {

        private int pageNo;
        private int total;
        private int pageTotal;
        /**
         * data may be null or empty. getData returns the stored list itself, not a copy, so
         * changes made through it are seen by every holder of this ContentBean.
         */
        private List<DataBean> data;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the caller's list reference directly, so later edits to that list show through
         * getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }


        /**
         * One listing record. Int fields such as authStatus, bargaining, connectCount, visitCount,
         * inActivity and bearsTransferFee read 0 when never set, which can't be told apart from an
         * explicit 0. Reference fields, including both prices, read null in that case.
         */
        public static class DataBean {

            /**
             * Fields typed Object keep whatever value was assigned. A caller wanting a string or
             * number must test with instanceof and then cast.
             */
            private Object areaCode;
            private Object authDesc;
            private int authStatus;
            private int bargaining;
            private String categoryNo;
            private String categoryName;
            private int connectCount;
            private String headImg;
            private Object imgVoList;
            private Object lastLoginTime;
            private Object markStatus;
            private Object nameVoList;
            private Object realAuthStatus;
            private Object remarks;
            private Object roleType;
            private Object serviceEnsure;
            private Object serviceEnsurePc;
            private Object serviceProcess;
            private Object serviceProcessPc;
            private Object trademarkDesc;
            private Object trademarkLabel;
            private String trademarkName;
            private String trademarkNo;
            /**
             * Prices are BigDecimal so decimal amounts stay exact. Compare them with compareTo,
             * because equals also compares scale: new BigDecimal("1.0").equals(new
             * BigDecimal("1.00")) is false, while compareTo returns 0.
             */
            private BigDecimal trademarkPrice;
            private Object trademarkPriceVo;
            private Object updateTime;
            private String userCode;
            private String userHeadImg;
            private String userName;
            private int visitCount;
            private Object orderNo;
            /**
             * attributeName has the typed element AttributeNameBean. attributeNameList and
             * markAttributeMap are List<?>: reading them yields Object, and nothing but null can
             * be added through that type.
             */
            private List<AttributeNameBean> attributeName;
            private List<?> attributeNameList;
            private List<?> markAttributeMap;
            private Object markAttribute;
            /**
             * firstCategoryName is Object while categoryName and secondCategoryName are String, so
             * the three can't be joined or compared without converting the first.
             */
            private Object firstCategoryName;
            private int inActivity;
            /**
             * activityIconUrl and activityTrademarkPrice are kept apart from trademarkPrice.
             * Nothing here picks between the two prices or ties either one to inActivity, so that
             * choice is left to the caller.
             */
            private String activityIconUrl;
            private BigDecimal activityTrademarkPrice;
            private int bearsTransferFee;
            private String userImg;
            private String secondCategoryName;
            /**
             * Null if never set, so iterate it only after a null check.
             */
            private List<String> categoryMarkList;

            public List<String> getCategoryMarkList() {
                return categoryMarkList;
            }

            public void setCategoryMarkList(List<String> categoryMarkList) {
                this.categoryMarkList = categoryMarkList;
            }

            public String getActivityIconUrl() {
                return activityIconUrl;
            }

            public void setActivityIconUrl(String activityIconUrl) {
                this.activityIconUrl = activityIconUrl;
            }

            public int getBearsTransferFee() {
                return bearsTransferFee;
            }

            public void setBearsTransferFee(int bearsTransferFee) {
                this.bearsTransferFee = bearsTransferFee;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public int getInActivity() {
                return inActivity;
            }

            public void setInActivity(int inActivity) {
                this.inActivity = inActivity;
            }

            /**
             * Returns the activity price field alone and does not fall back to trademarkPrice when
             * it is null.
             */
            public BigDecimal getActivityTrademarkPrice() {
                return activityTrademarkPrice;
            }

            public void setActivityTrademarkPrice(BigDecimal activityTrademarkPrice) {
                this.activityTrademarkPrice = activityTrademarkPrice;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public void setTrademarkName(String trademarkName) {
                this.trademarkName = trademarkName;
            }

            public Object getTrademarkDesc() {
                return trademarkDesc;
            }

            public void setTrademarkDesc(Object trademarkDesc) {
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

            public Object getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(Object areaCode) {
                this.areaCode = areaCode;
            }

            /**
             * Returns the stored BigDecimal, possibly null; any arithmetic on an unset price
             * throws NullPointerException.
             */
            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public void setTrademarkPrice(BigDecimal trademarkPrice) {
                this.trademarkPrice = trademarkPrice;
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

            public Object getImgVoList() {
                return imgVoList;
            }

            public void setImgVoList(Object imgVoList) {
                this.imgVoList = imgVoList;
            }

            public Object getNameVoList() {
                return nameVoList;
            }

            public void setNameVoList(Object nameVoList) {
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

            public Object getServiceProcess() {
                return serviceProcess;
            }

            public void setServiceProcess(Object serviceProcess) {
                this.serviceProcess = serviceProcess;
            }

            public Object getServiceEnsure() {
                return serviceEnsure;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setServiceEnsure(Object serviceEnsure) {
                this.serviceEnsure = serviceEnsure;
            }

            public Object getServiceProcessPc() {
                return serviceProcessPc;
            }

            public void setServiceProcessPc(Object serviceProcessPc) {
                this.serviceProcessPc = serviceProcessPc;
            }

            public Object getServiceEnsurePc() {
                return serviceEnsurePc;
            }

            public void setServiceEnsurePc(Object serviceEnsurePc) {
                this.serviceEnsurePc = serviceEnsurePc;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public void setUserHeadImg(String userHeadImg) {
                this.userHeadImg = userHeadImg;
            }

            public Object getMarkStatus() {
                return markStatus;
            }

            public void setMarkStatus(Object markStatus) {
                this.markStatus = markStatus;
            }

            public Object getAuthDesc() {
                return authDesc;
            }

            public void setAuthDesc(Object authDesc) {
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

            public Object getRoleType() {
                return roleType;
            }

            public void setRoleType(Object roleType) {
                this.roleType = roleType;
            }

            public Object getRealAuthStatus() {
                return realAuthStatus;
            }

            public void setRealAuthStatus(Object realAuthStatus) {
                this.realAuthStatus = realAuthStatus;
            }

            public Object getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(Object lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Reads areaName, whose field is declared further down. Java lets methods use fields
             * declared later in the class body.
             */
            public Object getAreaName() {
                return areaName;
            }

            public void setAreaName(Object areaName) {
                this.areaName = areaName;
            }

            public Object getFirstCategoryName() {
                return firstCategoryName;
            }

            public void setFirstCategoryName(Object firstCategoryName) {
                this.firstCategoryName = firstCategoryName;
            }

            /**
             * Declared after its getter and setter. Its position has no effect, and it starts null
             * like the other reference fields.
             */
            private Object areaName;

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

            public int getBargaining() {
                return bargaining;
            }

            public void setBargaining(int bargaining) {
                this.bargaining = bargaining;
            }

            /**
             * Returns the stored list reference, which may be null; its elements are the
             * AttributeNameBean nested below.
             */
            public List<AttributeNameBean> getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(List<AttributeNameBean> attributeName) {
                this.attributeName = attributeName;
            }

            public List<?> getAttributeNameList() {
                return attributeNameList;
            }

            public void setAttributeNameList(List<?> attributeNameList) {
                this.attributeNameList = attributeNameList;
            }

            /**
             * Declared as List<?>, so each element comes back as Object and must be cast before
             * use.
             */
            public List<?> getMarkAttributeMap() {
                return markAttributeMap;
            }

            public void setMarkAttributeMap(List<?> markAttributeMap) {
                this.markAttributeMap = markAttributeMap;
            }

            /**
             * One attribute pair of a listing: attributeName with its attributeValue, plus
             * attributeType and isExhibition ints that read 0 when unset, and resourceList typed
             * Object.
             */
            public static class AttributeNameBean {

                private String attributeName;
                private String attributeValue;
                private Object resourceList;
                private int attributeType;
                private int isExhibition;



                public String getAttributeName() {
                    return attributeName;
                }

                public void setAttributeName(String attributeName) {
                    this.attributeName = attributeName;
                }
                public String getAttributeValue() {
                    return attributeValue;
                }

                public void setAttributeValue(String attributeValue) {
                    this.attributeValue = attributeValue;
                }

                /**
                 * resourceList is Object, not a List, so callers must check its runtime type
                 * before iterating.
                 */
                public Object getResourceList() {
                    return resourceList;
                }

                public void setResourceList(Object resourceList) {
                    this.resourceList = resourceList;
                }

                public int getAttributeType() {
                    return attributeType;
                }

                public void setAttributeType(int attributeType) {
                    this.attributeType = attributeType;
                }

                /**
                 * isExhibition is an int, not a boolean, and nothing here restricts it to 0 or 1,
                 * so tests should compare against the exact value expected.
                 */
                public int getIsExhibition() {
                    return isExhibition;
                }

                public void setIsExhibition(int isExhibition) {
                    this.isExhibition = isExhibition;
                }
            }
        }
    }
}
