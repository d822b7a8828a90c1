package com.norvotia.c.client.market.adapter;

/*
-编辑发布页面
商品属性
 */
public class GoodsEditAttrsAdapter {
}
