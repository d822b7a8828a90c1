/*
 * Here content is a List of ContentBean itself, not an object that wraps a list, so getContent()
 * returns the rows directly. Each row describes one entry by name, score, sex, head image URL,
 * number, introduction and quote count.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class GoodServiceBean extends BaseDataModleBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * quoteCount and score are Strings while sex and showPic are ints, so counts and scores
         * need parsing before arithmetic.
         */
        private String quoteCount;
        private String score;
        private int sex;
        private String userName;
        private int showPic;
        private String headUrl;
        private String serverNo;
        private String introduce;

        public String getQuoteCount() {
            return quoteCount;
        }

        public String getScore() {
            return score;
        }

        public int getSex() {
            return sex;
        }

        public String getUserName() {
            return userName;
        }

        public int getShowPic() {
            return showPic;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getServerNo() {
            return serverNo;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
