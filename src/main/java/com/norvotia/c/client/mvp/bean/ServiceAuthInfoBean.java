package com.norvotia.c.client.mvp.bean;

import java.util.List;

/**
 * Gathers one service profile in a single content object: identity card data, photos, contact
 * details and an introduction. It also holds a primary province, city and district, and a list of
 * further areas. The class has no logic and keeps three int statuses side by side: authStatus,
 * realAuthStatus and avatarAuthStatus. Nothing ties one status to another, so each must be read on
 * its own. Every String or List field is null when absent, and every status is 0.
 */
public class ServiceAuthInfoBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private int authStatus;
        private String cardFrontPic;
        private String cardBackPic;
        private String cardHoldPic;
        /**
         * Sex is text here, while OrderDetailRespose's ServerUserVoBean keeps it as an int, so
         * values from the two cannot be compared without converting one.
         */
        private String sex;
        private String userName;
        private String cardNo;
        private int realAuthStatus;
        private String headUrl;
        private int avatarAuthStatus;
        private String showPic;
        private String email;
        private String jobTime;
        private String mailingAddress;
        private String introduce;
        /**
         * The flat province, city and district fields describe one location, each with both an id
         * and a name. The ids are Strings, so compare them with equals, not ==.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String districtId;
        private String districtName;
        /**
         * Each AreaListBean repeats the same six id and name fields, so a profile can list several
         * areas besides the flat one. The list can be null, and nothing here stops it from
         * containing the flat location again.
         */
        private List<AreaListBean> areaList;

        public int getAuthStatus() {
            return authStatus;
        }

        public String getCardFrontPic() {
            return cardFrontPic;
        }

        public String getCardBackPic() {
            return cardBackPic;
        }

        public String getCardHoldPic() {
            return cardHoldPic;
        }

        public String getSex() {
            return sex;
        }

        public String getUserName() {
            return userName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getRealAuthStatus() {
            return realAuthStatus;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getAvatarAuthStatus() {
            return avatarAuthStatus;
        }

        public String getShowPic() {
            return showPic;
        }

        public String getEmail() {
            return email;
        }

        public String getJobTime() {
            return jobTime;
        }

        public String getMailingAddress() {
            return mailingAddress;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public static class AreaListBean {

            private String provinceId;
            private String provinceName;
            private String cityId;
            private String cityName;
            private String districtId;
            private String districtName;

            public String getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDistrictId() {
                return districtId;
            }

            public String getDistrictName() {
                return districtName;
            }
        }
    }
}
