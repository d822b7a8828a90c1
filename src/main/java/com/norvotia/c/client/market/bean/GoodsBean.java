/*
 * A plain data holder for a response made of a code string, a message string and a nested content
 * object, which holds three paging integers and a list of item records; each item holds many
 * loosely typed fields plus a list of attribute records. No method computes, converts or validates
 * anything: each one only stores or returns a single field. Code outside these classes fills them
 * from the outside in, and readers walk down through GoodsBean, ContentBean, DataBean and
 * AttributeNameBean. Unset references stay null and unset ints stay 0, so a reader must check each
 * level for null before going deeper.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used, and the object starts with
 * all three fields null until the setters run.
 */
public class GoodsBean extends BaseJsonEntity {

    /**
     * Both strings are stored exactly as given, and nothing in this class reads or compares them.
     */
    private String code;
    private String msg;
    /**
     * Stays null when never set, so a chain like getContent().getData() throws a
     * NullPointerException unless each step is checked first.
     */
    private ContentBean content;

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

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Declared static, so it can be created on its own with new GoodsBean.ContentBean() without an
     * enclosing GoodsBean instance.
     */
    public static class ContentBean {

        /**
         * The three paging ints default to 0 when never set and are independent of each other;
         * nothing here checks them against one another or against the size of data.
         */
        private int pageNo;
        private int total;
        private int pageTotal;
        /**
         * Null until set; an empty list and a missing list are different states, and callers
         * iterating it must handle both.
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
         * Keeps the caller's list object itself rather than a copy, so later changes to that list,
         * or to the list returned by getData, show up in this bean.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static like its parent class, so instances can be built without any GoodsBean or
         * ContentBean instance; it holds one record of the data list.
         */
        public static class DataBean {

            /**
             * The fields typed Object accept any value the filler supplies, so a reader must test
             * with instanceof before casting, or a ClassCastException follows.
             */
            private String activityIconUrl;
            /**
             * The prices are BigDecimal to keep exact decimal values; compare them with compareTo,
             * because equals also compares scale, so 1.5 and 1.50 are not equal under equals but
             * compareTo returns 0.
             */
            private BigDecimal activityTrademarkPrice;
            private Object areaCode;
            private Object areaName;
            /**
             * The int fields in this class read as 0 when never set, so a stored 0 cannot be told
             * apart from a missing value.
             */
            private int authStatus;
            private String categoryName;
            private String categoryNo;
            private Object firstCategoryName;
            private Object imgVoList;

            private int inActivity;
            private Object markAttribute;
            private Object markStatus;
            private Object orderNo;
            private Object serviceEnsure;

            private String trademarkName;
            private String trademarkNo;
            private String userCode;
            private int visitCount;
            private int bargaining;

            /**
             * A typed list of AttributeNameBean records, unlike attributeNameList below, whose
             * element type is left open.
             */
            private List<AttributeNameBean> attributeName;
            /**
             * With the wildcard, elements can only be read as Object, and nothing except null can
             * be added through this reference.
             */
            private List<?> attributeNameList;

            /**
             * Timestamps are kept as raw strings; no parsing or format check happens here, so
             * callers must parse them themselves.
             */
            private String lastLoginTime;
            private String updateTime;
            private String secondCategoryName;
            private String userName;
            private String realAuthStatus;

            private Object trademarkDesc;
            private Object remarks;
            private String headImg;
            private String authDesc;
            private Object serviceProcess;
            private Object serviceProcessPc;
            private Object serviceEnsurePc;

            private String roleType;
            private Object nameVoList;
            private Object trademarkLabel;
            private Object trademarkPriceVo;
            private String userHeadImg;
            private int bearsTransferFee;
            /**
             * Null when never set; BigDecimal arithmetic such as add or multiply with a null
             * argument throws a NullPointerException, so check before computing a total.
             */
            private BigDecimal trademarkPrice;
            private List<String> categoryMarkList;

            /**
             * Returns the stored list itself, so callers that modify it also change this bean.
             */
            public List<String> getCategoryMarkList() {
                return categoryMarkList;
            }

            public void setCategoryMarkList(List<String> categoryMarkList) {
                this.categoryMarkList = categoryMarkList;
            }

            public int getBearsTransferFee() {
                return bearsTransferFee;
            }

            public void setBearsTransferFee(int bearsTransferFee) {
                this.bearsTransferFee = bearsTransferFee;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            /**
             * An instance field declared between methods; its position in the class body has no
             * effect on when it exists or how the accessors see it.
             */
            private String userImg;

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
             * BigDecimal is immutable, so returning the stored instance gives no way to change
             * this bean's price through it.
             */
            public BigDecimal getActivityTrademarkPrice() {
                return activityTrademarkPrice;
            }

            public void setActivityTrademarkPrice(BigDecimal activityTrademarkPrice) {
                this.activityTrademarkPrice = activityTrademarkPrice;
            }

            public String getActivityIconUrl() {
                return activityIconUrl;
            }

            public void setActivityIconUrl(String activityIconUrl) {
                this.activityIconUrl = activityIconUrl;
            }

            /**
             * Returned as stored, with no trimming or format check.
             */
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
             * The same rules as activityTrademarkPrice apply: it may be null, and compareTo rather
             * than equals decides numeric equality.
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

            /**
             * Typed Object despite the list-like name, so a caller must check the runtime type
             * before treating it as a collection.
             */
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

            /**
             * Reads connectCount, which is declared below; Java lets methods use instance fields
             * declared later in the class body.
             */
            public int getConnectCount() {
                return connectCount;
            }

            public void setConnectCount(int connectCount) {
                this.connectCount = connectCount;
            }

            private int connectCount;

            public Object getServiceProcess() {
                return serviceProcess;
            }

            public void setServiceProcess(Object serviceProcess) {
                this.serviceProcess = serviceProcess;
            }

            public Object getServiceEnsure() {
                return serviceEnsure;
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

            /**
             * Declared to return Object although the field is a String, so the value is always a
             * String or null and can be cast to String after a null check.
             */
            public Object getAuthDesc() {
                return authDesc;
            }

            public void setAuthDesc(String authDesc) {
                this.authDesc = authDesc;
            }

            /**
             * An int, so it is 0 whenever it was never set.
             */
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

            public String getRoleType() {
                return roleType;
            }

            public void setRoleType(String roleType) {
                this.roleType = roleType;
            }

            /**
             * Held as a String, unlike authStatus, which is an int; the two are stored separately
             * and nothing here links them.
             */
            public String getRealAuthStatus() {
                return realAuthStatus;
            }

            public void setRealAuthStatus(String realAuthStatus) {
                this.realAuthStatus = realAuthStatus;
            }

            /**
             * Returns Object while the field and setter use String, so the result is a String or
             * null and callers must cast to use it as text.
             */
            public Object getLastLoginTime() {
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

            /**
             * 0 when never set; no range is enforced, so any int is accepted.
             */
            public int getBargaining() {
                return bargaining;
            }

            public void setBargaining(int bargaining) {
                this.bargaining = bargaining;
            }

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
             * Returns the stored wildcard list as is; elements come out as Object and the list is
             * null when never set.
             */
            public List<?> getMarkAttributeMap() {
                return markAttributeMap;
            }

            public void setMarkAttributeMap(List<?> markAttributeMap) {
                this.markAttributeMap = markAttributeMap;
            }

            /**
             * Declared after its accessors, which makes no difference to how they behave.
             */
            private List<?> markAttributeMap;

            /**
             * Static nested type for each element of DataBean's typed attributeName list; its own
             * attributeName field is a single String, not a list.
             */
            public static class AttributeNameBean {

                private String attributeName;
                /**
                 * attributeType and isExhibition are plain ints with no range checks, so both read
                 * as 0 when absent.
                 */
                private int attributeType;
                private String attributeValue;
                private int isExhibition;
                /**
                 * Typed Object, so whatever the filler supplies is kept; check its runtime type
                 * before casting.
                 */
                private Object resourceList;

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

                public int getIsExhibition() {
                    return isExhibition;
                }

                /**
                 * Stores any int as given; the value is never compared against anything inside
                 * this class.
                 */
                public void setIsExhibition(int isExhibition) {
                    this.isExhibition = isExhibition;
                }
            }
        }
    }
}
