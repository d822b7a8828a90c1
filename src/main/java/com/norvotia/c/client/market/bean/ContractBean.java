/*
 * Wraps a list of contracts under content.data. Each contract holds a number, a title and an
 * integer userSignStatus.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class ContractBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String contractNo;
            private String contractTitle;
            /**
             * userSignStatus reads 0 when absent, so 0 cannot be told apart from a value that was
             * never sent.
             */
            private int userSignStatus;

            public String getContractNo() {
                return contractNo;
            }

            public String getContractTitle() {
                return contractTitle;
            }

            public int getUserSignStatus() {
                return userSignStatus;
            }
        }
    }
}
