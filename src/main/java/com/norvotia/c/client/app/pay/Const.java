package com.norvotia.c.client.app.pay;

/**
 * Codes for where a payment flow was entered from. The values 0 to 5 must stay distinct.
 */
public class Const {

    public static int FROM_MAIN_ORDER = 0; //从首页搜索

    public static int FROM_MY_ORDER_LIST = 1; //首页报名列表

    public static int FROM_BIDDING = 2; //投标 存在多种报名中

    public static int FROM_DETAIL = 3;// 项目详情报名 存在多种报名中

    public static int FROM_SELECT_SERVER = 4;//选择商家服务项目

    public static int FROM_SELECT_RECHARGE = 5;//选择商家充值项目
}
