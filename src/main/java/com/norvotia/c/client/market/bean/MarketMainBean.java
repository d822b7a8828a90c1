/*
 * Plain data holder for a market home response: a code and msg string pair plus a nested
 * ContentBean that carries three separate item lists of LatestSellListVoBean, CheapSellListVoBean
 * and AuthSellListVoBean. No method here validates, copies or converts anything; each setter
 * stores its argument and each getter returns it, so whoever fills the bean decides what null,
 * empty or zero means. The three item classes declare the same field names with the same types
 * except attributeValue, so code that reads one list can read the others the same way except for
 * that field.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Extends BaseJsonEntity and adds three fields of its own; each getter below hands back exactly
 * what was last set, or null for a field never set.
 */
public class MarketMainBean extends BaseJsonEntity {

    /**
     * Kept as a String rather than a number, so any check against an expected value must be a
     * string comparison, and it is null until setCode runs.
     */
    private String code;
    /**
     * Message text paired with code; stored and returned unchanged, with no trimming or null
     * replacement.
     */
    private String msg;
    /**
     * The only link to the item lists; it is null until setContent is called, so a chain like
     * getContent().getLatestSellListVo() needs a null check on the first step.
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

    /**
     * Returns the same ContentBean instance that was set, so changes made through it are seen by
     * every holder of this bean.
     */
    public ContentBean getContent() {
        return content;
    }

    /**
     * Replaces the whole nested object at once; the lists inside the old ContentBean are not
     * merged into the new one.
     */
    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested class, so it can be created without a MarketMainBean instance; its three lists
     * are independent, and no code here links or orders them against one another.
     */
    public static class ContentBean {
        /**
         * Each list keeps its own element type even though the three element classes share field
         * names, so an item from one list cannot be added to another without copying its fields
         * into a new object.
         */
        private List<LatestSellListVoBean> latestSellListVo;
        private List<CheapSellListVoBean> cheapSellListVo;
        private List<AuthSellListVoBean> authSellListVo;

        /**
         * Returns the stored list reference, not a copy; adding or removing items through it
         * changes this ContentBean.
         */
        public List<LatestSellListVoBean> getLatestSellListVo() {
            return latestSellListVo;
        }

        /**
         * Stores the reference as given; passing null makes the getter return null rather than an
         * empty list, so readers that loop over it must guard against null.
         */
        public void setLatestSellListVo(List<LatestSellListVoBean> latestSellListVo) {
            this.latestSellListVo = latestSellListVo;
        }

        /**
         * Same behaviour as the latest-list getter: the live list or null, never a defensive copy.
         */
        public List<CheapSellListVoBean> getCheapSellListVo() {
            return cheapSellListVo;
        }

        /**
         * No check that the list holds only CheapSellListVoBean items beyond what the generic type
         * enforces at compile time.
         */
        public void setCheapSellListVo(List<CheapSellListVoBean> cheapSellListVo) {
            this.cheapSellListVo = cheapSellListVo;
        }

        /**
         * Returns the live list of AuthSellListVoBean items, or null if it was never set.
         */
        public List<AuthSellListVoBean> getAuthSellListVo() {
            return authSellListVo;
        }

        /**
         * Last of the three list setters; setting one list leaves the other two as they were.
         */
        public void setAuthSellListVo(List<AuthSellListVoBean> authSellListVo) {
            this.authSellListVo = authSellListVo;
        }

        /**
         * One item of the latest list. Its field set matches the other two item classes, but here
         * attributeValue is declared List<?> while they declare it Object.
         */
        public static class LatestSellListVoBean {

            /**
             * A String, the same type as categoryNo in MarketHomeRefreshBean, so the two can be
             * matched with equals.
             */
            private String categoryNo;
            private String trademarkNo;
            /**
             * BigDecimal keeps the price as an exact decimal; converting it to double for
             * arithmetic can lose digits, while BigDecimal methods keep them.
             */
            private BigDecimal trademarkPrice;
            /**
             * Declared Object, so its runtime type is whatever the filling code supplies; readers
             * must test it with instanceof before casting.
             */
            private Object attributeName;
            /**
             * An int field reads 0 on a new instance, so an unset value cannot be told apart from
             * a real 0; the same holds for every int field below.
             */
            private int bargaining;
            private int bearsTransferFee;
            private int degreeOfPerfection;
            private Object activityIconUrl;
            private Object activityTrademarkPrice;
            private int inActivity;
            private String headImg;
            private String trademarkName;
            private String userCode;
            private String userName;
            private int visitCount;
            private Object userHeadImg;
            /**
             * Times are kept as Strings; nothing here parses or checks their format, so ordering
             * or comparing them by time needs parsing first.
             */
            private String finishTime;
            private int cheapStatus;
            private int authStatus;
            private int connectCount;
            private String sendTime;
            private String updateTime;
            private Object orderNo;
            private Object specifications;
            private Object userHeadPic;
            private String categoryName;
            private String areaCode;
            /**
             * List<?> accepts any element type; elements come out typed as Object and need a cast
             * before use.
             */
            private List<?> categoryMarkList;
            private List<?> attributeValue;

            public String getCategoryNo() {
                return categoryNo;
            }

            public void setCategoryNo(String categoryNo) {
                this.categoryNo = categoryNo;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            /**
             * May return null if never set; BigDecimal is immutable, so sharing the returned value
             * cannot change this item.
             */
            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public void setTrademarkPrice(BigDecimal trademarkPrice) {
                this.trademarkPrice = trademarkPrice;
            }

            /**
             * Returns the raw Object as stored; calling toString on it throws NullPointerException
             * when it was never set.
             */
            public Object getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(Object attributeName) {
                this.attributeName = attributeName;
            }

            public int getBargaining() {
                return bargaining;
            }

            public void setBargaining(int bargaining) {
                this.bargaining = bargaining;
            }

            public int getBearsTransferFee() {
                return bearsTransferFee;
            }

            public void setBearsTransferFee(int bearsTransferFee) {
                this.bearsTransferFee = bearsTransferFee;
            }

            public int getDegreeOfPerfection() {
                return degreeOfPerfection;
            }

            public void setDegreeOfPerfection(int degreeOfPerfection) {
                this.degreeOfPerfection = degreeOfPerfection;
            }

            public Object getActivityIconUrl() {
                return activityIconUrl;
            }

            public void setActivityIconUrl(Object activityIconUrl) {
                this.activityIconUrl = activityIconUrl;
            }

            /**
             * Unlike trademarkPrice this is Object, not BigDecimal, so it cannot take part in
             * price arithmetic until its runtime type is checked and converted.
             */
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

            /**
             * headImg is a String while userHeadImg and userHeadPic are Object, so only headImg
             * can be used as text without a type check.
             */
            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public void setTrademarkName(String trademarkName) {
                this.trademarkName = trademarkName;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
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

            public Object getUserHeadImg() {
                return userHeadImg;
            }

            public void setUserHeadImg(Object userHeadImg) {
                this.userHeadImg = userHeadImg;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            /**
             * cheapStatus and authStatus are plain ints with no range check; any int value is
             * stored as given.
             */
            public int getCheapStatus() {
                return cheapStatus;
            }

            public void setCheapStatus(int cheapStatus) {
                this.cheapStatus = cheapStatus;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
            }

            public int getConnectCount() {
                return connectCount;
            }

            public void setConnectCount(int connectCount) {
                this.connectCount = connectCount;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            public Object getSpecifications() {
                return specifications;
            }

            public void setSpecifications(Object specifications) {
                this.specifications = specifications;
            }

            public Object getUserHeadPic() {
                return userHeadPic;
            }

            public void setUserHeadPic(Object userHeadPic) {
                this.userHeadPic = userHeadPic;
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

            public List<?> getCategoryMarkList() {
                return categoryMarkList;
            }

            public void setCategoryMarkList(List<?> categoryMarkList) {
                this.categoryMarkList = categoryMarkList;
            }

            /**
             * Returns a List<?> here, while the other two item classes return a plain Object for
             * the same name, so shared reading code cannot treat this getter identically across
             * them.
             */
            public List<?> getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(List<?> attributeValue) {
                this.attributeValue = attributeValue;
            }
        }

        /**
         * Item of the cheap list; same fields as LatestSellListVoBean, except attributeValue is a
         * plain Object and is declared before categoryMarkList.
         */
        public static class CheapSellListVoBean {

            private String categoryNo;
            private String trademarkNo;
            /**
             * Exact decimal price, as in the latest-list item; null until set.
             */
            private BigDecimal trademarkPrice;
            private Object attributeName;
            private int bargaining;
            private int bearsTransferFee;
            private int degreeOfPerfection;
            private Object activityIconUrl;
            /**
             * Object-typed like its counterpart in the other item classes, so price arithmetic
             * needs a type check and conversion first.
             */
            private Object activityTrademarkPrice;
            private int inActivity;
            private String headImg;
            private String trademarkName;
            private String userCode;
            private String userName;
            private int visitCount;
            private Object userHeadImg;
            private String finishTime;
            private int cheapStatus;
            private int authStatus;
            private int connectCount;
            private String sendTime;
            private String updateTime;
            private Object orderNo;
            private Object specifications;
            private Object userHeadPic;
            private String categoryName;
            private String areaCode;
            /**
             * Object rather than List<?>, so it may hold a list, a single value or null; callers
             * must check which before iterating.
             */
            private Object attributeValue;
            /**
             * Element type left open, as in the other item classes; items come out as Object.
             */
            private List<?> categoryMarkList;

            public String getCategoryNo() {
                return categoryNo;
            }

            public void setCategoryNo(String categoryNo) {
                this.categoryNo = categoryNo;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            /**
             * Returns the stored BigDecimal unchanged, including its scale, so equals on two
             * prices with different scales returns false while compareTo returns 0.
             */
            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public void setTrademarkPrice(BigDecimal trademarkPrice) {
                this.trademarkPrice = trademarkPrice;
            }

            public Object getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(Object attributeName) {
                this.attributeName = attributeName;
            }

            public int getBargaining() {
                return bargaining;
            }

            public void setBargaining(int bargaining) {
                this.bargaining = bargaining;
            }

            public int getBearsTransferFee() {
                return bearsTransferFee;
            }

            public void setBearsTransferFee(int bearsTransferFee) {
                this.bearsTransferFee = bearsTransferFee;
            }

            public int getDegreeOfPerfection() {
                return degreeOfPerfection;
            }

            public void setDegreeOfPerfection(int degreeOfPerfection) {
                this.degreeOfPerfection = degreeOfPerfection;
            }

            public Object getActivityIconUrl() {
                return activityIconUrl;
            }

            public void setActivityIconUrl(Object activityIconUrl) {
                this.activityIconUrl = activityIconUrl;
            }

            /**
             * Returns whatever object was set, with no conversion to a number.
             */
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

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public void setTrademarkName(String trademarkName) {
                this.trademarkName = trademarkName;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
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

            public Object getUserHeadImg() {
                return userHeadImg;
            }

            public void setUserHeadImg(Object userHeadImg) {
                this.userHeadImg = userHeadImg;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            /**
             * An int with no range check, read as 0 on an item where it was never set.
             */
            public int getCheapStatus() {
                return cheapStatus;
            }

            public void setCheapStatus(int cheapStatus) {
                this.cheapStatus = cheapStatus;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
            }

            public int getConnectCount() {
                return connectCount;
            }

            public void setConnectCount(int connectCount) {
                this.connectCount = connectCount;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            public Object getSpecifications() {
                return specifications;
            }

            public void setSpecifications(Object specifications) {
                this.specifications = specifications;
            }

            public Object getUserHeadPic() {
                return userHeadPic;
            }

            public void setUserHeadPic(Object userHeadPic) {
                this.userHeadPic = userHeadPic;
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

            /**
             * Return type is Object here, so code written against the latest-list item's List<?>
             * getter will not compile against this one without a cast.
             */
            public Object getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(Object attributeValue) {
                this.attributeValue = attributeValue;
            }

            /**
             * Returns the live list reference, not a copy.
             */
            public List<?> getCategoryMarkList() {
                return categoryMarkList;
            }

            public void setCategoryMarkList(List<?> categoryMarkList) {
                this.categoryMarkList = categoryMarkList;
            }
        }

        /**
         * Item of the auth list; its fields, types and order match CheapSellListVoBean exactly, so
         * code written for one can be copied for the other by changing only the class name.
         */
        public static class AuthSellListVoBean {

            private String categoryNo;
            private String trademarkNo;
            /**
             * Exact decimal price; null until set.
             */
            private BigDecimal trademarkPrice;
            private Object attributeName;
            private int bargaining;
            private int bearsTransferFee;
            private int degreeOfPerfection;
            private Object activityIconUrl;
            private Object activityTrademarkPrice;
            private int inActivity;
            private String headImg;
            private String trademarkName;
            private String userCode;
            private String userName;
            private int visitCount;
            private Object userHeadImg;
            private String finishTime;
            private int cheapStatus;
            /**
             * Plain int like cheapStatus, with no range check and 0 when never set.
             */
            private int authStatus;
            private int connectCount;
            private String sendTime;
            private String updateTime;
            private Object orderNo;
            private Object specifications;
            private Object userHeadPic;
            private String categoryName;
            private String areaCode;
            /**
             * Object-typed, matching CheapSellListVoBean and differing from LatestSellListVoBean's
             * List<?>.
             */
            private Object attributeValue;
            private List<?> categoryMarkList;

            public String getCategoryNo() {
                return categoryNo;
            }

            public void setCategoryNo(String categoryNo) {
                this.categoryNo = categoryNo;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public void setTrademarkNo(String trademarkNo) {
                this.trademarkNo = trademarkNo;
            }

            /**
             * Same scale rule as the other price getters: compareTo, not equals, tells whether two
             * prices are numerically equal.
             */
            public BigDecimal getTrademarkPrice() {
                return trademarkPrice;
            }

            public void setTrademarkPrice(BigDecimal trademarkPrice) {
                this.trademarkPrice = trademarkPrice;
            }

            public Object getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(Object attributeName) {
                this.attributeName = attributeName;
            }

            public int getBargaining() {
                return bargaining;
            }

            public void setBargaining(int bargaining) {
                this.bargaining = bargaining;
            }

            public int getBearsTransferFee() {
                return bearsTransferFee;
            }

            public void setBearsTransferFee(int bearsTransferFee) {
                this.bearsTransferFee = bearsTransferFee;
            }

            public int getDegreeOfPerfection() {
                return degreeOfPerfection;
            }

            public void setDegreeOfPerfection(int degreeOfPerfection) {
                this.degreeOfPerfection = degreeOfPerfection;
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

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public void setTrademarkName(String trademarkName) {
                this.trademarkName = trademarkName;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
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

            public Object getUserHeadImg() {
                return userHeadImg;
            }

            public void setUserHeadImg(Object userHeadImg) {
                this.userHeadImg = userHeadImg;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public int getCheapStatus() {
                return cheapStatus;
            }

            public void setCheapStatus(int cheapStatus) {
                this.cheapStatus = cheapStatus;
            }

            /**
             * Returns the stored int as is; any meaning of particular values lies outside this
             * class.
             */
            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
            }

            public int getConnectCount() {
                return connectCount;
            }

            public void setConnectCount(int connectCount) {
                this.connectCount = connectCount;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            public Object getSpecifications() {
                return specifications;
            }

            public void setSpecifications(Object specifications) {
                this.specifications = specifications;
            }

            public Object getUserHeadPic() {
                return userHeadPic;
            }

            public void setUserHeadPic(Object userHeadPic) {
                this.userHeadPic = userHeadPic;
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

            /**
             * Returns the raw Object, so readers must test its runtime type before iterating or
             * casting.
             */
            public Object getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(Object attributeValue) {
                this.attributeValue = attributeValue;
            }

            /**
             * Returns the live list reference or null; no empty list is substituted.
             */
            public List<?> getCategoryMarkList() {
                return categoryMarkList;
            }

            /**
             * Stores the reference as given, so later changes to the caller's list show up through
             * the getter.
             */
            public void setCategoryMarkList(List<?> categoryMarkList) {
                this.categoryMarkList = categoryMarkList;
            }
        }
    }
}
