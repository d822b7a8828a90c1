/*
 * Response model whose content is a list of tags, each pairing a tagCode with a tagValue, read
 * through getters.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class CommentTagBean extends BaseDataModleBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String tagValue;
        private String tagCode;

        public String getTagValue() {
            return tagValue;
        }

        public String getTagCode() {
            return tagCode;
        }
    }
}
