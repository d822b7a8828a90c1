/*
 * Holds a list of product entries, each Serializable through BaseJsonEntity, with biddingBond as a
 * double and the other fields as strings.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class BinddingProductListBean extends  BaseDataModleBean {
    public List<Content> content;

    public static class Content extends BaseJsonEntity{

        public String productNo;
        public String productName;
        public String categoryName1;
        public String isUpDownDesc;
        public String categoryNo;
        public String isPersonal;
        public double biddingBond;
    }
}
