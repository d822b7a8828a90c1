/*
 * Holds one check result through getContent(): two lists of picture strings, a work description,
 * and two int fields, workStatus and isEvaluate.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class OrderCheckInfoResponseBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * The two picture lists are separate fields, and nothing here fills either one. Each list
         * can be null or empty on its own, so each needs its own check before use.
         */
        private List<String> pictureDtoList;
        private List<String> ordersWorkListPictureDtoList;
        private String workDesc;
        private int workStatus;
        private int isEvaluate;

        public List<String> getPictureDtoList() {
            return pictureDtoList;
        }

        public List<String> getOrdersWorkListPictureDtoList() {
            return ordersWorkListPictureDtoList;
        }

        public String getWorkDesc() {
            return workDesc;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public int getIsEvaluate() {
            return isEvaluate;
        }
    }
}
