/*
 * Holds one child row's name, set only by the one-argument constructor, plus a public untyped
 * object.
 */
package com.norvotia.c.client.app.adapter.bidding;

public class BiddingProductNameChildBean {
    public Object object;
    private String mName ;

    public BiddingProductNameChildBean(){}
    public BiddingProductNameChildBean (String name ){
        this.mName = name;
    }

    public String getName() {
        return mName;
    }

}
