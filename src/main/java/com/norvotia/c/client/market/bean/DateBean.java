/*
 * A list of entries that each carry only a launchDate, kept as text and never parsed here.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class DateBean extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String launchDate;

        public String getLaunchDate() {
            return launchDate;
        }
    }
}
