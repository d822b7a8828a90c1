/*
 * List of specifications, each with its name and number, the advertising space it belongs to, and
 * a validity range. The dates are plain strings and are not parsed here.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class SpecificationsListBean extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String specificationsName;
        /**
         * Start and end of validity stay raw text, so any comparison has to parse them first.
         */
        private String validStartDate;
        private String validEndDate;
        private String advertisingSpaceNo;
        private String specificationsNo;

        public String getSpecificationsName() {
            return specificationsName;
        }

        public String getValidStartDate() {
            return validStartDate;
        }

        public String getValidEndDate() {
            return validEndDate;
        }

        public String getAdvertisingSpaceNo() {
            return advertisingSpaceNo;
        }

        public String getSpecificationsNo() {
            return specificationsNo;
        }

        /** The text the picker (SinglePicker) shows for this item. */
        @Override
        public String toString() {
            return specificationsName;
        }
    }
}
