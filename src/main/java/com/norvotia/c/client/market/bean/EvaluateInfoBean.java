/*
 * Holds a code string and a list of evaluation rows. Each row joins the trademark and user fields
 * seen in CommentsBean with the tags, memo and two scores seen in CommentInfoBean, plus a date.
 * There are only getters, so rows cannot be changed through this class.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class EvaluateInfoBean extends BaseJsonEntity {

    private String code;
    private List<ContentBean> content;

    public String getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String userIcon;
        private String tagsValue;
        private String platformTagsValue;
        private String userName;
        private String trademarkName;
        /**
         * date stays a String with no format applied, so any sorting by it compares text.
         */
        private String date;
        private String trademarkPrice;
        private String memo;
        private String trademarkThumbnail;
        /**
         * Both scores are doubles that read 0.0 when the data leaves them out.
         */
        private double score;
        private double platformScore;

        public String getUserIcon() {
            return userIcon;
        }

        public String getTagsValue() {
            return tagsValue;
        }

        public String getPlatformTagsValue() {
            return platformTagsValue;
        }

        public String getUserName() {
            return userName;
        }

        public String getTrademarkName() {
            return trademarkName;
        }

        public String getDate() {
            return date;
        }

        public String getTrademarkPrice() {
            return trademarkPrice;
        }

        public String getMemo() {
            return memo;
        }

        public String getTrademarkThumbnail() {
            return trademarkThumbnail;
        }

        public double getScore() {
            return score;
        }

        public double getPlatformScore() {
            return platformScore;
        }
    }
}
