/*
 * Write-only pair of category name and category number, set through the two setters and read by
 * nothing in this class.
 */
package com.norvotia.c.client.market.bean;

public class SetUserPerferenceBean {

    private String categoryName;
    private String categoryNo;

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }
}
