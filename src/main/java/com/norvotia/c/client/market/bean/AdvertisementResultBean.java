/*
 * Server answer with advertising results nested in three levels: a content object, a list of data
 * entries, and for each entry a list of launch effects. Each data entry carries a trademark name,
 * a launch date and a selection flag. Each launch effect adds visit, favourite and contact counts
 * for one trademark and date.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class AdvertisementResultBean extends BaseJsonEntity {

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

            /**
             * The only field with a setter, so the screen can mark an entry as selected; it is
             * false until set.
             */
            private boolean select;
            private String trademarkName;
            private String launchDate;
            /**
             * Null when the answer has no effect list, so callers must check it before iterating.
             */
            private List<LaunchEffectListBean> launchEffectList;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public String getLaunchDate() {
                return launchDate;
            }

            public List<LaunchEffectListBean> getLaunchEffectList() {
                return launchEffectList;
            }

            /**
             * One launch's figures; the three counts are ints and read as 0 when absent.
             */
            public static class LaunchEffectListBean {

                private String trademarkName;
                private String launchDate;
                private int visitCount;
                private int favCount;
                private int contactCount;

                public String getTrademarkName() {
                    return trademarkName;
                }

                public String getLaunchDate() {
                    return launchDate;
                }

                public int getVisitCount() {
                    return visitCount;
                }

                public int getFavCount() {
                    return favCount;
                }

                public int getContactCount() {
                    return contactCount;
                }
            }
        }
    }
}
