package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Returns a list of plan entries. Each has a title and memo, start, end and finish times as text,
 * pictures, an outcome and overdue data.
 */
public class ServerOrderPlanListResponseBean extends BaseDataModleBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Serializable lets an entry be written out as one object, for example into a Bundle.
     * comePicList serializes only if the runtime List implementation is itself Serializable. No
     * serialVersionUID is declared, so changing the fields changes the computed id.
     */
    public static class ContentBean implements Serializable {

        private List<String> comePicList;
        private String startTime;
        private String planTitle;
        private String taskMemo;
        private String endTime;
        private String finishTime;
        private int isOverdue;
        private String overdueDay;
        private String outCome;

        public List<String> getComePicList() {
            return comePicList;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getPlanTitle() {
            return planTitle;
        }

        public String getTaskMemo() {
            return taskMemo;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public int getIsOverdue() {
            return isOverdue;
        }

        public String getOverdueDay() {
            return overdueDay;
        }

        public String getOutCome() {
            return outCome;
        }
    }
}
