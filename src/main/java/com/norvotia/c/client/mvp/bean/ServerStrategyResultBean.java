package com.norvotia.c.client.mvp.bean;

/**
 * Carries two overdue values, overdueDay and overdueAccount, both as text, so any count or amount
 * in them must be parsed by the caller.
 */
public class ServerStrategyResultBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String overdueDay;
        private String overdueAccount;

        public String getOverdueDay() {
            return overdueDay;
        }

        public String getOverdueAccount() {
            return overdueAccount;
        }
    }
}
