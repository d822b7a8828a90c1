package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Returns a list of question suggestions, each with a title, an askId and an int answer count that
 * reads as 0 when absent. The list is null rather than empty when nothing was stored.
 */
public class QuestionThinkBean extends BaseDataModleBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String askTitle;
        private String askId;
        private int answerCount;

        public String getAskTitle() {
            return askTitle;
        }

        public String getAskId() {
            return askId;
        }

        public int getAnswerCount() {
            return answerCount;
        }
    }
}
