/*
 * Holds a single AdressBean as content, in contrast to the list held by AdressResponseBean.
 */
package com.norvotia.c.client.mvp.bean;

public class AdressResponselistBean extends BaseDataModleBean {

    private AdressBean content;

    public AdressBean getContent() {
        return content;
    }

    public void setContent(AdressBean content) {
        this.content = content;
    }
}
