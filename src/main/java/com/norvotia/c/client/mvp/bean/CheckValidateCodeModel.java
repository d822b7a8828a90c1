/*
 * Content has its own code and msg, separate from the pair inherited from BaseDataModleBean.
 */
package com.norvotia.c.client.mvp.bean;

public class CheckValidateCodeModel extends BaseDataModleBean {

    public Content content;

    public static class Content {

        public String code;
        public String msg;
    }
}
