/*
 * Holds two inner, non-static classes, Server and User, each with one share string.
 */
package com.norvotia.c.client.mvp.bean;

/**
 * des:app  初始化
 */

public class AppInitBean extends BaseDataModleBean {
    public Server server;
    public User user;

    public class Server {
        public String share;
    }

    public class User {
        public String share;

    }
}
