/*
 * Holds the payment number, payment info string and pay type in a nested Content object.
 */
package com.norvotia.c.client.mvp.bean;

//支付宝支付信息
public class AliPayBeanModel extends BaseDataModleBean {
    public Content content;

    public static class Content {

        public String payNo;//支付单号
        public String orderInfo;//支付宝支付信息
        public String payType;

    }

}
