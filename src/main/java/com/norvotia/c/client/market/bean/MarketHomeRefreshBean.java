/*
 * Mutable holder for three refresh settings: an int named all, an int position and a categoryNo
 * string. Each field has one plain getter and setter, and a new instance holds 0, 0 and null until
 * set.
 */
package com.norvotia.c.client.market.bean;

public class MarketHomeRefreshBean {
    /**
     * all全部刷新
     */
    private int all;
    /**
     * refresh的pagion
     */
    private int position;
    /**
     * 用来判断tab类型 该需要刷新哪一个
     */
    private String categoryNo;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCategoryNo() {
        return categoryNo;
    }

    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }
}
