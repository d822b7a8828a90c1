/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.norvotia.c.client.market.adapter.goodsdetial;

public class MarketGoodsAttrNameAdapter {
}
