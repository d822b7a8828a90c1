/*
 * Response model for a single-answer page. content carries the question the answer belongs to, a
 * total answerCount and the one answer to show. Both nested classes have getters only. Pictures
 * arrive as a list of URL strings, and thumbCount and isThumb are plain ints.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class AnswerDetailBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private QuestionDetailWebVoBean questionDetailWebVo;
        /**
         * answerCount is a separate field and is not derived from anything else in this object.
         */
        private int answerCount;
        private AnswerWebVoBean answerWebVo;

        public QuestionDetailWebVoBean getQuestionDetailWebVo() {
            return questionDetailWebVo;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public AnswerWebVoBean getAnswerWebVo() {
            return answerWebVo;
        }

        /**
         * identityType here belongs to the answer and is separate from the identityType field of
         * QuestionDetailWebVoBean.
         */
        public static class AnswerWebVoBean {

            private String ansUserName;
            private int identityType;
            private String ansContent;
            private List<String> ansPicUrl;
            private int thumbCount;
            private int isThumb;
            private long createTime;

            public String getAnsUserName() {
                return ansUserName;
            }

            public int getIdentityType() {
                return identityType;
            }

            public String getAnsContent() {
                return ansContent;
            }

            public List<String> getAnsPicUrl() {
                return ansPicUrl;
            }

            public int getThumbCount() {
                return thumbCount;
            }

            public int getIsThumb() {
                return isThumb;
            }

            public long getCreateTime() {
                return createTime;
            }
        }

        public static class QuestionDetailWebVoBean {

            /**
             * questionId is a String, while the id-like fields in some other beans are ints.
             */
            private String questionId;
            private String askUserName;
            private String questionTitle;
            private int identityType;

            public String getQuestionId() {
                return questionId;
            }

            public String getAskUserName() {
                return askUserName;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public int getIdentityType() {
                return identityType;
            }
        }
    }
}
