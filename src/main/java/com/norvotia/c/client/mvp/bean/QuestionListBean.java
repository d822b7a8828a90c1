package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Returns a list of answer rows, each tied to its question through askId and askTitle. Only the
 * thumb count and the thumb flag have setters. Those two can be changed on a row after it is
 * built, while every other field stays as read.
 */
public class QuestionListBean extends BaseDataModleBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String answerId;
        private int answerThumbsCount;
        private int thumb;
        private int topFlag;
        private String askTitle;
        private String answerContent;
        private int commentCount;
        private String answerUserName;
        private int identityType;
        private List<String> answerPicUrl;
        private String askId;

        public String getAnswerId() {
            return answerId;
        }

        public int getAnswerThumbsCount() {
            return answerThumbsCount;
        }

        public void setAnswerThumbsCount(int answerThumbsCount) {
            this.answerThumbsCount = answerThumbsCount;
        }

        /**
         * Returns the raw int despite the is prefix, so callers compare it to a value rather than
         * testing it as a boolean.
         */
        public int isThumb() {
            return thumb;
        }

        /**
         * Stores the value with no check and does not touch answerThumbsCount, so keeping the two
         * consistent is up to the caller.
         */
        public void setThumb(int thumb) {
            this.thumb = thumb;
        }

        public int getTopFlag() {
            return topFlag;
        }

        public String getAskTitle() {
            return askTitle;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getAnswerUserName() {
            return answerUserName;
        }

        public int getIdentityType() {
            return identityType;
        }

        public List<String> getAnswerPicUrl() {
            return answerPicUrl;
        }

        public String getAskId() {
            return askId;
        }
    }
}
