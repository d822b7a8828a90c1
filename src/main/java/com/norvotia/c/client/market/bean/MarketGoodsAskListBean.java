/*
 * Response wrapping a list of question-and-answer pairs, read as the troubleName and answerContent
 * strings. MarketGoodsDetailBean reuses the DataBean type for its ltProblemBean list.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class MarketGoodsAskListBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Null when the response carries no list; the getter returns it without copying.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String troubleName;
            private String answerContent;

            public String getTroubleName() {
                return troubleName;
            }

            public String getAnswerContent() {
                return answerContent;
            }
        }
    }
}
