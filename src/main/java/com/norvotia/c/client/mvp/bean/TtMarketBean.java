package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Returns one page of market entries under content.data, with pageTotal beside them. Each entry
 * has a type, image, name, number and update time, plus a list of key/value detail pairs.
 */
public class TtMarketBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;
        /**
         * pageTotal is kept apart from the data list, so it is not derived from the list's size; a
         * missing value reads as 0.
         */
        private int pageTotal;

        public List<DataBean> getData() {
            return data;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class DataBean {

            private int busType;
            /**
             * Details are kept as an ordered list of key and value strings rather than a map.
             * Duplicate keys survive, and a lookup by key means scanning the list.
             */
            private List<BusinessDetailsBean> businessDetails;
            private String busImg;
            private String busName;
            private String updateTime;
            private String busNo;

            public int getBusType() {
                return busType;
            }

            public List<BusinessDetailsBean> getBusinessDetails() {
                return businessDetails;
            }

            public String getBusImg() {
                return busImg;
            }

            public String getBusName() {
                return busName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getBusNo() {
                return busNo;
            }

            public static class BusinessDetailsBean {

                private String busDetailKey;
                private String busDetailValue;

                public String getBusDetailKey() {
                    return busDetailKey;
                }

                public String getBusDetailValue() {
                    return busDetailValue;
                }
            }
        }
    }
}
