/*
 * Declares an empty public class with no fields or methods.
 */
package com.norvotia.c.client.market.activity;

public class MarketGoodsDetailActivity {
}
