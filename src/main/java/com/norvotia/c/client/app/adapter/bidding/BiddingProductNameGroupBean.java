/*
 * Describes one expandable group for BaseExpandableRecyclerViewAdapter: a name, a product number
 * and the list of child rows under it, plus public category, index and deposit fields. The adapter
 * asks it for its child count, its children by position and whether it is expanded. The expanded
 * flag starts false unless the four-argument constructor sets it, and setExpandable changes it
 * later.
 */
package com.norvotia.c.client.app.adapter.bidding;

import androidx.annotation.NonNull;

import java.util.List;

public class BiddingProductNameGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<BiddingProductNameChildBean>{

    public String  mName;
    public List<BiddingProductNameChildBean> mList;
    public String productNo;
    public String firstCategoryName;
    public String categoryNo;
    public Integer groupIndex;
    public boolean isObtailData = false;
    public boolean isExpandable = false;
    public double deposit=0;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list change the
     * group's children.
     */
    public BiddingProductNameGroupBean(@NonNull List<BiddingProductNameChildBean> list, @NonNull String parentName,String productNo){
        this.mList = list;
        this.mName = parentName;
        this.productNo=productNo;
    }

    public BiddingProductNameGroupBean(@NonNull List<BiddingProductNameChildBean> list, @NonNull String parentName,String productNo,boolean isOpen){
        this.mList = list;
        this.mName = parentName;
        this.productNo=productNo;
        this.isExpandable = isOpen;
    }


    @Override
    public int getChildCount() {
        return mList.size();
    }

    @Override
    public boolean isExpandable() {
        return isExpandable;
    }
    public void setExpandable(boolean isExpandable){
        this.isExpandable=isExpandable;
    }

    public String getName() {
        return mName;
    }

    public String getProductNo() {
        return productNo;
    }

    @Override
    public BiddingProductNameChildBean getChildAt(int position) {
        // Positions past the end give null instead of throwing: with 3 children, position 3
        // returns null.
        return mList.size()<=position ? null : mList.get(position);
    }
}
