/*
 * Empty event with no data; posting it makes AdvertisementOrderFragment reload its order list.
 */
package com.norvotia.c.client.market.event;

public class AdvertisementOrderListEvent {
	//刷新广告订单列表
}
