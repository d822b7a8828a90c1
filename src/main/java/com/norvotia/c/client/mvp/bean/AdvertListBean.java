/*
 * Describes ad positions, each with a nested list of ad entries. AdvertListBean holds a list of
 * ContentBean positions. Each position carries its own number, a maximum, a sort value and its
 * AdvertDataBean entries. Each entry holds picture, colour, title, jump target, validity times and
 * int settings. Getters and setters pass values straight through, so nothing here filters by time,
 * sorts or enforces advertMax.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

//获取轮播图广告信息
public class AdvertListBean extends BaseDataModleBean {

    /**
     * May be null or empty; getContent returns it unchanged, so callers check before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One position. Its fields are declared after some accessors, which has no effect on behaviour
     * in Java.
     */
    public static class ContentBean {


        /**
         * Returned as stored by getAdvertList, with no copy and no null replacement.
         */
        private List<AdvertDataBean> advertList;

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

        /**
         * advertMax and positionSort are ints defaulting to 0; nothing here caps advertList by
         * advertMax or orders positions by positionSort.
         */
        private String positionNo;
        private int advertMax;
        private int positionSort;

        public List<AdvertDataBean> getAdvertList() {
            return advertList;
        }

        public void setAdvertList(List<AdvertDataBean> advertList) {
            this.advertList = advertList;
        }

        /**
         * One ad entry, declared static so it can be created without a ContentBean instance.
         */
        public static class AdvertDataBean {
            /**
             * The validity times are kept as raw Strings; no parsing or comparison against the
             * current time happens in this class.
             */
            private String picturePath, colorValue,title, pictureJump, effectiveBeginTime, effectiveEndTime;
            /**
             * These five ints all read 0 when never set, so 0 also covers "absent" for jumpType,
             * countdownTime and isJump.
             */
            private int operation, jumpType,presentationConditions, countdownTime, isJump;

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

            public int getCountdownTime() {
                return countdownTime;
            }

            public void setCountdownTime(int countdownTime) {
                this.countdownTime = countdownTime;
            }

            public int getIsJump() {
                return isJump;
            }

            public void setIsJump(int isJump) {
                this.isJump = isJump;
            }

            /**
             * Returned exactly as stored, with no format check, so a null or malformed value
             * reaches the caller untouched.
             */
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
