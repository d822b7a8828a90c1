package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Carries one question's detail through two wrapper levels: getContent, then
 * getQuestionDetailWebVo, then the fields. Either level can be null, so each step needs a check
 * before the next.
 */
public class QuestionDetailBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private QuestionDetailWebVoBean questionDetailWebVo;

        public QuestionDetailWebVoBean getQuestionDetailWebVo() {
            return questionDetailWebVo;
        }

        public static class QuestionDetailWebVoBean {

            private String firstCategory;
            /**
             * isAllowDel and isCollection are ints rather than booleans. The class does not limit
             * their range, so callers compare against the values they expect, and an absent flag
             * reads as 0.
             */
            private int isAllowDel;
            private int isCollection;
            private String askUserName;
            private String questionTitle;
            /**
             * An int with no range check; it reads as 0 when absent.
             */
            private int identityType;
            private String questionDesc;
            /**
             * Both lists are null rather than empty when nothing was stored.
             */
            private List<String> questionPicUrl;
            private List<String> tagOne;

            public String getFirstCategory() {
                return firstCategory;
            }

            public int getIsAllowDel() {
                return isAllowDel;
            }

            public int getIsCollection() {
                return isCollection;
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

            public String getQuestionDesc() {
                return questionDesc;
            }

            public List<String> getQuestionPicUrl() {
                return questionPicUrl;
            }

            public List<String> getTagOne() {
                return tagOne;
            }
        }
    }
}
