/*
 * Holds the invoice data as an OrderInvoiceInfoBean.ContentBean. The nested ContentBean declared
 * below has no members and is not the type of the content field.
 */
package com.norvotia.c.client.mvp.bean;

/**
 * 添加发票
 */

public class AddOrderInvoiceBean extends BaseDataModleBean {

    private OrderInvoiceInfoBean.ContentBean content;

    public OrderInvoiceInfoBean.ContentBean getContent() {
        return content;
    }

    public void setContent(OrderInvoiceInfoBean.ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

    }
}
