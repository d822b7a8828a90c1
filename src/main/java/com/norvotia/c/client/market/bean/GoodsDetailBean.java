/*
 * Holds the parsed goods detail reply: a top-level envelope with `code`, `msg` and a `content`
 * payload, where `ContentBean` carries the listing's text, status numbers, counters, a price
 * breakdown, an image list and an attribute list whose entries hold their own value lists. Nearly
 * every member is a plain getter and setter over a private field, so the beans share no state and
 * need no call order. Only three getters shape their result: `getAuthDesc` and `getTrademarkDesc`
 * return the literal 无 when their field is null, and `getTrademarkPrice` rounds to two decimals or
 * yields zero.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Outer envelope of the reply; `code` and `msg` are kept as given, and the getters apply no checks
 * or defaults, so `getContent` returns null until `setContent` has run.
 */
public class GoodsDetailBean extends BaseJsonEntity {
    /**
     * Kept as a String, so any comparison against a result code has to be a string comparison
     * rather than a numeric one.
     */
    private String code;
    /**
     * The whole payload; every detail field below is reached through this reference, so callers
     * must check it for null before going deeper.
     */
    private ContentBean content;
    private String msg;
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload bean for one listing; its int fields read as 0 and its object fields as null until
     * set, so an unset int cannot be told apart from an explicit 0.
     */
    public static class ContentBean {
        private String activityIconUrl;
        private String areaCode;
        private String areaName;
        /**
         * Read through `getAuthDesc`, which replaces null with a fixed fallback text instead of
         * returning null.
         */
        private String authDesc;
        /**
         * Plain int with no range check here; callers that branch on it see 0 when nothing was
         * set.
         */
        private int authStatus;
        private int bargaining;
        private String categoryName;
        private String categoryNo;
        private int connectCount;
        /**
         * The name's spelling must be kept, because the getter and setter names follow it and any
         * name-based mapping depends on that exact spelling.
         */
        private String firstCategorynName;
        private String headImg;
        private String lastLoginTime;
        private int markStatus;
        private int realAuthStatus;
        private String remarks;
        private int roleType;
        private String secondCategoryName;
        private String serviceEnsure;
        private String serviceProcess;
        /**
         * Read through `getTrademarkDesc`, which applies the same null fallback as `authDesc`.
         */
        private String trademarkDesc;
        private String trademarkLabel;
        private String trademarkName;
        private String trademarkNo;
        /**
         * Stored exactly as set, with any scale; the two-decimal rounding happens only when the
         * value is read through `getTrademarkPrice`.
         */
        private BigDecimal trademarkPrice;
        /**
         * A separate nested price breakdown whose own `trademarkPrice` is an int, so it is
         * independent of the BigDecimal field above and is not rounded.
         */
        private TrademarkPriceVoBean trademarkPriceVo;
        private String updateTime;
        private String userCode;
        private String userHeadImg;
        private String userName;
        private int visitCount;
        /**
         * The getter returns this same list reference, so a caller that adds to or removes from
         * the returned list changes the bean's own list; it is null when never set.
         */
        private List<ImgVoListBean> imgVoList;
        /**
         * Same sharing as `imgVoList`: the returned list is the stored one, and it stays null
         * until `setNameVoList` runs.
         */
        private List<NameVoListBean> nameVoList;

        public int getBargaining() {
            return bargaining;
        }

        public void setBargaining(int bargaining) {
            this.bargaining = bargaining;
        }

        public String getActivityIconUrl() {
            return activityIconUrl;
        }

        public void setActivityIconUrl(String activityIconUrl) {
            this.activityIconUrl = activityIconUrl;
        }

        public int getConnectCount() {
            return connectCount;
        }

        public void setConnectCount(int connectCount) {
            this.connectCount = connectCount;
        }

        public String getServiceEnsure() {
            return serviceEnsure;
        }

        public void setServiceEnsure(String serviceEnsure) {
            this.serviceEnsure = serviceEnsure;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * Only null is replaced; an empty string passes through unchanged, so callers wanting the
         * fallback for blank text must test for that themselves.
         */
        public String getAuthDesc() {
            return authDesc==null?"无":authDesc;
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

        public String getCategoryNo() {
            return categoryNo;
        }

        public void setCategoryNo(String categoryNo) {
            this.categoryNo = categoryNo;
        }

        public String getFirstCategorynName() {
            return firstCategorynName;
        }

        public void setFirstCategorynName(String firstCategorynName) {
            this.firstCategorynName = firstCategorynName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public int getMarkStatus() {
            return markStatus;
        }

        public void setMarkStatus(int markStatus) {
            this.markStatus = markStatus;
        }

        public int getRealAuthStatus() {
            return realAuthStatus;
        }

        public void setRealAuthStatus(int realAuthStatus) {
            this.realAuthStatus = realAuthStatus;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public String getServiceProcess() {
            return serviceProcess;
        }

        public void setServiceProcess(String serviceProcess) {
            this.serviceProcess = serviceProcess;
        }

        /**
         * Mirrors `getAuthDesc`: null becomes the fallback literal, any other value, including "",
         * is returned as stored.
         */
        public String getTrademarkDesc() {
            return trademarkDesc==null?"无":trademarkDesc;
        }

        public void setTrademarkDesc(String trademarkDesc) {
            this.trademarkDesc = trademarkDesc;
        }

        public String getTrademarkLabel() {
            return trademarkLabel;
        }

        public void setTrademarkLabel(String trademarkLabel) {
            this.trademarkLabel = trademarkLabel;
        }

        public String getTrademarkName() {
            return trademarkName;
        }

        public void setTrademarkName(String trademarkName) {
            this.trademarkName = trademarkName;
        }

        public String getTrademarkNo() {
            return trademarkNo;
        }

        public void setTrademarkNo(String trademarkNo) {
            this.trademarkNo = trademarkNo;
        }

        /**
         * Builds a new value on each call and leaves the field untouched, so repeated reads never
         * round twice. For example, 12.344 gives 12.34, 12.345 gives 12.35, and 7 gives 7.00.
         */
        public BigDecimal getTrademarkPrice() {
            if (trademarkPrice!=null) {
                // HALF_UP sends ties away from zero: 2.005 becomes 2.01 and -1.005 becomes -1.01,
                // while a value that already has two decimals comes back unchanged.
                return trademarkPrice.setScale(2,  RoundingMode.HALF_UP);
            }
            // The null case returns a zero whose scale is 0, so its `toString` is "0" rather than
            // "0.00", unlike the rounded branch.
            return new BigDecimal(0);
        }

        /**
         * Accepts null and any scale without checking; the rounding and the null default exist
         * only on the read path above.
         */
        public void setTrademarkPrice(BigDecimal trademarkPrice) {
            this.trademarkPrice = trademarkPrice;
        }

        public TrademarkPriceVoBean getTrademarkPriceVo() {
            return trademarkPriceVo;
        }

        public void setTrademarkPriceVo(TrademarkPriceVoBean trademarkPriceVo) {
            this.trademarkPriceVo = trademarkPriceVo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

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

        /**
         * Price breakdown held as amount and unit pairs of ints, all defaulting to 0; no
         * conversion between an amount and its unit happens here, so combining them is up to the
         * caller.
         */
        public static class TrademarkPriceVoBean {
            private int platformBuyAmount;
            private int platformBuyUnit;
            private int platformSellAmount;
            private int platformSellUnit;
            private int sellBondAmount;
            private int sellBondUnit;
            /**
             * Repeats the listing number carried by `ContentBean`; nothing here checks that the
             * two agree.
             */
            private String trademarkNo;
            /**
             * An int, so it cannot carry fractions and gets none of the rounding that
             * `ContentBean.getTrademarkPrice` applies.
             */
            private int trademarkPrice;

            public int getPlatformBuyAmount() {
                return platformBuyAmount;
            }

            public void setPlatformBuyAmount(int platformBuyAmount) {
                this.platformBuyAmount = platformBuyAmount;
            }

            public int getPlatformBuyUnit() {
                return platformBuyUnit;
            }

            public void setPlatformBuyUnit(int platformBuyUnit) {
                this.platformBuyUnit = platformBuyUnit;
            }

            public int getPlatformSellAmount() {
                return platformSellAmount;
            }

            public void setPlatformSellAmount(int platformSellAmount) {
                this.platformSellAmount = platformSellAmount;
            }

            public int getPlatformSellUnit() {
                return platformSellUnit;
            }

            public void setPlatformSellUnit(int platformSellUnit) {
                this.platformSellUnit = platformSellUnit;
            }

            public int getSellBondAmount() {
                return sellBondAmount;
            }

            public void setSellBondAmount(int sellBondAmount) {
                this.sellBondAmount = sellBondAmount;
            }

            public int getSellBondUnit() {
                return sellBondUnit;
            }

            public void setSellBondUnit(int sellBondUnit) {
                this.sellBondUnit = sellBondUnit;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            public int getTrademarkPrice() {
                return trademarkPrice;
            }

            public void setTrademarkPrice(int trademarkPrice) {
                this.trademarkPrice = trademarkPrice;
            }
        }

        /**
         * One entry of `imgVoList`; each field is stored and returned as set, and `imgPath` is
         * null when absent, so image loaders should expect that.
         */
        public static class ImgVoListBean {
            private int dataStatus;
            /**
             * Primitive int, so an entry without an id reads as 0 rather than null.
             */
            private int id;
            private String imgPath;
            private String imgTitle;
            private int imgType;
            private String trademarkNo;

            public int getDataStatus() {
                return dataStatus;
            }

            public void setDataStatus(int dataStatus) {
                this.dataStatus = dataStatus;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }
        }

        /**
         * One attribute entry of `nameVoList`, holding descriptive text, int flags and a list of
         * candidate values.
         */
        public static class NameVoListBean {

            private String attributeDescribe;
            private String attributeName;
            private String attributeNo;
            private int attributeType;
            private String categoryAttributeNo;
            /**
             * Plain int flag with no range enforced here; unset reads as 0.
             */
            private int isEnable;
            private int isMust;
            private String path;

            /**
             * These accessors refer to `trademarkNo`, which is declared further down; Java lets
             * methods use a field declared anywhere in the class, so this ordering compiles and
             * behaves normally.
             */
            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            /**
             * Declared below its own accessors, between the other fields, yet it is a normal
             * instance field like the rest.
             */
            private String trademarkNo;
            private String unitDescribe;
            /**
             * Returned by reference from `getValueList`, so edits through the getter change this
             * bean's list; null when never set.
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
             * One candidate value of an attribute; like the other beans it only stores and returns
             * fields, with ints defaulting to 0.
             */
            public static class ValueListBean {

                private String attributeNo;
                private String attributeValue;
                /**
                 * With `categoryValueParentId` below, both are plain ints, and nothing in this
                 * bean links an entry to another entry through them.
                 */
                private int categoryValueId;
                private int categoryValueParentId;
                private int dataStatus;
                private int isEnable;
                private int proAttributeType;
                private int vid;
                /**
                 * Element type is `Object`, so callers get no typed access and must inspect or
                 * cast each element themselves.
                 */
                private List<Object> subValueList;

                public String getAttributeNo() {
                    return attributeNo;
                }

                public void setAttributeNo(String attributeNo) {
                    this.attributeNo = attributeNo;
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

                public int getDataStatus() {
                    return dataStatus;
                }

                public void setDataStatus(int dataStatus) {
                    this.dataStatus = dataStatus;
                }

                public int getIsEnable() {
                    return isEnable;
                }

                public void setIsEnable(int isEnable) {
                    this.isEnable = isEnable;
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

                /**
                 * Returns the stored list itself, so it is null when unset and shared with the
                 * caller otherwise.
                 */
                public List<Object> getSubValueList() {
                    return subValueList;
                }

                public void setSubValueList(List<Object> subValueList) {
                    this.subValueList = subValueList;
                }
            }
        }
    }
}
