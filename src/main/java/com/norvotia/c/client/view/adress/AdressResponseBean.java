/*
 * Parsed reply of the area-dictionary request, adding its list of address entries to the base
 * response fields.
 */
package com.norvotia.c.client.view.adress;

import com.norvotia.c.client.mvp.bean.BaseDataModleBean;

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
