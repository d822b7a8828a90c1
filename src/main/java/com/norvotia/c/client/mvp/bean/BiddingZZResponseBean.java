/*
 * Wraps a list of top-level categories in the common response base and flattens their names into
 * one string list in the same order.
 */
package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BiddingZZResponseBean extends BaseDataModleBean implements Serializable {
    private List<BiddingZZBean> content;

    public List<BiddingZZBean> getContent() {
        return content;
    }


    public void setContent(List<BiddingZZBean> content) {
        this.content = content;
    }

    /**
     * Returns null when content is unset, otherwise one categoryName per category, so index i maps
     * back to content.get(i).
     */
    public List<String> getList1() {
        if (content == null) return null;
        List<String> list = new ArrayList<>();
        for (BiddingZZBean biddingZZBean : content) {
            list.add(biddingZZBean.getCategoryName());
        }
        return list;
    }

}
