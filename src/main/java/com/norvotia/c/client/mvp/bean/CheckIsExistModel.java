/*
 * Holds one content object whose exist flag is a string, not a boolean.
 */
package com.norvotia.c.client.mvp.bean;

public class CheckIsExistModel extends BaseDataModleBean {


    public Content content;


    public static class Content {

        public String exist;
    }
}
