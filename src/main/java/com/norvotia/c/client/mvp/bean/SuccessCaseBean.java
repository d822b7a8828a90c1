package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Returns a page of case articles under content.data. Each has a title, id, file path, publish
 * time as text and an int traceTotal.
 */
public class SuccessCaseBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;
        /**
         * total is stored apart from data, so it need not equal data.size(). Use it for the
         * overall count and data.size() for the rows in hand.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {

            private String publishTime;
            private String filePath;
            private String newsId;
            private String newsTitle;
            private int traceTotal;

            public String getPublishTime() {
                return publishTime;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getNewsId() {
                return newsId;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public int getTraceTotal() {
                return traceTotal;
            }
        }
    }
}
