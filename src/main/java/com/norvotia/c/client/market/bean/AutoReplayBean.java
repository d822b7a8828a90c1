/*
 * Server answer with a list of auto-reply entries, each an id, a question, an answer, an
 * invocation string and an enabled flag.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class AutoReplayBean extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Only the question and the answer have setters, so the screen can edit those two on a loaded
     * entry while the other fields stay read-only.
     */
    public static class ContentBean {

        private String id;
        private String messageQuestion;
        private String messageAnswer;
        private String messageInvocation;
        /**
         * Held as a String rather than a boolean, so callers compare it as text.
         */
        private String allEnabled;

        public String getId() {
            return id;
        }

        public String getMessageQuestion() {
            return messageQuestion;
        }

        public void setMessageQuestion(String messageQuestion) {
            this.messageQuestion = messageQuestion;
        }

        public String getMessageAnswer() {
            return messageAnswer;
        }

        public void setMessageAnswer(String messageAnswer) {
            this.messageAnswer = messageAnswer;
        }

        public String getMessageInvocation() {
            return messageInvocation;
        }
    
        public String getAllEnabled() {
            return allEnabled;
        }
    }
}
