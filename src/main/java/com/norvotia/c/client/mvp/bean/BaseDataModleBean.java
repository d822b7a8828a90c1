/*
 * Common base for these responses, adding the code and msg strings that subclasses inherit.
 */
package com.norvotia.c.client.mvp.bean;

public class BaseDataModleBean extends BaseJsonEntity {

    public String code;
    public String msg;

}
