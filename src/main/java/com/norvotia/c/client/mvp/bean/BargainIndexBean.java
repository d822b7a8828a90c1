/*
 * Holds four string values returned as one content object, with no defaults or parsing.
 */
package com.norvotia.c.client.mvp.bean;

public class BargainIndexBean extends BaseDataModleBean {
    public Content content;

    public static class Content {
        public String countryProvider;
        public String provider;
        public String tradeFinish;
        public String trading;

    }
}
