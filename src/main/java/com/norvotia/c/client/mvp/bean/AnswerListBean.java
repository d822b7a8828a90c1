/*
 * Response model for a list of answers: content holds the answers and a separately stored
 * answerCount. Each answer carries its id, text, picture URLs, author name, identityType, counts
 * and a createTime. Only thumbCount and isThumb have setters, so those two can be changed in place
 * on an item already in the list.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class AnswerListBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<AnswerWebVosBean> answerWebVos;
        /**
         * answerCount is its own field, not computed from answerWebVos, so it can differ from the
         * list size.
         */
        private int answerCount;

        public List<AnswerWebVosBean> getAnswerWebVos() {
            return answerWebVos;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public static class AnswerWebVosBean {

            private int thumbCount;
            private int isThumb;
            private String ansId;
            private String ansContent;
            private int commentCount;
            private String ansUserName;
            private int identityType;
            private long createTime;
            private List<String> ansPicUrl;

            public int getThumbCount() {
                return thumbCount;
            }

            /**
             * thumbCount and isThumb are set independently, and nothing here keeps them in step
             * with each other.
             */
            public void setThumbCount(int thumbCount) {
                this.thumbCount = thumbCount;
            }

            public int getIsThumb() {
                return isThumb;
            }

            public void setIsThumb(int isThumb) {
                this.isThumb = isThumb;
            }

            public String getAnsId() {
                return ansId;
            }

            public String getAnsContent() {
                return ansContent;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getAnsUserName() {
                return ansUserName;
            }

            public int getIdentityType() {
                return identityType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public List<String> getAnsPicUrl() {
                return ansPicUrl;
            }
        }
    }
}
