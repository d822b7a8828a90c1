package com.norvotia.c.client.app.ui.projectcenter.bidding.view;

public class BiddingItemUtil {
    public final static int VIEW_TYPE_1 = 1;
    public final static int VIEW_TYPE_2 = 2;
    public final static int VIEW_TYPE_21 = 21;
    public final static int VIEW_TYPE_22 = 22;
    public final static int VIEW_TYPE_3 = 3;
    public final static int VIEW_TYPE_4 = 4;
    public final static int VIEW_TYPE_5 = 5;
    public final static int VIEW_TYPE_6 = 6;
    public final static int VIEW_TYPE_7 = 7;
    public final static int VIEW_TYPE_8 = 8;
    public final static int VIEW_TYPE_9 = 9;


    /**
     * Returns the value to submit for one item: "1" or "0" for a checkbox item, the entered text
     * for types 2, 3, 7, 21 and 22, and null for a null layout or any other tag.
     */
    public String getContent(BiddingItemLayout biddingItemLayout) {
        String res = null;
        if (biddingItemLayout == null)
            return res;
        switch ((int) biddingItemLayout.getTag()) {
            case VIEW_TYPE_1:
                res = biddingItemLayout.getCheckBox().isChecked() ? "1" : "0";
                break;
            case VIEW_TYPE_2:
            case VIEW_TYPE_3:
            case VIEW_TYPE_21:
            case VIEW_TYPE_22:
            case VIEW_TYPE_7:
                res = biddingItemLayout.getContent();
                break;
        }
        return res;
    }
}
