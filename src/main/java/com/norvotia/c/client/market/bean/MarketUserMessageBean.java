/*
 * Response for a paged list of conversation entries, where ContentBean holds the page's DataBean
 * items and pageTotal. Each item names the other chat user and the current user by code, name and
 * image, and holds the last message, ids and timestamp strings. It also nests JpushContentBean (an
 * int skipType and an ExtraBean with orderNum and url) and InitObjectBean (a questionId). All
 * fields are read-only, so missing keys stay null or 0.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class MarketUserMessageBean extends BaseJsonEntity {

    private ContentBean content;
    /**
     * code is a String; compare it with equals.
     */
    private String code;

    public ContentBean getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public static class ContentBean {

        private List<DataBean> data;
        /**
         * Only pageTotal is given, with no pageNo or total. The caller has to keep track of which
         * page it requested.
         */
        private int pageTotal;

        public List<DataBean> getData() {
            return data;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class DataBean {

            private String chatUserCode;
            private String chatUserUserName;
            private String trademarkNo;
            private String chatUserHeadImg;
            private String userCode;
            private String headImg;
            private String lastMsg;
            /**
             * id is an int and conversationId is a String. They are separate values, and neither
             * is derived from the other here.
             */
            private int id;
            private String msgTypePage;
            /**
             * Null when the entry has no such object. Check it before reading skipType or calling
             * getExtraBean.
             */
            private JpushContentBean jpushContentBean;
            private InitObjectBean initObject;
            private String conversationId;
            /**
             * updateTime and createTime stay raw strings, so any sorting or display has to parse
             * them. String order matches time order only when every value uses the same
             * fixed-width format.
             */
            private String updateTime;
            private String createTime;

            public String getChatUserCode() {
                return chatUserCode;
            }

            public String getChatUserUserName() {
                return chatUserUserName;
            }

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public String getChatUserHeadImg() {
                return chatUserHeadImg;
            }

            public String getUserCode() {
                return userCode;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getLastMsg() {
                return lastMsg;
            }

            public int getId() {
                return id;
            }

            public String getMsgTypePage() {
                return msgTypePage;
            }

            public JpushContentBean getJpushContentBean() {
                return jpushContentBean;
            }

            public InitObjectBean getInitObject() {
                return initObject;
            }

            public String getConversationId() {
                return conversationId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public static class JpushContentBean {

                /**
                 * skipType reads 0 when absent. extraBean can be null even when skipType is set,
                 * because nothing here links the two.
                 */
                private int skipType;
                private ExtraBean extraBean;

                public int getSkipType() {
                    return skipType;
                }

                public ExtraBean getExtraBean() {
                    return extraBean;
                }

                public static class ExtraBean {

                    private String orderNum;
                    private String url;

                    public String getOrderNum() {
                        return orderNum;
                    }

                    public String getUrl() {
                        return url;
                    }
                }
            }

            /**
             * Distinct from the InitObjectBean in NoticeListBean, which has the same name but more
             * fields. This one carries only questionId.
             */
            public static class InitObjectBean {

                private String questionId;

                public String getQuestionId() {
                    return questionId;
                }
            }
        }
    }
}
