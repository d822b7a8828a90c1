/*
 * Carries a service person's profile inside a private ContentBean with typed fields: counts and
 * codes are ints, the five score parts are doubles, and evaluation tags come as a list of
 * OdrEvaTagListBean. Callers reach everything through getters. Three of them, for currentSkills,
 * introduce and score, replace null with a fallback so callers get a string. The other getters
 * return what is stored, so an unset String reads as null and an unset int as 0. No method does
 * more than read or write a field, so there is no call order to respect.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class ServerDetailNewBean extends BaseDataModleBean {

    /**
     * Stays null until setContent is called, so getContent can return null and callers should
     * check it before reading the profile.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }


    /**
     * Fields and accessors are interleaved rather than grouped; each private field has exactly one
     * getter and one setter.
     */
    public static class ContentBean {

        /**
         * age is its own int beside the birthYear and birthDay strings; nothing here derives one
         * from another, so they can disagree if set separately.
         */
        private int age;
        private String area;
        private String birthDay;
        /**
         * showPic is an int code that this class never interprets; it reads 0 when never set.
         */
        private int showPic;

        public int getShowPic() {
            return showPic;
        }

        public void setShowPic(int showPic) {
            this.showPic = showPic;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        private String birthYear;
        private String caption;
        private String categ;
        private String cityName;
        /**
         * complainsCount through currentServiceCount are ints, so an unset count reads 0 and
         * cannot be told apart from a real zero.
         */
        private int complainsCount;
        private int concernCount;
        private int currentQuote;
        private int currentServiceCount;
        private String currentSkills;
        private String districtName;
        private String headPic;
        private String introduce;
        private String jobTime;
        private String provinceName;
        private int quoteCount;
        private int revokeCount;
        /**
         * score is kept as text while score1st to score5th are doubles; nothing in this class
         * computes score from the five parts.
         */
        private String score;
        /**
         * The five part scores default to 0.0 when unset. For example, a profile with only
         * score1st set to 4.5 reads 4.5, 0.0, 0.0, 0.0, 0.0 from the five getters.
         */
        private double score1st;
        private double score2nd;
        private double score3rd;
        private double score4th;
        private double score5th;
        /**
         * serverCompleteTotal is a String while serviceCount is an int, so the two cannot be
         * compared or swapped without parsing.
         */
        private String serverCompleteTotal;
        private int serviceCount;
        /**
         * sex and userType are int codes whose values this class attaches no meaning to; both read
         * 0 when unset.
         */
        private int sex;
        /**
         * phone has no fallback: getPhone returns null when unset, unlike introduce and
         * currentSkills.
         */
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        private String userCode;
        private String userLevelName;
        private String userName;
        private int userType;
        private int winBidCount;
        /**
         * Stays null until set. The getter returns the stored list itself, so changes made through
         * the returned list show up in this bean.
         */
        private List<OdrEvaTagListBean> odrEvaTagList;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthYear() {
            return birthYear;
        }

        public void setBirthYear(String birthYear) {
            this.birthYear = birthYear;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getCateg() {
            return categ;
        }

        public void setCateg(String categ) {
            this.categ = categ;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getComplainsCount() {
            return complainsCount;
        }

        public void setComplainsCount(int complainsCount) {
            this.complainsCount = complainsCount;
        }

        public int getConcernCount() {
            return concernCount;
        }

        public void setConcernCount(int concernCount) {
            this.concernCount = concernCount;
        }

        public int getCurrentQuote() {
            return currentQuote;
        }

        public void setCurrentQuote(int currentQuote) {
            this.currentQuote = currentQuote;
        }

        public int getCurrentServiceCount() {
            return currentServiceCount;
        }

        public void setCurrentServiceCount(int currentServiceCount) {
            this.currentServiceCount = currentServiceCount;
        }

        public String getCurrentSkills() {
            // Null becomes an empty string so callers can concatenate or display the value without
            // a null check; a stored empty string passes through unchanged.
            if (currentSkills == null)
                return "";
            return currentSkills;
        }

        public void setCurrentSkills(String currentSkills) {
            this.currentSkills = currentSkills;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getIntroduce() {
            // Same null-to-empty rule as getCurrentSkills, so a missing introduction reads as an
            // empty string rather than null.
            if (introduce == null) {
                return "";
            }
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getJobTime() {
            return jobTime;
        }

        public void setJobTime(String jobTime) {
            this.jobTime = jobTime;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getQuoteCount() {
            return quoteCount;
        }

        public void setQuoteCount(int quoteCount) {
            this.quoteCount = quoteCount;
        }

        public int getRevokeCount() {
            return revokeCount;
        }

        public void setRevokeCount(int revokeCount) {
            this.revokeCount = revokeCount;
        }

        public String getScore() {
            // An unset score reads as the text 0.0, so a caller that parses it as a number gets
            // 0.0 instead of failing on null. A stored empty string is returned as is, and
            // Double.parseDouble would throw NumberFormatException on it.
            if (score == null) {
                return "0.0";
            }
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public double getScore1st() {
            return score1st;
        }

        public void setScore1st(double score1st) {
            this.score1st = score1st;
        }

        public double getScore2nd() {
            return score2nd;
        }

        public void setScore2nd(double score2nd) {
            this.score2nd = score2nd;
        }

        public double getScore3rd() {
            return score3rd;
        }

        public void setScore3rd(double score3rd) {
            this.score3rd = score3rd;
        }

        public double getScore4th() {
            return score4th;
        }

        public void setScore4th(double score4th) {
            this.score4th = score4th;
        }

        public double getScore5th() {
            return score5th;
        }

        public void setScore5th(double score5th) {
            this.score5th = score5th;
        }

        public String getServerCompleteTotal() {
            return serverCompleteTotal;
        }

        public void setServerCompleteTotal(String serverCompleteTotal) {
            this.serverCompleteTotal = serverCompleteTotal;
        }

        public int getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(int serviceCount) {
            this.serviceCount = serviceCount;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserLevelName() {
            return userLevelName;
        }

        public void setUserLevelName(String userLevelName) {
            this.userLevelName = userLevelName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getWinBidCount() {
            return winBidCount;
        }

        public void setWinBidCount(int winBidCount) {
            this.winBidCount = winBidCount;
        }

        public List<OdrEvaTagListBean> getOdrEvaTagList() {
            return odrEvaTagList;
        }

        /**
         * Stores the caller's list reference without copying it.
         */
        public void setOdrEvaTagList(List<OdrEvaTagListBean> odrEvaTagList) {
            this.odrEvaTagList = odrEvaTagList;
        }

        /**
         * One evaluation tag: tagCode identifies it, tagValue is its label text, and count is an
         * int tally that reads 0 when unset.
         */
        public static class OdrEvaTagListBean {
            /**
             * count : 7
             * tagCode : T2
             * tagValue : 解释全面
             */

            private int count;
            private String tagCode;
            private String tagValue;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getTagCode() {
                return tagCode;
            }

            public void setTagCode(String tagCode) {
                this.tagCode = tagCode;
            }

            public String getTagValue() {
                return tagValue;
            }

            public void setTagValue(String tagValue) {
                this.tagValue = tagValue;
            }
        }
    }
}
