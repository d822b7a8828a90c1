/*
 * Pairs a tab label with an integer value and holds static tables of order code constants,
 * together with three lookups over them. getStatus and getOrderDetailStatus turn a raw order
 * status code into display text, and getOrderDetailStatusType folds the same code into a smaller
 * detail type, mostly by ranges of ten. The lookups share no state and depend only on their
 * argument. The constructor sets the instance fields, and only the setters change them.
 */
package com.norvotia.c.client.app.ui.my.order.bean;

public class OrderTabBean {
    private String tab;
    private int value;

    /**
     * Order type codes; these are the same values that getStatus handles case by case.
     */
    public static final int ORDER_TYPE_0 = 0;
    public static final int ORDER_TYPE_1 = 1;
    public static final int ORDER_TYPE_10 = 10;
    public static final int ORDER_TYPE_20 = 20;
    public static final int ORDER_TYPE_30 = 30;
    public static final int ORDER_TYPE_40 = 40;
    public static final int ORDER_TYPE_50 = 50;
    public static final int ORDER_TYPE_60 = 60;//逾期中
    public static final int ORDER_TYPE_70 = 70;
    public static final int ORDER_TYPE_80 = 80;
    public static final int ORDER_TYPE_96 = 96;//订单取消
    public static final int ORDER_TYPE_97 = 97;//全部退款
    public static final int ORDER_TYPE_98 = 98;
    public static final int ORDER_TYPE_99 = 99;//服务结束

    public static final int ORDER_SELECT_1 = 1;
    public static final int ORDER_SELECT_2 = 2;
    public static final int ORDER_SELECT_3 = 3;
    public static final int ORDER_SELECT_4 = 4;
    public static final int ORDER_SELECT_5 = 5;
    public static final int ORDER_SELECT_6 = 6;
    public static final int ORDER_SELECT_7 = 7;
    public static final int ORDER_SELECT_8 = 8;
    public static final int ORDER_SELECT_9 = 9;
    public static final int ORDER_SELECT_10 = 10;
    public static final int ORDER_SELECT_11 = 11;
    public static final int ORDER_SELECT_12 = 12;

    /**
     * The type argument is stored as value, which getValue returns.
     */
    public OrderTabBean(String tab, int type) {
        this.tab = tab;
        this.value = type;
    }




    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Detail type constants, the values that getOrderDetailStatusType returns.
     */
    public static final int ORDER_DETAIL_STATUS_0 = 0;
    public static final int ORDER_DETAIL_STATUS_1 = 1;
    public static final int ORDER_DETAIL_STATUS_2 = 2;
    public static final int ORDER_DETAIL_STATUS_3 = 3;
    public static final int ORDER_DETAIL_STATUS_4 = 4;
    public static final int ORDER_DETAIL_STATUS_8 = 8;
    public static final int ORDER_DETAIL_STATUS_9 = 9;
    public static final int ORDER_DETAIL_STATUS_10 = 10;
    public static final int ORDER_DETAIL_STATUS_11 = 11;
    public static final int ORDER_DETAIL_STATUS_12 = 12;//退款中
    public static final int ORDER_DETAIL_STATUS_13 = 13;
    public static final int ORDER_DETAIL_STATUS_14= 14;
    public static final int ORDER_DETAIL_STATUS_15= 15;
    public static final int ORDER_DETAIL_STATUS_16= 16;//全部退款

    public static String getOrderDetailStatus(int status) {
        // Any code not matched below, such as 1 or 60, keeps this default text.
        String statusText = "待确定";
        if (status == 0) {
            statusText = "待付保证金";
        } else if (status == 10) {
            statusText = "审批中";
        } else if (status == 20) {
            statusText = "招标中";
        } else if (status == 30) {
            statusText = "待付全款";
        } else if (status == 40) {
            statusText = "等待服务";
        } else if (status == 50) {
            statusText = "服务中";
        } else if (status == 80) {
            statusText = "待验收";
        } else if (status == 70) {
            statusText = "退款中";
        } else if (status == 99) {
            statusText = "服务已完成";
        } else if (status == 98) {
            statusText = "部分完成";
        } else if (status == 97) {
            statusText = "订单全部退单";
        }
        else if (status == 96) {
            statusText = "已取消";
        }
        return statusText;
    }

    /**
     * Works in bands of ten: 10–19 give 11, 20–29 give 2, 30–39 give 3, 80–89 give 8, and anything
     * above 99 gives 1. Single codes are picked out inside the 40–79 and 90–99 bands. For example,
     * 55 lies in 40–79 and is none of 70, 60 or 40, so it returns 4.
     */
    public static int getOrderDetailStatusType(int status) {
        int type = ORDER_DETAIL_STATUS_0;
        // Below 10, only 1 maps to 10; every other value, including 0 and negatives, maps to 1.
        if (status < 10) {
            if (status == 1) {
                type = 10;
            } else {
                type=1;
            }
        } else {
            // In this branch status is at least 10, so the lower bound of this check always holds.
            if (status >= 10 && status < 20) {
                type = ORDER_DETAIL_STATUS_11;
            } else if (status >= 20 && status < 30) {
                type = ORDER_DETAIL_STATUS_2;
            } else if (status >= 30 && status < 40) {
                type = ORDER_DETAIL_STATUS_3;
            } else if (status >= 40 && status < 80) {
                if (status == 70) {//70是退款  单独拿来判断
                    type = ORDER_DETAIL_STATUS_12;
                } else if (status == 60) {
                    type = ORDER_DETAIL_STATUS_13;
                } else if (status == 40) {  //40是待服务
                    type = ORDER_DETAIL_STATUS_15;
                } else {
                    type = ORDER_DETAIL_STATUS_4;
                }
            } else if (status >= 80 && status < 90) {
                //待验收
                type = ORDER_DETAIL_STATUS_8;
            } else if (status >= 90 && status <= 99) {
                if (status == 96) {//已取消
                    type = ORDER_DETAIL_STATUS_13;
                } else if (status == 97) {//全部退款
                    type = ORDER_DETAIL_STATUS_16;
                } else {
                   // 98, 99 and the codes from 90 to 95 all land here as 9.
                   type= ORDER_DETAIL_STATUS_9;
                }
            } else {
               type = ORDER_DETAIL_STATUS_1;
            }
        }
        return type;
    }


    /**
     * Matches exact codes only; a code without a case, such as 45, returns an empty string, and 98
     * and 99 give the same text.
     */
    public static  String getStatus(int orderType){
        String status = "";
        switch (orderType) {
            case 0:
                status = "待付保证金";
                break;
            case 1:
                status = "订单关闭";
                break;
            case 10:
                status = "审批中";
                break;
            case 20:
                status = "招标中";
                break;
            case 30:
                status = "待付全款";
                break;
            case 40:
                status = "等待服务";
                break;
            case 50:
                status = "服务中";
                break;
            case 60:
                status = "逾期中";
                break;
            case 70:
                status = "退款中";
                break;
            case 80:
                status = "待验收";
                break;
            case 96:
                status = "订单取消";
                break;
            case 97:
                status = "订单全部退单";
                break;
            case 98:
                status = "服务已完成";
                break;
            case 99:
                status = "服务已完成";
                break;
            default:
                break;
        }
        return status;
    }

}
