/*
 * Holds one listing item as a mutable data holder. It is filled either through the no-argument
 * constructor plus setters, or through the long positional constructor. The long constructor sets
 * nineteen fields and leaves ltTag, bearsTransferFee, activityTrademarkPrice, inActivity and
 * attributeName at their defaults, so those need their setters afterwards. Compare prices with
 * BigDecimal.compareTo, since equals also checks scale.
 */
package com.norvotia.c.client.market.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Unlike MarketTradeHomeBean and RecoverBean, it does not extend BaseJsonEntity. Neither of its
 * constructors validates anything.
 */
public class TestAllBean {

    /**
     * type, authStatus and cheapStatus are int codes that read 0 when not set, and nothing here
     * limits their range.
     */
    private int type;
    private int authStatus;
    private int cheapStatus;
    private int connectCount;
    /**
     * finishTime and sendTime are kept as Strings, not parsed dates, so ordering them with
     * compareTo is textual: "9:00" sorts after "10:00".
     */
    private String finishTime;
    private String headImg;
    private String sendTime;
    private String trademarkName;
    private String trademarkNo;
    private BigDecimal trademarkPrice;
    private String userCode;
    private String userHeadImg;
    private String userName;
    private int visitCount;
    private String name;
    /**
     * Filled only by setLtTag; neither constructor sets it, so it stays null until then.
     */
    private List<String> ltTag;
    private String categoryNo;
    private String categoryName;

    public List<String> getLtTag() {
        return ltTag;
    }

    public void setLtTag(List<String> ltTag) {
        this.ltTag = ltTag;
    }

    /**
     * bearsTransferFee is an int here, as in the MarketTradeHomeBean record, but a String in
     * RecoverBean.
     */
    private int bearsTransferFee;
    private int bargaining;
    private String activityIconUrl;//活动标签
    private BigDecimal activityTrademarkPrice;//活动价格
    private int inActivity;//是否在活动中

    public int getBearsTransferFee() {
        return bearsTransferFee;
    }

    public void setBearsTransferFee(int bearsTransferFee) {
        this.bearsTransferFee = bearsTransferFee;
    }

    public String getActivityIconUrl() {
        return activityIconUrl;
    }

    public void setActivityIconUrl(String activityIconUrl) {
        this.activityIconUrl = activityIconUrl;
    }

    public BigDecimal getActivityTrademarkPrice() {
        return activityTrademarkPrice;
    }

    public void setActivityTrademarkPrice(BigDecimal activityTrademarkPrice) {
        this.activityTrademarkPrice = activityTrademarkPrice;
    }

    public int getInActivity() {
        return inActivity;
    }

    public void setInActivity(int inActivity) {
        this.inActivity = inActivity;
    }

    public int getBargaining() {
        return bargaining;
    }

    public void setBargaining(int bargaining) {
        this.bargaining = bargaining;
    }

    /**
     * The element type is GoodsEsBean's nested AttributeNameBean, a different class from
     * MarketTradeHomeBean's AttributeNameBean. Because generic lists are invariant, a list of the
     * latter can't be passed here without building a new list.
     */
    public List<GoodsEsBean.ContentBeanX.ContentBean.AttributeNameBean> getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(List<GoodsEsBean.ContentBeanX.ContentBean.AttributeNameBean> attributeName) {
        this.attributeName = attributeName;
    }

    /**
     * Declared after its accessors; it starts null under both constructors.
     */
    private List<GoodsEsBean.ContentBeanX.ContentBean.AttributeNameBean> attributeName;

    /**
     * Leaves every field at its default: ints 0, references null.
     */
    public TestAllBean() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Arguments are positional and many adjacent ones are Strings, so swapping, say, headImg and
     * sendTime still compiles and silently stores wrong values. activityIconUrl is taken but
     * activityTrademarkPrice and inActivity are not, so after this constructor getInActivity()
     * returns 0 until setInActivity is called.
     */
    public TestAllBean(int type,
                       int authStatus,
                       int cheapStatus,
                       int connectCount,
                       String finishTime,
                       String headImg,
                       String sendTime,
                       String trademarkName,
                       String trademarkNo,
                       BigDecimal trademarkPrice,
                       String userCode,
                       String userHeadImg,
                       String userName,
                       int visitCount,
                       String name,
                      String categoryNo,String categoryName,int bargaining,String activityIconUrl
                      ) {
        this.type = type;
        this.authStatus = authStatus;
        this.cheapStatus = cheapStatus;
        this.connectCount = connectCount;
        this.finishTime = finishTime;
        this.headImg = headImg;
        this.sendTime = sendTime;
        this.trademarkName = trademarkName;
        this.trademarkNo = trademarkNo;
        this.trademarkPrice = trademarkPrice;
        this.userCode = userCode;
        this.userHeadImg = userHeadImg;
        this.userName = userName;
        this.visitCount = visitCount;
        this.name = name;
        this.categoryNo=categoryNo;
        this.categoryName=categoryName;
        this.bargaining=bargaining;
        this.activityIconUrl=activityIconUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getCheapStatus() {
        return cheapStatus;
    }

    public void setCheapStatus(int cheapStatus) {
        this.cheapStatus = cheapStatus;
    }

    public int getConnectCount() {
        return connectCount;
    }

    public void setConnectCount(int connectCount) {
        this.connectCount = connectCount;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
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

    public BigDecimal getTrademarkPrice() {
        return trademarkPrice;
    }

    public void setTrademarkPrice(BigDecimal trademarkPrice) {
        this.trademarkPrice = trademarkPrice;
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
}
