package com.evlabex.eu.dialoglibray.bean;

/**
 * One cancellation reason in a list, and whether it is the chosen one.
 */
public class OrderCancleBean {
    private String reason;
    private boolean choose;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
