/*
 * Holds the detail of one goods record as a response of msg, code and a ContentBeanX, plus nested
 * types for attribute lists, images and grouped attribute entries. Every method is a plain getter
 * or setter, so values come back exactly as stored: unset references stay null and unset int
 * fields stay 0. ContentBeanX holds lists of AttributeNameBean, AttributeMoneyListBean,
 * ImgVoListBean and MarkAttributeMapBean. AttributeMoneyListBean nests
 * TrademarkAttributeMoneyListBean, and MarkAttributeMapBean nests its own ContentBean. Many flags
 * are ints and many fields are Object, so their meaning and runtime types are left to callers.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

public class MarketGoodsDetialBean extends BaseJsonEntity {

    /**
     * msg and code are plain Strings with no check or parsing, and both stay null until their
     * setters run.
     */
    private String msg;
    /**
     * content is the single detail record and is null until setContent runs. A chain such as
     * getContent().getTrademarkPrice() therefore needs a null check on content first.
     */
    private ContentBeanX content;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Every accessor in ContentBeanX returns or replaces exactly one field. No getter derives a
     * value from another field, so related fields such as the two prices or the two category names
     * are never kept consistent here.
     */
    public static class ContentBeanX {

        private String activityIconUrl;
        /**
         * activityTrademarkPrice is an Object while trademarkPrice is a BigDecimal. The two prices
         * come back in different types, so any comparison needs the caller to convert the Object
         * first.
         */
        private Object activityTrademarkPrice;
        private String areaCode;
        private String areaName;
        /**
         * attributeMoneyList and attributeName are typed lists of the nested beans below. They
         * stay null, not empty, when never set, so loops over them must test for null.
         */
        private List<AttributeMoneyListBean> attributeMoneyList;
        private List<AttributeNameBean> attributeName;
        /**
         * attributeNameList is a List<?>. The setter accepts a list of any element type, and reads
         * through the getter yield Object elements. Java allows nothing but null to be added
         * through this type.
         */
        private List<?> attributeNameList;
        private String authDesc;
        /**
         * The int status and count fields start at 0, so a record whose setter never ran cannot be
         * told apart from one explicitly set to 0. For example, getAuthStatus() returns 0 in both
         * cases.
         */
        private int authStatus;
        private int bargaining;
        private int bearsTransferFee;
        /**
         * categoryMarkList holds Strings as given. Its getter hands back the same list object, so
         * changes made through it change this record.
         */
        private List<String> categoryMarkList;
        private String categoryNo;
        private int connectCount;
        /**
         * firstCategoryName is an Object, though secondCategoryName is a String. Showing the first
         * name needs a cast or String.valueOf, and String.valueOf on a null field yields the text
         * "null".
         */
        private Object firstCategoryName;
        private String headImg;
        /**
         * imgVoList stays null until set, and the getter returns the stored list itself rather
         * than a copy.
         */
        private List<ImgVoListBean> imgVoList;
        private int inActivity;
        private int isDeposit;
        /**
         * lastLoginTime and updateTime are kept as Strings, so no parsing or time-zone handling
         * happens here and their format is whatever was stored.
         */
        private String lastLoginTime;
        /**
         * The Object-typed fields markAttribute, nameVoList, orderFeeAttributeVoList, orderNo,
         * remarks, trademarkLabel and trademarkPriceVo pass through unchanged, so a caller must
         * test the runtime type before using one.
         */
        private Object markAttribute;
        /**
         * markAttributeMap is a java.util.List of MarkAttributeMapBean groups, not a Map, so it is
         * read by index or iteration and not by key.
         */
        private List<MarkAttributeMapBean> markAttributeMap;
        private int markStatus;
        private Object nameVoList;
        private Object orderFeeAttributeVoList;
        private Object orderNo;
        private int realAuthStatus;
        private Object remarks;
        private int roleType;
        private String secondCategoryName;
        private String serviceEnsure;
        private String serviceEnsurePc;
        private String serviceProcess;
        private String serviceProcessPc;
        private String trademarkDesc;
        private Object trademarkLabel;
        private String trademarkName;
        private String trademarkNo;
        /**
         * trademarkPrice is a BigDecimal, which keeps the exact decimal digits and scale it is
         * given. 19.90 stays 19.90 with scale 2, and 0.1 plus 0.2 through add gives exactly 0.3,
         * unlike double. equals treats 19.9 and 19.90 as different, so prices should be compared
         * with compareTo.
         */
        private BigDecimal trademarkPrice;
        private Object trademarkPriceVo;
        private String updateTime;
        private String userCode;
        private String userHeadImg;
        private String userName;
        private int visitCount;

        public List<String> getCategoryMarkList() {
            return categoryMarkList;
        }

        public void setCategoryMarkList(List<String> categoryMarkList) {
            this.categoryMarkList = categoryMarkList;
        }

        public Object getTrademarkPriceVo() {
            return trademarkPriceVo;
        }

        public void setTrademarkPriceVo(Object trademarkPriceVo) {
            this.trademarkPriceVo = trademarkPriceVo;
        }

        /**
         * getIsDeposit returns the raw int rather than a boolean, so callers compare it against
         * the numbers they expect. The same holds for getInActivity, getBargaining and
         * getBearsTransferFee.
         */
        public int getIsDeposit() {
            return isDeposit;
        }

        public void setIsDeposit(int isDeposit) {
            this.isDeposit = isDeposit;
        }

        public int getInActivity() {
            return inActivity;
        }

        public void setInActivity(int inActivity) {
            this.inActivity = inActivity;
        }

        public String getActivityIconUrl() {
            return activityIconUrl;
        }

        public void setActivityIconUrl(String activityIconUrl) {
            this.activityIconUrl = activityIconUrl;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        /**
         * Returns the stored Object unchanged. No toString call or empty-string fallback is
         * applied, unlike the name getters of MarketCategoryAreaBean.ContentBean.
         */
        public Object getFirstCategoryName() {
            return firstCategoryName;
        }

        public void setFirstCategoryName(Object firstCategoryName) {
            this.firstCategoryName = firstCategoryName;
        }

        public int getConnectCount() {
            return connectCount;
        }

        public void setConnectCount(int connectCount) {
            this.connectCount = connectCount;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public String getServiceEnsurePc() {
            return serviceEnsurePc;
        }

        public void setServiceEnsurePc(String serviceEnsurePc) {
            this.serviceEnsurePc = serviceEnsurePc;
        }

        public String getTrademarkDesc() {
            return trademarkDesc;
        }

        public void setTrademarkDesc(String trademarkDesc) {
            this.trademarkDesc = trademarkDesc;
        }

        public String getServiceEnsure() {
            return serviceEnsure;
        }

        public void setServiceEnsure(String serviceEnsure) {
            this.serviceEnsure = serviceEnsure;
        }

        public String getTrademarkNo() {
            return trademarkNo;
        }

        public void setTrademarkNo(String trademarkNo) {
            this.trademarkNo = trademarkNo;
        }

        public int getBearsTransferFee() {
            return bearsTransferFee;
        }

        public void setBearsTransferFee(int bearsTransferFee) {
            this.bearsTransferFee = bearsTransferFee;
        }

        public Object getActivityTrademarkPrice() {
            return activityTrademarkPrice;
        }

        public void setActivityTrademarkPrice(Object activityTrademarkPrice) {
            this.activityTrademarkPrice = activityTrademarkPrice;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public int getBargaining() {
            return bargaining;
        }

        public void setBargaining(int bargaining) {
            this.bargaining = bargaining;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getServiceProcess() {
            return serviceProcess;
        }

        public void setServiceProcess(String serviceProcess) {
            this.serviceProcess = serviceProcess;
        }

        public String getServiceProcessPc() {
            return serviceProcessPc;
        }

        public void setServiceProcessPc(String serviceProcessPc) {
            this.serviceProcessPc = serviceProcessPc;
        }

        public Object getNameVoList() {
            return nameVoList;
        }

        public void setNameVoList(Object nameVoList) {
            this.nameVoList = nameVoList;
        }

        public String getAuthDesc() {
            return authDesc;
        }

        public void setAuthDesc(String authDesc) {
            this.authDesc = authDesc;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getTrademarkLabel() {
            return trademarkLabel;
        }

        public void setTrademarkLabel(Object trademarkLabel) {
            this.trademarkLabel = trademarkLabel;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public int getRealAuthStatus() {
            return realAuthStatus;
        }

        public void setRealAuthStatus(int realAuthStatus) {
            this.realAuthStatus = realAuthStatus;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public Object getOrderFeeAttributeVoList() {
            return orderFeeAttributeVoList;
        }

        public void setOrderFeeAttributeVoList(Object orderFeeAttributeVoList) {
            this.orderFeeAttributeVoList = orderFeeAttributeVoList;
        }

        public Object getMarkAttribute() {
            return markAttribute;
        }

        public void setMarkAttribute(Object markAttribute) {
            this.markAttribute = markAttribute;
        }

        public int getMarkStatus() {
            return markStatus;
        }

        public void setMarkStatus(int markStatus) {
            this.markStatus = markStatus;
        }

        /**
         * Returns the same BigDecimal instance that was set. BigDecimal is immutable, so sharing
         * the instance cannot change this record's price.
         */
        public BigDecimal getTrademarkPrice() {
            return trademarkPrice;
        }

        /**
         * A null argument is stored as is, so a later getTrademarkPrice().compareTo(x) throws
         * NullPointerException.
         */
        public void setTrademarkPrice(BigDecimal trademarkPrice) {
            this.trademarkPrice = trademarkPrice;
        }

        public String getTrademarkName() {
            return trademarkName;
        }

        public void setTrademarkName(String trademarkName) {
            this.trademarkName = trademarkName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCategoryNo() {
            return categoryNo;
        }

        public void setCategoryNo(String categoryNo) {
            this.categoryNo = categoryNo;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * Returns the stored list itself, so adding or removing groups through it changes this
         * record directly.
         */
        public List<MarkAttributeMapBean> getMarkAttributeMap() {
            return markAttributeMap;
        }

        public void setMarkAttributeMap(List<MarkAttributeMapBean> markAttributeMap) {
            this.markAttributeMap = markAttributeMap;
        }

        public List<ImgVoListBean> getImgVoList() {
            return imgVoList;
        }

        public void setImgVoList(List<ImgVoListBean> imgVoList) {
            this.imgVoList = imgVoList;
        }

        public List<AttributeMoneyListBean> getAttributeMoneyList() {
            return attributeMoneyList;
        }

        public void setAttributeMoneyList(List<AttributeMoneyListBean> attributeMoneyList) {
            this.attributeMoneyList = attributeMoneyList;
        }

        public List<AttributeNameBean> getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(List<AttributeNameBean> attributeName) {
            this.attributeName = attributeName;
        }

        /**
         * The wildcard type means a caller reading elements gets Object and must cast each one to
         * the type it expects.
         */
        public List<?> getAttributeNameList() {
            return attributeNameList;
        }

        public void setAttributeNameList(List<?> attributeNameList) {
            this.attributeNameList = attributeNameList;
        }

        /**
         * AttributeNameBean keeps one named attribute with a String attributeValue. The same field
         * name is an int in AttributeMoneyListBean, so values cannot move between these types
         * without conversion.
         */
        public static class AttributeNameBean {

            private String attributeName;
            private String attributeNo;
            private int attributeType;
            private String attributeValue;
            private String categoryAttributeNo;
            /**
             * isExhibition is an int here but an Object in MarkAttributeMapBean.ContentBean.
             * resourceList is an Object here but a List<String> there, so code handling both kinds
             * of entry must treat these fields separately.
             */
            private int isExhibition;
            private Object resourceList;
            /**
             * sort is only stored, and nothing here orders a list by it, so any ordering is the
             * caller's job. An unset sort reads as 0, so unset entries compare equal to explicit
             * zeros.
             */
            private int sort;

            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public int getIsExhibition() {
                return isExhibition;
            }

            public void setIsExhibition(int isExhibition) {
                this.isExhibition = isExhibition;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getAttributeNo() {
                return attributeNo;
            }

            public void setAttributeNo(String attributeNo) {
                this.attributeNo = attributeNo;
            }

            public String getCategoryAttributeNo() {
                return categoryAttributeNo;
            }

            public void setCategoryAttributeNo(String categoryAttributeNo) {
                this.categoryAttributeNo = categoryAttributeNo;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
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
        }

        /**
         * AttributeMoneyListBean is the top of a two-level attribute tree:
         * trademarkAttributeMoneyList holds TrademarkAttributeMoneyListBean children. The child's
         * own list field is only an Object, so the typed nesting stops after one level.
         */
        public static class AttributeMoneyListBean {

            private String attributeName;
            private String attributeNo;
            private int attributeType;
            /**
             * attributeValue is an int here, so it holds whole numbers only, and a value such as
             * 12.5 must be rounded or truncated before setAttributeValue accepts it.
             */
            private int attributeValue;
            /**
             * isCheck, isCollectCost and isMust are int flags with getters named getIsCheck and so
             * on. They are read and written as raw numbers with no range check, so any int,
             * negatives included, is accepted.
             */
            private int isCheck;
            private int isCollectCost;
            private int isMust;
            /**
             * parentNo is kept as a String with no lookup or check against any attributeNo, so a
             * value that matches no attribute is stored without complaint.
             */
            private String parentNo;
            private List<TrademarkAttributeMoneyListBean> trademarkAttributeMoneyList;
            /**
             * trademarkNo also appears in the child bean, ImgVoListBean and ContentBeanX. Nothing
             * keeps these copies equal, so changing one leaves the others as they were.
             */
            private String trademarkNo;

            public int getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(int attributeValue) {
                this.attributeValue = attributeValue;
            }

            public int getIsMust() {
                return isMust;
            }

            public void setIsMust(int isMust) {
                this.isMust = isMust;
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

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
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

            /**
             * Returns the stored child list itself, null when unset. Edits made through it show up
             * in this bean.
             */
            public List<TrademarkAttributeMoneyListBean> getTrademarkAttributeMoneyList() {
                return trademarkAttributeMoneyList;
            }

            public void setTrademarkAttributeMoneyList(List<TrademarkAttributeMoneyListBean> trademarkAttributeMoneyList) {
                this.trademarkAttributeMoneyList = trademarkAttributeMoneyList;
            }

            /**
             * TrademarkAttributeMoneyListBean repeats its parent's fields, except that
             * trademarkAttributeMoneyList is an Object. A deeper level, if one is stored,
             * therefore comes back untyped and must be cast by the caller.
             */
            public static class TrademarkAttributeMoneyListBean {

                private String attributeName;
                private String attributeNo;
                private int attributeType;
                private int attributeValue;
                private int isCheck;
                private int isCollectCost;
                private int isMust;
                private String parentNo;
                private Object trademarkAttributeMoneyList;
                private String trademarkNo;

                public int getAttributeValue() {
                    return attributeValue;
                }

                public void setAttributeValue(int attributeValue) {
                    this.attributeValue = attributeValue;
                }

                public int getIsMust() {
                    return isMust;
                }

                public void setIsMust(int isMust) {
                    this.isMust = isMust;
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

                public Object getTrademarkAttributeMoneyList() {
                    return trademarkAttributeMoneyList;
                }

                public void setTrademarkAttributeMoneyList(Object trademarkAttributeMoneyList) {
                    this.trademarkAttributeMoneyList = trademarkAttributeMoneyList;
                }

                public String getAttributeName() {
                    return attributeName;
                }

                public void setAttributeName(String attributeName) {
                    this.attributeName = attributeName;
                }

                public int getIsCheck() {
                    return isCheck;
                }

                public void setIsCheck(int isCheck) {
                    this.isCheck = isCheck;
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
            }
        }

        /**
         * ImgVoListBean describes one image entry. imgPath is returned exactly as stored, with no
         * prefix or base added here, and imgTitle is an Object that may hold any type or null.
         */
        public static class ImgVoListBean {

            private int dataStatus;
            /**
             * id, imgType and dataStatus are ints that read 0 when never set. Nothing here checks
             * them against any set of allowed values.
             */
            private int id;
            private String imgPath;
            private Object imgTitle;
            private int imgType;
            private String trademarkNo;

            public Object getImgTitle() {
                return imgTitle;
            }

            public void setImgTitle(Object imgTitle) {
                this.imgTitle = imgTitle;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }
        }

        /**
         * MarkAttributeMapBean groups attribute entries under a groupName and an int groupType.
         * Inside this class, the name ContentBean refers to the nested
         * MarkAttributeMapBean.ContentBean and not to a ContentBean of another bean.
         */
        public static class MarkAttributeMapBean {

            private String groupName;
            private int groupType;
            /**
             * content stays null until set, and the getter returns the stored list itself rather
             * than a copy.
             */
            private List<ContentBean> content;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public int getGroupType() {
                return groupType;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            /**
             * Unlike AttributeNameBean, this entry types attributeNo, categoryAttributeNo and
             * isExhibition as Object. Reading them as a String or int needs a type test or cast
             * first.
             */
            public static class ContentBean {

                private String attributeName;
                private Object attributeNo;
                private int attributeType;
                private String attributeValue;
                private Object categoryAttributeNo;
                private Object isExhibition;
                /**
                 * resourceList is the only typed list in this entry, and each element is a String
                 * exactly as stored.
                 */
                private List<String> resourceList;
                private int sort;

                public String getAttributeValue() {
                    return attributeValue;
                }

                public void setAttributeValue(String attributeValue) {
                    this.attributeValue = attributeValue;
                }

                public Object getIsExhibition() {
                    return isExhibition;
                }

                public void setIsExhibition(Object isExhibition) {
                    this.isExhibition = isExhibition;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public Object getAttributeNo() {
                    return attributeNo;
                }

                public void setAttributeNo(Object attributeNo) {
                    this.attributeNo = attributeNo;
                }

                public Object getCategoryAttributeNo() {
                    return categoryAttributeNo;
                }

                public void setCategoryAttributeNo(Object categoryAttributeNo) {
                    this.categoryAttributeNo = categoryAttributeNo;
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

                /**
                 * Returns the stored list itself, so edits through it show up in the entry. A null
                 * list stays null rather than becoming empty, so loops over it need a null guard.
                 */
                public List<String> getResourceList() {
                    return resourceList;
                }

                public void setResourceList(List<String> resourceList) {
                    this.resourceList = resourceList;
                }
            }
        }
    }
}
