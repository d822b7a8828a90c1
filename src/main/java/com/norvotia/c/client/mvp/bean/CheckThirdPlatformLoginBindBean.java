/*
 * Holds one Serializable content record of string fields, including token and tokenApp, plus an
 * int userId that reads 0 if never set.
 */
package com.norvotia.c.client.mvp.bean;

public class CheckThirdPlatformLoginBindBean extends BaseDataModleBean {


    public Content content;



    public static class Content extends BaseJsonEntity{


        public String phone;
        public String platformType;
        public String levelTag;
        public String id;
        public String token;
        public String tokenApp;
        public String areaTag;
        public String userCode;
        public String bindTime;
        public int    userId;

    }
}
