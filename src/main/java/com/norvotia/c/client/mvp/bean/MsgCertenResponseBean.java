/*
 * Wraps a list of MsgCertenListBean entries. getContent() and then getList() can each return null,
 * so both need checking.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class MsgCertenResponseBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<MsgCertenListBean> list;

        public List<MsgCertenListBean> getList() {
            return list;
        }
    }
}
