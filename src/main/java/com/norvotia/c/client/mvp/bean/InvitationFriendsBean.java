/*
 * Holds one summary reached through getContent(). It has invite and reward totals, an income
 * amount and a today amount, and two lists. The first list holds InviteListBean entries (name,
 * date, phone) and the second holds RewardListBean entries (amount, type name, date). Every field
 * is read only through its getter.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class InvitationFriendsBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * inviteTotal and rewardTotal are kept apart from the lists, and nothing here checks them
         * against inviteList.size() or rewardList.size(), so a total can differ from its list's
         * length.
         */
        private int inviteTotal;
        /**
         * incomeAmount and todayAmount are Strings, so they need parsing before arithmetic.
         */
        private String incomeAmount;
        private String todayAmount;
        private List<InviteListBean> inviteList;
        private List<RewardListBean> rewardList;
        private int rewardTotal;

        public int getInviteTotal() {
            return inviteTotal;
        }

        public String getIncomeAmount() {
            return incomeAmount;
        }

        public String getTodayAmount() {
            return todayAmount;
        }

        public List<InviteListBean> getInviteList() {
            return inviteList;
        }

        public List<RewardListBean> getRewardList() {
            return rewardList;
        }

        public int getRewardTotal() {
            return rewardTotal;
        }

        public static class InviteListBean {

            private String userName;
            /**
             * inviteDate is a String in both nested types, so ordering entries by date needs
             * parsing unless every string shares one sortable format.
             */
            private String inviteDate;
            private String phone;

            public String getUserName() {
                return userName;
            }

            public String getInviteDate() {
                return inviteDate;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class RewardListBean {

            private String amount;
            private String rewardTypeName;
            private String inviteDate;

            public String getAmount() {
                return amount;
            }

            public String getRewardTypeName() {
                return rewardTypeName;
            }

            public String getInviteDate() {
                return inviteDate;
            }
        }
    }
}
