/*
 * Describes one message entry and, unlike most beans here, does not extend BaseDataModleBean;
 * MsgCertenResponseBean uses it as the element type of its list. Besides title, message, receive
 * time, id and status, each entry carries two nested objects. JpushContentBean holds a skip type
 * and an ExtraBean with an order number and a URL. InitObjectBean holds a question id, an order
 * number and a product number.
 */
package com.norvotia.c.client.mvp.bean;

public class MsgCertenListBean {

    private String msgTypePage;
    private JpushContentBean jpushContentBean;
    private InitObjectBean initObject;
    private String title;
    private int id;
    /**
     * status is the only field with a setter, so a caller can update it on an entry already held
     * in a list. The change shows wherever that same object is referenced.
     */
    private int status;
    private String message;
    private String receiveTime;

    public String getMsgTypePage() {
        return msgTypePage;
    }

    public JpushContentBean getJpushContentBean() {
        return jpushContentBean;
    }

    public InitObjectBean getInitObject() {
        return initObject;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    /**
     * orderNum appears both in ExtraBean and in InitObjectBean. The two are separate fields, so a
     * caller must choose which one to read.
     */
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
