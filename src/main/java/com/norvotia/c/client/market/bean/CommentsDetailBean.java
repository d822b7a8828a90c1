/*
 * Carries one review's content inside a ContentBean: two scores, two tag strings, a memo, a date
 * string and a user code. Every accessor is plain field access, except that both tag getters turn
 * null into an empty string.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseDataModleBean;

/** 评价内容bean
 */

public class CommentsDetailBean extends BaseDataModleBean {


    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent( ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * score and platformScore are doubles with no range check, and they read as 0.0 when never
         * set.
         */
        private double score;
        private String tagsValue;
        private double platformScore;
        private String memo;
        private String platformTagsValue;
        private String date;
        private String queryUserCode;

        public double getScore() {
            return score;
        }

        public void setScore( double score) {
            this.score = score;
        }

        /**
         * Returns "" for null, so callers can split or measure the tags without a null check; the
         * field itself still holds null, so the stored and returned values can differ.
         */
        public String getTagsValue() {
            return tagsValue==null?"":tagsValue;
        }

        public void setTagsValue( String tagsValue) {
            this.tagsValue = tagsValue;
        }

        public double getPlatformScore() {
            return platformScore;
        }

        public void setPlatformScore( double platformScore) {
            this.platformScore = platformScore;
        }

        public String getPlatformTagsValue() {
            return platformTagsValue==null?"":platformTagsValue;
        }

        public void setPlatformTagsValue( String platformTagsValue) {
            this.platformTagsValue = platformTagsValue;
        }

        /**
         * Unlike the tag getters, memo, date and queryUserCode can come back null.
         */
        public String getMemo() {
            return memo;
        }

        public void setMemo( String memo) {
            this.memo = memo;
        }

        public String getDate() {
            return date;
        }

        public void setDate( String date) {
            this.date = date;
        }

        public String getQueryUserCode() {
            return queryUserCode;
        }

        public void setQueryUserCode( String queryUserCode) {
            this.queryUserCode = queryUserCode;
        }
    }
}
