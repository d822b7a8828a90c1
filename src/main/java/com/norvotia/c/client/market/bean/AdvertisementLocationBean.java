/*
 * Server answer listing the available advertising places, each with a name and a number string.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class AdvertisementLocationBean extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String advertisingName;
        /**
         * Read-only like the name; there are no setters, so it stays null unless filled from
         * outside.
         */
        private String advertisingNameNo;

        public String getAdvertisingName() {
            return advertisingName;
        }

        public String getAdvertisingNameNo() {
            return advertisingNameNo;
        }

        /** The text the picker (SinglePicker) shows for this item. */
        @Override
        public String toString() {
            // Returns null when the name is missing, which the picker then receives as this item's
            // text.
            return advertisingName;
        }
    }
}
