package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class PublicPayListBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<ListBean> list;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean implements Serializable {

            private int auditStatus;
            private String refNo;
            private String payCost;
            private int bussType;
            private String outName;
            private String outBank;
            private String outAccount;
            private String payCount;
            private String confirmTime;

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getRefNo() {
                return refNo;
            }

            public String getPayCost() {
                return payCost;
            }

            public int getBussType() {
                return bussType;
            }

            public String getOutName() {
                return outName;
            }

            public String getOutBank() {
                return outBank;
            }

            public String getOutAccount() {
                return outAccount;
            }

            public String getPayCount() {
                return payCount;
            }

            public String getConfirmTime() {
                return confirmTime;
            }
        }
    }
}
