/*
 * Holds a list of events, each with a name, an int type and a long eventTime. Each event's content
 * is typed as Object, so a caller must check its runtime type before casting it.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class OrderCenterEventBean extends BaseDataModleBean {

    private List<ContentBeanX> content;

    public List<ContentBeanX> getContent() {
        return content;
    }

    public static class ContentBeanX {

        private Object content;
        private long eventTime;
        private String eventName;
        private int eventType;

        public Object getContent() {
            return content;
        }

        public long getEventTime() {
            return eventTime;
        }

        public String getEventName() {
            return eventName;
        }

        public int getEventType() {
            return eventType;
        }
    }
}
