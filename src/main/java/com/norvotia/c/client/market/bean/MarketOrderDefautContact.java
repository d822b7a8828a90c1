/*
 * Response holding a single contact record, read through getters only: a name, a phone, an
 * address, a job name and an int id.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

public class MarketOrderDefautContact extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * A single object, not a list. content itself is null when absent, each String field is null
     * when its key is missing, and id reads 0.
     */
    public static class ContentBean {

        private String contactsName;
        private String contactsPhone;
        private String detailAddress;
        private String jobName;
        private int id;

        public String getContactsName() {
            return contactsName;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getJobName() {
            return jobName;
        }

        public int getId() {
            return id;
        }
    }
}
