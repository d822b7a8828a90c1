package com.norvotia.c.client.mvp.bean;

/**
 * WeChat pay order: orderInfo holds what WXPay.pay needs, as the server signed it.
 */
public class WXBeanModel extends BaseDataModleBean {

    public ContentBean content;

    public static class ContentBean {

        public OrderInfoBean orderInfo;

        public static class OrderInfoBean {

            public String appid;
            public String partnerid;
            public String prepayid;
            public String packageValue;
            public String noncestr;
            public String timestamp;
            public String sign;
        }
    }
}
