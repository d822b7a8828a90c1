/*
 * Holds a page of comment entries, with totle and avgScore as strings. Each entry can link a
 * ServerDetailModel.ContentBean. Its two booleans, showOrNo and topOrBottom, start false and can
 * be set per entry.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class CommentListModel extends BaseDataModleBean {

    /**
     * Public and also reached through getContent and setContent, so both access paths read and
     * write the same field.
     */
    public ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }


    public static class ContentBean {

        public String totle;
        public String avgScore;
        public List<DataBean> data;


        public static class DataBean {

            public String orderNo;
            public String orderName;
            public String enterpriseName;
            public String serverEndTime;
            public String finishPeriod;
            public String bidderCount;
            public String priceTotal;
            public String customerContent;
            public String customerScore;
            public String employeeContent;
            public String employeeScore;
            public String serverNo;
            public String createTime;
            public String orderKind;
            public ServerDetailModel.ContentBean detailBean;
            public boolean showOrNo;
            public boolean topOrBottom;

        }
    }
}
