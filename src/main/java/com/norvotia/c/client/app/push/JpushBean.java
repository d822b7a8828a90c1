/*
 * Models the extras of a JPush notification as Gson maps them: a message id, a business type and
 * msgContent, which is Base64 text. getJpushContentBean decodes that text on every call and parses
 * it as JSON into a JpushContentBean. Its getPatamBean then parses the param JSON string into a
 * ParamBean. The outer bean is Serializable so it can be placed in a Bundle and passed between the
 * receiver, PushActivity and the target screen.
 */
package com.norvotia.c.client.app.push;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushBean implements Serializable {

    /**
     * After parsing, the receivers overwrite this with the notification's own msg id.
     */
    private String msgId;
    private int businessType;
    private String msgContent;
    private JpushContentBean jpushContentBean;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getMsgContent() {
        // Returning "" for null lets getJpushContentBean decode without a null check.
        return msgContent == null? "" : msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public JpushContentBean getJpushContentBean() {
        String msgContentBase64 = getMsgContent();
        // Invalid Base64 makes decode throw IllegalArgumentException, which callers must catch. An
        // empty msgContent decodes to an empty string, for which Gson returns null.
        String msg = new String(Base64.decode(msgContentBase64,Base64.DEFAULT));
        // A new bean is parsed on each call; the jpushContentBean field filled by the setter is
        // not consulted here.
        return new Gson().fromJson(msg, JpushContentBean.class);
    }

    public void setJpushContentBean(JpushContentBean jpushContentBean) {
        this.jpushContentBean = jpushContentBean;
    }

    @Override
    public String toString() {
        // Prints the stored jpushContentBean field rather than the decoded one, and leaves out
        // msgId.
        return "JpushBean{" +
                "businessType=" + businessType +
                ", msgContent='" + msgContent + '\'' +
                ", jpushContentBean=" + jpushContentBean +
                '}';
    }

    /**
     * Holds the JSON decoded from msgContent: skipType, msgTypePage and param, where param is
     * itself a JSON string.
     */
    public static class JpushContentBean {
        private int skipType;
        private String msgTypePage;
        private String param;
        private ParamBean getPatamBean;
        public ParamBean getPatamBean() {
            // A fresh ParamBean is created on every call. With an empty param or unparsable JSON,
            // the caller gets a bean whose fields are all null, never a null reference.
            getPatamBean = new ParamBean();
            try {
                if (!TextUtils.isEmpty(param)) {
                    JSONObject jsonObject = new JSONObject(param);
                    String userName = jsonObject.optString("userName",null);
                    // optString with a null fallback leaves absent keys null. For example, param
                    // {"orderNum":"A1"} yields orderNum "A1" and null for the other six fields.
                    String orderNum = jsonObject.optString("orderNum",null);
                    String userId = jsonObject.optString("userId",null);
                    String questionId = jsonObject.optString("questionId",null);
                    String url = jsonObject.optString("url",null);
                    String skipContentParam = jsonObject.optString("skipContentParam",null);
                    // The JSON key productNo is stored through setProduceNo.
                    String produceNo = jsonObject.optString("productNo",null);
                    getPatamBean.setUserName(userName);
                    getPatamBean.setOrderNum(orderNum);
                    getPatamBean.setUserId(userId);
                    getPatamBean.setQuestionId(questionId);
                    getPatamBean.setUrl(url);
                    getPatamBean.setSkipContentParam(skipContentParam);
                    getPatamBean.setProduceNo(produceNo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return getPatamBean;
        }

        public int getSkipType() {
            return skipType;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public String getMsgTypePage() {
            return msgTypePage;
        }

        public void setMsgTypePage(String msgTypePage) {
            this.msgTypePage = msgTypePage;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        @Override
        public String toString() {
            return "JpushContentBean{" +
                    "skipType=" + skipType +
                    ", msgTypePage='" + msgTypePage + '\'' +
                    ", param=" + param +
                    '}';
        }

        /**
         * A plain holder for the parsed param values; its toString leaves out skipContentParam and
         * produceNo.
         */
        public static class ParamBean {
            private String userName;
            private String orderNum;
            private String userId;
            private String questionId;
            private String url;
            private String skipContentParam;
            private String produceNo;

            public String getProduceNo() {
                return produceNo;
            }

            public void setProduceNo(String produceNo) {
                this.produceNo = produceNo;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }


            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public String getSkipContentParam() {
                return skipContentParam;
            }

            public void setSkipContentParam(String skipContentParam) {
                this.skipContentParam = skipContentParam;
            }

            @Override
            public String toString() {
                return "ParamBean{" +
                        "userName='" + userName + '\'' +
                        ", orderNum='" + orderNum + '\'' +
                        ", userId='" + userId + '\'' +
                        ", questionId='" + questionId + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }
    }
}
