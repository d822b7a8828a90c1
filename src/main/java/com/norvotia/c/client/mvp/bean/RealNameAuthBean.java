package com.norvotia.c.client.mvp.bean;

/**
 * Carries the state of one real-name check: an int status, three card photo references, the name
 * and card number, and a reject text. Nothing here links the status to the other fields, so the
 * photos or the reject text may be null whatever the status says. A missing status reads as 0.
 */
public class RealNameAuthBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private int realAuthStatus;
        private String cardFrontPic;
        private String cardBackPic;
        private String cardHoldPic;
        private String userName;
        private String cardNo;
        private String realRejectDesc;

        public int getRealAuthStatus() {
            return realAuthStatus;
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

        public String getUserName() {
            return userName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getRealRejectDesc() {
            return realRejectDesc;
        }
    }
}
