package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Returns a list of entries, each pairing a platformType string with an id. getContent yields the
 * list itself, which is null when nothing was stored.
 */
public class PlatformBindBean extends BaseDataModleBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String platformType;
        private String id;

        public String getPlatformType() {
            return platformType;
        }

        public String getId() {
            return id;
        }
    }
}
