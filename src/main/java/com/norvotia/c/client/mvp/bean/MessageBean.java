/*
 * Holds three public counters, each starting at zero, for order, service and system message
 * totals.
 */
package com.norvotia.c.client.mvp.bean;

public class MessageBean extends BaseJsonEntity {

    public int orderMsgNum = 0;
    public int servicesMsgNum = 0;
    public int systemMsgNum = 0;
}
