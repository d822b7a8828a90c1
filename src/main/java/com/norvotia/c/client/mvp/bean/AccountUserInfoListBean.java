/*
 * Response model whose content holds a list of account entries. Each entry has a company name, an
 * id, isDefault and authStatus, all as plain values. Every class here has getters only, so nothing
 * in this code changes the values after the object is filled.
 */
package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class AccountUserInfoListBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * List entries are Serializable, unlike the wrapping classes, so a single entry can be
         * passed on by itself, for example in a Bundle.
         */
        public static class ListBean implements Serializable {

            private String companyName;
            private int id;
            private int isDefault;
            private int authStatus;

            public String getCompanyName() {
                return companyName;
            }

            public int getId() {
                return id;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public int getAuthStatus() {
                return authStatus;
            }
        }
    }
}
