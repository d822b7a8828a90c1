/*
 * Holds one comment record: a code string beside a single ContentBean with the user's tags, score
 * and memo and the platform's tags and score. There are no setters, so values reach these fields
 * only from outside the class's own methods, such as by reflection.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class CommentInfoBean extends BaseJsonEntity {

    private ContentBean content;
    private String code;

    public ContentBean getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public static class ContentBean {

        private String tagsValue;
        private String platformTagsValue;
        private String memo;
        /**
         * Both scores read 0.0 when the data leaves them out, which looks the same as a real zero
         * score.
         */
        private double score;
        private double platformScore;

        public String getTagsValue() {
            return tagsValue;
        }

        public String getPlatformTagsValue() {
            return platformTagsValue;
        }

        public String getMemo() {
            return memo;
        }

        public double getScore() {
            return score;
        }

        public double getPlatformScore() {
            return platformScore;
        }
    }
}
