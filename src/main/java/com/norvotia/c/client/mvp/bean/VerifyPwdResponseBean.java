package com.norvotia.c.client.mvp.bean;

public class VerifyPwdResponseBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private int resultCode;

        public int getResultCode() {
            return resultCode;
        }
    }
}
