/*
 * Collects the fields of one listing form as a data holder. It has top-level text fields, a
 * BigDecimal trademarkPrice, two image lists of ImgListBean, and a nameList of NameListBean
 * attributes. Each attribute carries its own valueList of ValueListBean choices. All members are
 * plain getters and setters that store and return references without copying or checking. Unlike
 * the listing record in MarketTradeHomeBean, bargaining and bearsTransferFee are Strings here, so
 * moving values between the two needs parsing or formatting.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every field starts null and nothing here fills defaults, so each getter can return null until
 * its setter has run.
 */
public class RecoverBean extends BaseJsonEntity {

    /**
     * These two flags are Strings here. Converting them with Integer.parseInt throws
     * NumberFormatException both for null and for text such as "1.5".
     */
    private String bargaining;
    private String bearsTransferFee;
    /**
     * fuwufei, maijia, zongjiage and shuju are plain Strings, so any sum or comparison made from
     * them must parse first. Nothing here derives one of them from another or from trademarkPrice.
     */
    private String fuwufei;
    private String maijia;
    private String zongjiage;
    /**
     * trademarkPrice is the only BigDecimal field. Turn it into text with toPlainString to avoid
     * exponent form; for example, new BigDecimal("1E+3").toPlainString() gives "1000".
     */
    private BigDecimal trademarkPrice;
    private String trademarkDesc;
    /**
     * areaCode and areaName are separate Strings, and setting one does not update the other.
     */
    private String areaCode;
    private String trademarkName;
    private String categoryNo;
    private String areaName;
    private String shuju;
    /**
     * imgDtoList and imgList share the element type ImgListBean but are independent fields. A
     * setter on one leaves the other unchanged, and either may be null.
     */
    private List<ImgListBean> imgDtoList;
    private List<ImgListBean> imgList;
    private List<NameListBean> nameList;
    public String getBargaining() {
        return bargaining;
    }

    public void setBargaining(String bargaining) {
        this.bargaining = bargaining;
    }

    public String getBearsTransferFee() {
        return bearsTransferFee;
    }

    public void setBearsTransferFee(String bearsTransferFee) {
        this.bearsTransferFee = bearsTransferFee;
    }

    public String getFuwufei() {
        return fuwufei;
    }

    public void setFuwufei(String fuwufei) {
        this.fuwufei = fuwufei;
    }

    public String getMaijia() {
        return maijia;
    }

    public void setMaijia(String maijia) {
        this.maijia = maijia;
    }

    public String getZongjiage() {
        return zongjiage;
    }

    public void setZongjiage(String zongjiage) {
        this.zongjiage = zongjiage;
    }

    public BigDecimal getTrademarkPrice() {
        return trademarkPrice;
    }

    public void setTrademarkPrice(BigDecimal trademarkPrice) {
        this.trademarkPrice = trademarkPrice;
    }

    public String getTrademarkDesc() {
        return trademarkDesc;
    }

    public void setTrademarkDesc(String trademarkDesc) {
        this.trademarkDesc = trademarkDesc;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getTrademarkName() {
        return trademarkName;
    }

    public void setTrademarkName(String trademarkName) {
        this.trademarkName = trademarkName;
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

    public List<ImgListBean> getImgDtoList() {
        return imgDtoList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear here too.
     */
    public void setImgDtoList(List<ImgListBean> imgDtoList) {
        this.imgDtoList = imgDtoList;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public List<NameListBean> getNameList() {
        return nameList;
    }

    public void setNameList(List<NameListBean> nameList) {
        this.nameList = nameList;
    }

    public String getShuju() {
        return shuju;
    }

    public void setShuju(String shuju) {
        this.shuju = shuju;
    }

    /**
     * One image entry: int id, imgType and dataStatus, which read 0 when unset, and the imgPath
     * string, whose form nothing here checks.
     */
    public static class ImgListBean {

        private int dataStatus;
        private int id;
        private String imgPath;
        private int imgType;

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

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }
    }

    /**
     * One attribute definition: name, description and unit strings, the categoryAttributeNo key,
     * int flags isEnable and isMust, attributeType, and the list of its values.
     */
    public static class NameListBean {

        private String attributeDescribe;
        private String attributeName;
        private int attributeType;
        private String categoryAttributeNo;
        /**
         * isEnable and isMust are ints, not booleans, and read 0 when unset; nothing limits them
         * to 0 or 1.
         */
        private int isEnable;
        private int isMust;
        private String unitDescribe;
        /**
         * valueList may be null, so iterate it only after a null check.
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

        /**
         * One selectable value of an attribute: attributeNo and attributeValue strings plus
         * several int ids, including parent ids. These read 0 when unset, so a 0 parent id can't
         * be told apart from one never set.
         */
        public static class ValueListBean {

            private String attributeNo;
            private String attributeValue;
            private int categoryValueId;
            private int categoryValueParentId;
            private int dataStatus;
            private int isEnable;
            private int proAttributeType;
            private int valueParentId;
            private int vid;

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

            public int getValueParentId() {
                return valueParentId;
            }

            public void setValueParentId(int valueParentId) {
                this.valueParentId = valueParentId;
            }

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }
        }
    }
}
