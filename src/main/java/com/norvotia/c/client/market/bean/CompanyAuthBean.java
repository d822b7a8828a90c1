/*
 * Wraps a list of companies under content.list, each with an id, a name and a select flag. A
 * reader steps through both levels, and either one is null when the data leaves it out.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class CompanyAuthBean extends BaseJsonEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * select has no setter, so it keeps whatever was filled in, and false by default.
             */
            private boolean select;
            private String companyName;
            private String id;

            public boolean isSelect() {
                return select;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getId() {
                return id;
            }
        }
    }
}
