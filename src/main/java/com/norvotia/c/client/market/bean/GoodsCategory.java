package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

/**
 * A list of advertising-page choices, each with a name, a number and a launchType string.
 */
public class GoodsCategory extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String advertisingPageName;
        private String advertisingPageNo;
        private String launchType;

        public String getAdvertisingPageName() {
            return advertisingPageName;
        }

        public String getAdvertisingPageNo() {
            return advertisingPageNo;
        }

        public String getLaunchType() {
            return launchType;
        }

        /** The text the picker (SinglePicker) shows for this item. */
        @Override
        public String toString() {
            // This returns null when advertisingPageName was never filled; string concatenation
            // then shows the text "null".
            return advertisingPageName;
        }
    }
}
