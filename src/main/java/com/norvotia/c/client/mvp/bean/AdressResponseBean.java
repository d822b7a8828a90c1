/*
 * Holds a list of AdressBean entries as content, exposed through a plain getter and setter.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class AdressResponseBean extends BaseDataModleBean {

    private List<AdressBean> content;

    public List<AdressBean> getContent() {
        return content;
    }

    public void setContent(List<AdressBean> content) {
        this.content = content;
    }


}
