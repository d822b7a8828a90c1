/*
 * Wraps two int flags, launchEnabled and inProgress, under content; each reads 0 when the data
 * leaves it out.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class LaunchingBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private int launchEnabled;
        private int inProgress;

        public int getLaunchEnabled() {
            return launchEnabled;
        }

        public int getInProgress() {
            return inProgress;
        }
    }
}
