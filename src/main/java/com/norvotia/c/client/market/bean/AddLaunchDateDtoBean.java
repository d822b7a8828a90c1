/*
 * Carries seven string values (advertising space number, creating user, current month, launch
 * date, order number, trademark name and trademark number) as a mutable bean extending
 * BaseJsonEntity, with one plain getter and setter per field. Every field starts null and changes
 * only through its setter, and no method checks format, so a launch date or month string is stored
 * exactly as given.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class AddLaunchDateDtoBean extends BaseJsonEntity {
    /**
     * Nothing in the class links these fields to each other, so callers must fill every one they
     * need before handing the bean on.
     */
    private String advertisingSpaceNo;
    private String createUser;
    private String currentMonth;
    private String launchDate;
    private String orderNo;
    private String trademarkName;
    private String trademarkNo;

    public String getAdvertisingSpaceNo() {
        return advertisingSpaceNo;
    }

    public void setAdvertisingSpaceNo(String advertisingSpaceNo) {
        this.advertisingSpaceNo = advertisingSpaceNo;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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
}
