/*
 * Holds one page of messages for a trademark: content carries the rows along with total,
 * trademarkNo, pageNo and pageTotal. Each DataBean pairs the sender's name, code and image with
 * those of a replier, and adds the message text, a creation time string and a reply count.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class LiuyanBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;
        /**
         * total, pageNo and pageTotal each read 0 when absent, so a check such as pageNo <
         * pageTotal is false from the start.
         */
        private int total;
        private String trademarkNo;
        private int pageNo;
        private int pageTotal;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public String getTrademarkNo() {
            return trademarkNo;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class DataBean {

            private int id;
            private String sendUserName;
            private String sendUserCode;
            private String sendUserImg;
            /**
             * open is the only field in this file with a setter, so it is the one value callers
             * can change after the bean is filled; it starts false unless the data sets it.
             */
            private boolean open;
            /**
             * replyTotal is a count, while the replyUser fields describe a single user, so a row
             * with several replies carries the details of only one replier.
             */
            private int replyTotal;
            private String replyUserName;
            /**
             * createTime is kept as text; no parsing or time zone is applied here.
             */
            private String createTime;
            private String messageContent;
            private String replyUserImg;
            private String replyUserCode;

            public int getId() {
                return id;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public String getSendUserCode() {
                return sendUserCode;
            }

            public String getSendUserImg() {
                return sendUserImg;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public int getReplyTotal() {
                return replyTotal;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public String getReplyUserImg() {
                return replyUserImg;
            }

            public String getReplyUserCode() {
                return replyUserCode;
            }
        }
    }
}
