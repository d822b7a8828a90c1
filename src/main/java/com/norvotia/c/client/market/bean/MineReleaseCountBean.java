/*
 * Response carrying three int counters inside ContentBean: publishCount, sellCount and downCount.
 * Each reads 0 when its key is missing, and content itself is null when absent.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class MineReleaseCountBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private int publishCount;
        private int sellCount;
        private int downCount;

        public int getPublishCount() {
            return publishCount;
        }

        public int getSellCount() {
            return sellCount;
        }

        public int getDownCount() {
            return downCount;
        }
    }
}
