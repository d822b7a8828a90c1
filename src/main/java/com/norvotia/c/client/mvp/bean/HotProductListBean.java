/*
 * content is a List itself, so getContent() returns the rows directly. Each row gives an image
 * URL, a name, and a jumpType int paired with a jumpUrl String.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class HotProductListBean extends BaseDataModleBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String imgUrl;
        private String commodityName;
        private int jumpType;
        private String jumpUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
