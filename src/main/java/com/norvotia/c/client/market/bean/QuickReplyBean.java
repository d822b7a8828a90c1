/*
 * Response whose content is a plain list of reply strings, returned as stored, or null when
 * absent.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class QuickReplyBean extends BaseJsonEntity {

    private List<String> content;

    public List<String> getContent() {
        return content;
    }
}
