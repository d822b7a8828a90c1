package com.norvotia.c.client.mvp.bean;

/**
 * Carries one evaluation as a written text plus five int scores, reached through getContent. The
 * inner ContentBean also has a field named content, so getContent().getContent() yields the text.
 * A score absent from the stored data reads as 0.
 */
public class OrderEvaluateResponseBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String content;
        private int serviceClothing;
        private int serviceAttitude;
        private int serviceSpeed;
        private int servicePromise;
        private int serviceQuality;

        public String getContent() {
            return content;
        }

        public int getServiceClothing() {
            return serviceClothing;
        }

        public int getServiceAttitude() {
            return serviceAttitude;
        }

        public int getServiceSpeed() {
            return serviceSpeed;
        }

        public int getServicePromise() {
            return servicePromise;
        }

        public int getServiceQuality() {
            return serviceQuality;
        }
    }
}
