package com.norvotia.c.client.market.adapter;

/*
商品详情页面 物品位置的适配器
 */
public class GoodsDetailPositionAdapter {
}
