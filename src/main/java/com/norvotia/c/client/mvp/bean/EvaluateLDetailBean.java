/*
 * Holds one evaluation record reached through getContent(). The record has five int service
 * ratings, an overall score kept as a String, a tag list, and both the main text and the reply
 * text. Every field is private and read only through getters, so the object cannot be changed once
 * filled.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class EvaluateLDetailBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * The five service ratings are ints while score is a String, so combining them with score
         * needs parsing first.
         */
        private int serviceAttitude;
        private int serviceQuality;
        private int servicePromise;
        private int serviceSpeed;
        private int serviceClothing;
        /**
         * replyContent and replyContentStr are separate fields with separate getters; nothing here
         * ties one to the other.
         */
        private String replyContent;
        private int evaStatus;
        private List<String> tagList;
        private String score;
        private String createTimeStr;
        private String content;
        private String replyContentStr;

        public int getServiceAttitude() {
            return serviceAttitude;
        }

        public int getServiceQuality() {
            return serviceQuality;
        }

        public int getServicePromise() {
            return servicePromise;
        }

        public int getServiceSpeed() {
            return serviceSpeed;
        }

        public int getServiceClothing() {
            return serviceClothing;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public int getEvaStatus() {
            return evaStatus;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public String getScore() {
            return score;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getContent() {
            return content;
        }

        public String getReplyContentStr() {
            return replyContentStr;
        }
    }
}
