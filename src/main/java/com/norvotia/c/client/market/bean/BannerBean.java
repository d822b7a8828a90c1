/*
 * Models a banner response: code and msg, then a list of ContentBean positions, each carrying a
 * position number, advertMax, positionSort and its own list of AdvertListBean entries. Each entry
 * describes one advert's picture, title, time window, jump settings and colour. Data runs from the
 * outer bean to the position list, then to each position's advert list. Every member is a plain
 * getter or setter: nothing here orders by positionSort, limits advertList to advertMax or checks
 * the effective time window, so callers must apply any such rule themselves.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class BannerBean extends BaseJsonEntity {

    private String code;
    private String msg;
    private List<ContentBean> content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String positionNo;
        /**
         * advertMax and positionSort are ints that read 0 when unset, so a position missing them
         * compares as 0 and has a limit of 0.
         */
        private int advertMax;
        private int positionSort;
        /**
         * Returned by reference, so callers must handle a null list and an empty list as separate
         * cases.
         */
        private List<AdvertListBean> advertList;

        public String getPositionNo() {
            return positionNo;
        }

        public void setPositionNo(String positionNo) {
            this.positionNo = positionNo;
        }

        public int getAdvertMax() {
            return advertMax;
        }

        public void setAdvertMax(int advertMax) {
            this.advertMax = advertMax;
        }

        public int getPositionSort() {
            return positionSort;
        }

        public void setPositionSort(int positionSort) {
            this.positionSort = positionSort;
        }

        public List<AdvertListBean> getAdvertList() {
            return advertList;
        }

        public void setAdvertList(List<AdvertListBean> advertList) {
            this.advertList = advertList;
        }

        /**
         * Nested two levels down; each AdvertListBean belongs to one position through that
         * position's advertList.
         */
        public static class AdvertListBean {

            private String picturePath;
            private String title;
            private int operation;
            /**
             * countdownTime and isJump are typed Object, so any runtime type may be stored and
             * callers must check before casting. isJump is separate from the int jumpType and the
             * String pictureJump, and nothing here ties the three together.
             */
            private Object countdownTime;
            /**
             * effectiveBeginTime and effectiveEndTime are Strings stored as given, with no parsing
             * here, so they must be parsed before being compared as times.
             */
            private String effectiveBeginTime;
            private String effectiveEndTime;
            private int jumpType;
            private String pictureJump;
            private int presentationConditions;
            private Object isJump;
            /**
             * A free-form String stored without any format check.
             */
            private String colorValue;

            public String getColorValue() {
                return colorValue;
            }

            public void setColorValue(String colorValue) {
                this.colorValue = colorValue;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getOperation() {
                return operation;
            }

            public void setOperation(int operation) {
                this.operation = operation;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getPictureJump() {
                return pictureJump;
            }

            public void setPictureJump(String pictureJump) {
                this.pictureJump = pictureJump;
            }

            public int getPresentationConditions() {
                return presentationConditions;
            }

            public void setPresentationConditions(int presentationConditions) {
                this.presentationConditions = presentationConditions;
            }

            public Object getCountdownTime() {
                return countdownTime;
            }

            public void setCountdownTime(Object countdownTime) {
                this.countdownTime = countdownTime;
            }

            public Object getIsJump() {
                return isJump;
            }

            public void setIsJump(Object isJump) {
                this.isJump = isJump;
            }

            public String getEffectiveBeginTime() {
                return effectiveBeginTime;
            }

            public void setEffectiveBeginTime(String effectiveBeginTime) {
                this.effectiveBeginTime = effectiveBeginTime;
            }

            public String getEffectiveEndTime() {
                return effectiveEndTime;
            }

            public void setEffectiveEndTime(String effectiveEndTime) {
                this.effectiveEndTime = effectiveEndTime;
            }
        }
    }
}
