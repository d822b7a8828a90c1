/*
 * Wraps a list of items under content.data, each with text in content, an int jumpType and a
 * jumpText. The outer content and the inner content are different fields at different levels.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class MarketBoBaoBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * jumpType reads 0 when the data leaves it out; this class does not define what any
             * number means.
             */
            private int jumpType;
            private String jumpText;
            private String content;

            public int getJumpType() {
                return jumpType;
            }

            public String getJumpText() {
                return jumpText;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
