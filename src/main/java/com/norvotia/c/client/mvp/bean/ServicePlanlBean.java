/*
 * Holds a service plan payload whose ContentBean has plan entries, overdue events and one check
 * record, and merges them into lists of PlanListBean rows. Each row's dataType names its source:
 * DATA_TYPE_PLAN rows are the plan entries themselves, DATA_TYPE_YUQI rows wrap an
 * orderOverdueListBean, and DATA_TYPE_VERIFY rows wrap the GetCheckInformationVoBean.
 * generatePlanList also adds the check row. getrealPlanList gives plans plus overdue rows only,
 * and allReport walks that list to see whether each plan row has outcome details. getrealPlanList
 * and allReport both turn a null planList into an empty list.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 质保服务 或 我发布的服务
 */
public class ServicePlanlBean extends BaseDataModleBean {


    /**
     * content : {"planList":[{"endTime":"2018-03-31 10:30:00","endTimestamp":1522493400000,"id":148,"isConfirm":0,"startTime":"2018-03-30 10:30:00","startTimestamp":1522400800000,"svcPlanComeDetailList":[{"outCome":"测试","outComeUrl":"d40a71f6c00d448a8bd1fcb25291e2a9","outComeUrlList":["1cf597f67d0a43e989768e86fb576d4f"]}],"taskMemo":"测试"},{"endTime":"2018-04-20 10:30:00","endTimestamp":1524191400000,"id":167,"isConfirm":0,"startTime":"2018-04-20 10:30:00","startTimestamp":1524191400000,"taskMemo":"安排快递送货，店员提货店员悉心安装，安排整改，设备确认无误3安排快递送货，店员提货，设备确认无误安排快递送货，店员提货店员悉心安装安排整改，设备确认无误3安排快递送货，店员提货，设备确认无误安排快递送货，店员提货店员悉心安装，安排整改，整改。"}]}
     */

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Keeps the three sources separately. Neither list builder sorts or deduplicates, so rows come
     * out as plans first, then overdue events in list order, then the check row.
     */
    public static class ContentBean {
        private List<PlanListBean> planList;
        private List<orderOverdueListBean> orderOverdueList;
        private GetCheckInformationVoBean checkInformationVo;

        public List<PlanListBean> getPlanList() {
            return planList;
        }

        /**
         * Builds a fresh list, never null, in three passes: plan entries, then one wrapper row per
         * overdue event, then at most one check row. For example, two plans, one overdue event and
         * a check record with workStatus 1 give four rows in that order. With workStatus 4 the
         * check row is dropped and three rows remain.
         */
        public List<PlanListBean> generatePlanList() {
            List<PlanListBean> lists = new ArrayList<>();
            if (planList != null && planList.size() > 0) {
                // Marks each plan entry as DATA_TYPE_PLAN in place, so the beans held in planList
                // are changed, not copies of them.
                for (PlanListBean bean : planList) {
                    bean.setDataType(PlanListBean.DATA_TYPE_PLAN);
                }
                // Adds the same plan objects, so later edits to a row also show in planList.
                lists.addAll(planList);
            }

            if (orderOverdueList != null && orderOverdueList.size() > 0) {
                for (orderOverdueListBean bean : orderOverdueList) {
                    // Each overdue event gets its own new row holding only the event; the plan
                    // fields of that row stay at their defaults.
                    PlanListBean listBean = new PlanListBean();
                    listBean.setDataType(PlanListBean.DATA_TYPE_YUQI);
                    listBean.setOrderOverdueBean(bean);
                    lists.add(listBean);
                }
            }

            // The check record becomes a row only when its workStatus is exactly 1; any other
            // status, or a null record, adds nothing.
            if (checkInformationVo != null&&checkInformationVo.workStatus==1) {
                PlanListBean listBean = new PlanListBean();
                listBean.setDataType(PlanListBean.DATA_TYPE_VERIFY);
                listBean.setCheckInformationVoBean(checkInformationVo);
                lists.add(listBean);
            }
            return lists;
        }

        /**
         * Same merge as generatePlanList minus the check row, and it does not reset dataType on
         * plan entries, so each keeps whatever value it holds. A null planList is first replaced
         * by an empty list on this object, so later getPlanList calls return that empty list
         * instead of null.
         */
        public List<PlanListBean> getrealPlanList() {
            List<PlanListBean> planListBeans = new ArrayList<>();
            if (this.planList == null) {
                this.planList = new ArrayList<>();
            }
            planListBeans.addAll(this.planList);
            // Reads the overdue list through its getter; a null or empty list adds no rows.
            List<orderOverdueListBean> beans = getOrderOverdueList();
            if (beans != null && beans.size() != 0) {
                for (orderOverdueListBean bean : beans) {
                    PlanListBean listBean = new PlanListBean();
                    listBean.setDataType(PlanListBean.DATA_TYPE_YUQI);
                    listBean.setOrderOverdueBean(bean);
                    planListBeans.add(listBean);
                }
            }
            return planListBeans;
        }

        public void setPlanList(List<PlanListBean> planList) {
            this.planList = planList;
        }

        public List<orderOverdueListBean> getOrderOverdueList() {
            return orderOverdueList;
        }

        public void setOrderOverdueList(List<orderOverdueListBean> orderOverdueList) {
            this.orderOverdueList = orderOverdueList;
        }


        //服务计划实际情况是否都有所反馈
        public boolean allReport() {
            // Sets planList to an empty list when null, which changes this object's state. With no
            // plans and no overdue events the loop has nothing to check and the method returns
            // true.
            if (planList == null) {
                planList = new ArrayList<>();
            }
            List<PlanListBean> beans = getrealPlanList();
            for (PlanListBean bean : beans) {
                // A null element copied from planList counts as unreported and ends the check at
                // once.
                if (bean == null) {
                    return false;
                }
                // Only plan rows are checked; overdue rows pass whatever they hold. For example,
                // plans with one and zero outcome details give false, while plans with one detail
                // each give true.
                if (bean.dataType == PlanListBean.DATA_TYPE_PLAN) {
                    if (bean.getSvcPlanComeDetailList() == null) {
                        return false;
                    }
                    if (bean.getSvcPlanComeDetailList().size() == 0) {
                        return false;
                    }
                }
            }
            return true;
        }

        public GetCheckInformationVoBean getCheckInformationVo() {
            return checkInformationVo;
        }

        public void setCheckInformationVo(GetCheckInformationVoBean checkInformationVo) {
            this.checkInformationVo = checkInformationVo;
        }

        /**
         * Check record that generatePlanList turns into a row. isEvaluate and workStatus are int
         * codes that read 0 when unset, and only workStatus is tested in this file.
         */
        public static class GetCheckInformationVoBean {
            /**
             * isEvaluate : 3
             * orderNo : O180319124
             * workDesc : 我的小草
             * workNo : endMonthService
             * workStatus : 4
             */

            private String serverEndTimeStr;

            public String getServerEndTimeStr() {
                return serverEndTimeStr;
            }

            public void setServerEndTimeStr(String serverEndTimeStr) {
                this.serverEndTimeStr = serverEndTimeStr;
            }

            private int isEvaluate;
            private String orderNo;
            private String workDesc;
            private String workNo;
            /**
             * generatePlanList reads workStatus directly as a field, so changing how it is set
             * changes whether the check row appears.
             */
            private int workStatus;
            /**
             * Stays null until set; the getter returns the stored list itself, not a copy.
             */
            private List<OrdersWorkListPictureDtoBean> ordersWorkListPictureDtoList;

            public int getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(int isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getWorkDesc() {
                return workDesc;
            }

            public void setWorkDesc(String workDesc) {
                this.workDesc = workDesc;
            }

            public String getWorkNo() {
                return workNo;
            }

            public void setWorkNo(String workNo) {
                this.workNo = workNo;
            }

            public int getWorkStatus() {
                return workStatus;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public List<OrdersWorkListPictureDtoBean> getOrdersWorkListPictureDtoList() {
                return ordersWorkListPictureDtoList;
            }

            public void setOrdersWorkListPictureDtoList(List<OrdersWorkListPictureDtoBean> ordersWorkListPictureDtoList) {
                this.ordersWorkListPictureDtoList = ordersWorkListPictureDtoList;
            }

            /**
             * Holds one public picture string with no accessors.
             */
            public static class OrdersWorkListPictureDtoBean {
                public String picture;
            }
        }


        /**
         * One overdue event, wrapped into a DATA_TYPE_YUQI row by both list builders. Times are
         * strings, overdueDateLong included, while overduCycle and eventType are ints that read 0
         * when unset.
         */
        public static class orderOverdueListBean {

            private String eventTime;
            private String eventDesc;
            private int overduCycle;
            /**
             * The fine is kept as text, so no parsing or rounding happens here.
             */
            private String overduFine;

            public String getOverdueDateLong() {
                return overdueDateLong;
            }

            public void setOverdueDateLong(String overdueDateLong) {
                this.overdueDateLong = overdueDateLong;
            }

            private String overdueDateLong;

            private int eventType;

            public String getEventTime() {
                return eventTime;
            }

            public void setEventTime(String eventTime) {
                this.eventTime = eventTime;
            }

            public String getEventDesc() {
                return eventDesc;
            }

            public void setEventDesc(String eventDesc) {
                this.eventDesc = eventDesc;
            }

            public int getEventType() {
                return eventType;
            }

            public void setEventType(int eventType) {
                this.eventType = eventType;
            }

            public int getOverduCycle() {
                return overduCycle;
            }

            public void setOverduCycle(int overduCycle) {
                this.overduCycle = overduCycle;
            }

            public String getOverduFine() {
                return overduFine;
            }

            public void setOverduFine(String overduFine) {
                this.overduFine = overduFine;
            }
        }

        /**
         * One row of the merged list, and also the shape of a plan entry; which fields matter
         * depends on dataType. Plan rows use the plan fields, DATA_TYPE_YUQI rows use
         * orderOverdueBean, and the DATA_TYPE_VERIFY row uses checkInformationVoBean. For wrapper
         * rows built by the list builders, the other fields stay at their defaults.
         */
        public static class PlanListBean {
            /**
             * endTime : 2018-03-31 10:30:00
             * endTimestamp : 1522493400000
             * id : 148
             * isConfirm : 0
             * startTime : 2018-03-30 10:30:00
             * startTimestamp : 1522400800000
             * svcPlanComeDetailList : [{"outCome":"测试","outComeUrl":"d40a71f6c00d448a8bd1fcb25291e2a9","outComeUrlList":["1cf597f67d0a43e989768e86fb576d4f"]}]
             * taskMemo : 测试
             */
            public static int DATA_TYPE_YUQI = 1;
            public static int DATA_TYPE_VERIFY = 2;
            public static int DATA_TYPE_PLAN = 0;
            /**
             * dataType starts as DATA_TYPE_PLAN, so any row built without calling setDataType is
             * treated as a plan row by allReport. That includes plan entries read through
             * getrealPlanList.
             */
            private int dataType = DATA_TYPE_PLAN;
            private String endTime;
            /**
             * endTimestamp and startTimestamp are longs kept beside the string times; nothing here
             * keeps the two forms in step.
             */
            private long endTimestamp;
            private int id;
            /**
             * isConfirm is an int code that reads 0 when unset; this class does not interpret it.
             */
            private int isConfirm;
            private String startTime;
            private long startTimestamp;
            private String taskMemo;
            /**
             * Outcome details for a plan; allReport treats a null or empty list as not yet
             * reported.
             */
            private List<SvcPlanComeDetailListBean> svcPlanComeDetailList;
            /**
             * Set by the list builders only on DATA_TYPE_YUQI rows; null on plan rows.
             */
            private orderOverdueListBean orderOverdueBean;
            /**
             * Set only on the DATA_TYPE_VERIFY row built by generatePlanList; null otherwise.
             */
            private GetCheckInformationVoBean checkInformationVoBean;

            public boolean isDeleteButtonShow() {
                return isDeleteButtonShow;
            }

            public void setDeleteButtonShow(boolean deleteButtonShow) {
                isDeleteButtonShow = deleteButtonShow;
            }

            /**
             * Defaults to false. Both list builders reuse the plan objects, so setting it on a
             * plan row also sets it on the matching planList entry.
             */
            private boolean isDeleteButtonShow;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public long getStartTimestamp() {
                return startTimestamp;
            }

            public void setStartTimestamp(long startTimestamp) {
                this.startTimestamp = startTimestamp;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public long getEndTimestamp() {
                return endTimestamp;
            }

            public void setEndTimestamp(long endTimestamp) {
                this.endTimestamp = endTimestamp;
            }


            public String getTaskMemo() {
                return taskMemo;
            }

            public void setTaskMemo(String taskMemo) {
                this.taskMemo = taskMemo;
            }

            public int getIsConfirm() {
                return isConfirm;
            }

            public void setIsConfirm(int isConfirm) {
                this.isConfirm = isConfirm;
            }

            public List<SvcPlanComeDetailListBean> getSvcPlanComeDetailList() {
                return svcPlanComeDetailList;
            }

            public void setSvcPlanComeDetailList(List<SvcPlanComeDetailListBean> svcPlanComeDetailList) {
                this.svcPlanComeDetailList = svcPlanComeDetailList;
            }

            public int getDataType() {
                return dataType;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public orderOverdueListBean getOrderOverdueBean() {
                return orderOverdueBean;
            }

            public void setOrderOverdueBean(orderOverdueListBean orderOverdueBean) {
                this.orderOverdueBean = orderOverdueBean;
            }

            public GetCheckInformationVoBean getCheckInformationVoBean() {
                return checkInformationVoBean;
            }

            public void setCheckInformationVoBean(GetCheckInformationVoBean checkInformationVoBean) {
                this.checkInformationVoBean = checkInformationVoBean;
            }

            /**
             * One reported outcome for a plan: text, a single url string and a list of url
             * strings, plus comeDate and comeDateLong, both kept as strings. Any entry in the list
             * makes its plan count as reported in allReport, whatever the entry contains.
             */
            public static class SvcPlanComeDetailListBean {
                /**
                 * outCome : 测试
                 * outComeUrl : d40a71f6c00d448a8bd1fcb25291e2a9
                 * outComeUrlList : ["1cf597f67d0a43e989768e86fb576d4f"]
                 */

                private String outCome;
                private String outComeUrl;

                public String getOutCome() {
                    return outCome;
                }

                public void setOutCome(String outCome) {
                    this.outCome = outCome;
                }

                public String getOutComeUrl() {
                    return outComeUrl;
                }

                public void setOutComeUrl(String outComeUrl) {
                    this.outComeUrl = outComeUrl;
                }

                public List<String> getOutComeUrlList() {
                    return outComeUrlList;
                }

                public void setOutComeUrlList(List<String> outComeUrlList) {
                    this.outComeUrlList = outComeUrlList;
                }

                public String getComeDate() {
                    return comeDate;
                }

                public void setComeDate(String comeDate) {
                    this.comeDate = comeDate;
                }

                public String getComeDateLong() {
                    return comeDateLong;
                }

                public void setComeDateLong(String comeDateLong) {
                    this.comeDateLong = comeDateLong;
                }

                private String comeDate;
                private String comeDateLong;
                private List<String> outComeUrlList;
            }
        }
    }
}
