/*
 * Holds four int counts and four lists, reached through getContent(). The four nested types come
 * in two shapes. AnswerForMeVosBean and ThuAnswerForMeVosBean have the same five fields, and
 * ColQuestionForMeVosBean and QuestionForMeVosBean have the same four fields. They are distinct
 * classes with no common supertype, so code written for one list cannot take another list without
 * change.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class MyMiaoQuestionsListBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * The counts are stored apart from the lists and are never checked against list sizes
         * here, so a count can differ from the length of any list.
         */
        private int askCount;
        private int ansCount;
        private int thuCount;
        private int colCount;
        private List<QuestionForMeVosBean> questionForMeVos;
        private List<AnswerForMeVosBean> answerForMeVos;
        private List<ThuAnswerForMeVosBean> thuAnswerForMeVos;
        private List<ColQuestionForMeVosBean> colQuestionForMeVos;

        public int getAskCount() {
            return askCount;
        }

        public int getAnsCount() {
            return ansCount;
        }

        public int getThuCount() {
            return thuCount;
        }

        public int getColCount() {
            return colCount;
        }

        public List<QuestionForMeVosBean> getQuestionForMeVos() {
            return questionForMeVos;
        }

        public List<AnswerForMeVosBean> getAnswerForMeVos() {
            return answerForMeVos;
        }

        public List<ThuAnswerForMeVosBean> getThuAnswerForMeVos() {
            return thuAnswerForMeVos;
        }

        public List<ColQuestionForMeVosBean> getColQuestionForMeVos() {
            return colQuestionForMeVos;
        }

        /**
         * The fields match ThuAnswerForMeVosBean one for one, only declared in a different order;
         * the order does not affect the getters.
         */
        public static class AnswerForMeVosBean {

            private String ansUserName;
            private String ansContent;
            private String answerId;
            private String questionTitle;
            /**
             * identityType is an int and answerId is a String, so answer ids must be compared with
             * equals rather than ==.
             */
            private int identityType;

            public String getAnsUserName() {
                return ansUserName;
            }

            public String getAnsContent() {
                return ansContent;
            }

            public String getAnswerId() {
                return answerId;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public int getIdentityType() {
                return identityType;
            }
        }

        /**
         * Has the same four fields as QuestionForMeVosBean, but the two are separate classes. A
         * field added to one does not appear in the other.
         */
        public static class ColQuestionForMeVosBean {

            private String id;
            private String questionTitle;
            /**
             * createTime is a long, unlike the formatted time Strings elsewhere in this package,
             * so entries can be compared or sorted by it numerically.
             */
            private long createTime;
            private int answerCount;

            public String getId() {
                return id;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getAnswerCount() {
                return answerCount;
            }
        }

        public static class QuestionForMeVosBean {

            /**
             * id is a String, so question ids must be compared with equals. Sorting by id orders
             * text, so "10" comes before "9".
             */
            private String id;
            private String questionTitle;
            private long createTime;
            private int answerCount;

            public String getId() {
                return id;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getAnswerCount() {
                return answerCount;
            }
        }

        /**
         * The second answer shape; each of its getters returns the same type as the matching
         * getter in AnswerForMeVosBean.
         */
        public static class ThuAnswerForMeVosBean {

            private String ansUserName;
            private String ansContent;
            private int identityType;
            private String questionTitle;
            private String answerId;

            public String getAnsUserName() {
                return ansUserName;
            }

            public String getAnsContent() {
                return ansContent;
            }

            public int getIdentityType() {
                return identityType;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public String getAnswerId() {
                return answerId;
            }
        }
    }
}
