/*
 * Response for a list of notices held by ContentBean as ListBean items. Each item has a title, a
 * message, a receive time string, an int id and an int status. It also nests JpushContentBean (an
 * int skipType and an ExtraBean with orderNum and url) and InitObjectBean (questionId, orderNum
 * and productNo). status is the only field with a setter, so code can change it on the object the
 * list holds; every other value is read-only.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class NoticeListBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Unlike MarketUserMessageBean, this content carries no paging fields.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private JpushContentBean jpushContentBean;
            private String msgTypePage;
            private InitObjectBean initObject;
            private String title;
            private String receiveTime;
            private String message;
            /**
             * setStatus changes this object in place. getList returns the same objects, so every
             * holder of that list sees the new status, but this class does not send the change
             * anywhere.
             */
            private int status;
            private int id;

            public JpushContentBean getJpushContentBean() {
                return jpushContentBean;
            }

            public String getMsgTypePage() {
                return msgTypePage;
            }

            public InitObjectBean getInitObject() {
                return initObject;
            }

            public String getTitle() {
                return title;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getMessage() {
                return message;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getId() {
                return id;
            }

            public static class JpushContentBean {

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

            public static class InitObjectBean {

                private String questionId;
                /**
                 * orderNum appears both here and in ExtraBean. The two are separate fields, and
                 * nothing here checks that they agree.
                 */
                private String orderNum;
                private String productNo;

                public String getQuestionId() {
                    return questionId;
                }

                public String getOrderNum() {
                    return orderNum;
                }

                public String getProductNo() {
                    return productNo;
                }
            }
        }
    }
}
