/*
 * Wraps a response whose content is a single string; getContent returns "0" when that string is
 * null or empty.
 */
package com.norvotia.c.client.mvp.bean;

import android.text.TextUtils;

public class BaseContentModleBean extends BaseDataModleBean {

    private String content;

    public String getContent() {

        return TextUtils.isEmpty(content) ? "0" : content;

    }

    public void setContent(String content) {
        this.content = content;
    }
}
