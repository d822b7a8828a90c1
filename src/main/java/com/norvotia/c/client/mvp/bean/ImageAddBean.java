/*
 * Pairs a url string with a public boolean isAdd flag.
 */
package com.norvotia.c.client.mvp.bean;

public class ImageAddBean {
    public String url;
    public boolean isAdd;

}
