/*
 * Carries one order's evaluation: order, customer and employee numbers, the four service ratings,
 * a total score, tags and free text, all held as strings.
 */
package com.norvotia.c.client.mvp.bean;

public class OrderEvaluateSelectBean extends BaseDataModleBean{

    public Content content;

    public static class Content extends BaseJsonEntity{

        public String orderNo;
        public String customerNo;
        public String employeeNo;
        public String serviceAttitude;
        public String serviceQuality;
        public String serviceSpeed;
        public String servicePromise;
        /**
         * The evaluation text itself; distinct from the outer content field that holds this
         * object.
         */
        public String content;
        public String createTime;
        public String score;
        public String evaluateTag;
        public String createTimeStr;
        public String remark;
    }
}
