/*
 * Response model whose content wraps a list of AdressBean entries, reached through
 * getContent().getList().
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class AdressListResponseBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<AdressBean> list;

        public List<AdressBean> getList() {
            return list;
        }
    }
}
